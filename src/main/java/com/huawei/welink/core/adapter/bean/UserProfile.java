package com.huawei.welink.core.adapter.bean;

import java.io.Serializable;

/**
 * The user whose profile page the platform opens.
 */
public class UserProfile implements Serializable {
    private static final long serialVersionUID = 1L;
}
