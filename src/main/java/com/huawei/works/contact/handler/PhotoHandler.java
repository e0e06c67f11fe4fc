package com.huawei.works.contact.handler;

public class PhotoHandler {
}
