package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmmobileconfui.R;

/**
 * A built-in language a meeting can be interpreted into: its short name and shown name.
 */
public class LanguageModel {
    private final String abbreviation;

    private final String languageName;

    public LanguageModel(String code, String languageName) {
        this.abbreviation = code;
        this.languageName = languageName;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    /**
     * Languages here are the built-in ones; a custom one would be labelled by its short name.
     */
    public boolean isCustom() {
        return false;
    }

    /**
     * The mark of an interpreted channel on the meeting screen.
     */
    public int getInMeetingImageId() {
        return R.drawable.confcore_interpreting_tip;
    }
}
