package com.huawei.works.contact.entity;

import java.io.Serializable;

/** Outcome code and message of a server call. */
public class ResultInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String code;
    public String message;
}
