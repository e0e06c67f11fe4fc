package com.huawei.works.contact.entity;

/** An outside contact's tags as the tag dialog edits them. */
public class TagEditEntity {
}
