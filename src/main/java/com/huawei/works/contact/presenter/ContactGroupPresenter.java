package com.huawei.works.contact.presenter;

public class ContactGroupPresenter {
}
