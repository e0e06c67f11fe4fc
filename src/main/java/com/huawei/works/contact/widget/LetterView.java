package com.huawei.works.contact.widget;

public interface LetterView {
}
