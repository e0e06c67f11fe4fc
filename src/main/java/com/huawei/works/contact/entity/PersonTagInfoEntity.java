package com.huawei.works.contact.entity;

public class PersonTagInfoEntity {
}
