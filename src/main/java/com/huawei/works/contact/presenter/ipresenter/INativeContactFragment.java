package com.huawei.works.contact.presenter.ipresenter;

public class INativeContactFragment {
}
