package com.huawei.works.contact.entity;

import android.text.TextUtils;

import java.io.Serializable;

/** A conference terminal (meeting room device) that the picker can select. */
public class ConferenceEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String account;
    public String number;
    public String name;
    public String englishName;
    public String deptName;
    public String vmrId;
    public String sortLetterName;
    public int status;
    public String type;
    public boolean isChecked;

    public String getSortLetter() {
        return sortLetterName;
    }

    public String getSortKey() {
        return TextUtils.isEmpty(sortLetterName) ? getDisplayName() : sortLetterName;
    }

    public String getDisplayName() {
        return TextUtils.isEmpty(name) ? englishName : name;
    }
}
