package com.huawei.works.contact.util.event;

public class StatEvent {
}
