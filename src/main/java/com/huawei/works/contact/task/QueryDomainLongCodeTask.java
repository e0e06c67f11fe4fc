package com.huawei.works.contact.task;

public class QueryDomainLongCodeTask {
}
