package com.huawei.works.contact.task;

public interface FollowSaveTask {
}
