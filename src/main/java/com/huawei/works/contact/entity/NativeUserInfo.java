package com.huawei.works.contact.entity;

/** A person of the phone's own contacts, as a list of them shows one. */
public class NativeUserInfo {
}
