package com.huawei.preconfui.model;

/**
 * The cloud-drive team space of a meeting.
 */
public class OneBoxIdRes {
}
