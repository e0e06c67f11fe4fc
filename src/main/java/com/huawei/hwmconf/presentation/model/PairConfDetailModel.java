package com.huawei.hwmconf.presentation.model;

public class PairConfDetailModel {
}
