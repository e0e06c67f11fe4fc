package com.huawei.works.contact.fragment;

public class PickFragmentNew {
}
