package com.huawei.works.contact.databinding;

public class SelectedDialogBinding {
}
