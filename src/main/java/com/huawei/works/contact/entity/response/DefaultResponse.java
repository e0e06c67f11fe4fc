package com.huawei.works.contact.entity.response;

public class DefaultResponse<T> {
}
