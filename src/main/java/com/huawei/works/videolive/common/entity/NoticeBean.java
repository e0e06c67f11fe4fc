package com.huawei.works.videolive.common.entity;

/**
 * A change of the notice pinned over a room's comments.
 */
public class NoticeBean extends LiveNotice {
}
