package com.huawei.hwmconf.presentation.mapper;

public class CallInfoMapper {
}
