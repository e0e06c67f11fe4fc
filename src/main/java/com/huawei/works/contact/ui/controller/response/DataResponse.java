package com.huawei.works.contact.ui.controller.response;

public class DataResponse {
}
