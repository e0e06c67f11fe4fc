package com.huawei.works.videolive.common.entity;

/**
 * A comment the player kept while the room was in the floating window.
 */
public class LiveComment extends MessageBean {
}
