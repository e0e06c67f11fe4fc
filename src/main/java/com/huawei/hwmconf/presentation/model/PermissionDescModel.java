package com.huawei.hwmconf.presentation.model;

public class PermissionDescModel {
}
