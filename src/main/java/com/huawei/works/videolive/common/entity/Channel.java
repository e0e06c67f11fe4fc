package com.huawei.works.videolive.common.entity;

import java.io.Serializable;

/**
 * An interactive channel the pull view offers the room (its callers read no member of it).
 */
public class Channel implements Serializable {
}
