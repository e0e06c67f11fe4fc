package com.huawei.hwmconf.presentation.constant;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.model.LanguageModel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;

/**
 * The built-in interpretation languages (those of ConfSupportLanguageType), found by channel code:
 * the type's number or its short name ("cn", "en", "de").
 */
public class LanguageManager {
    private static final ConfSupportLanguageType[] TYPES = {ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_CN,
        ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_EN, ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_DE};

    private static final String[] SHORT_NAMES = {"cn", "en", "de"};

    private static final int[] NAMES = {R.string.hwmconf_chinese, R.string.hwmconf_english, R.string.hwmconf_german};

    public static LanguageModel findLanguageByCode(ConfSupportLanguageType type) {
        return type == null ? null : findLanguageByCode(String.valueOf(type.getValue()));
    }

    public static LanguageModel findLanguageByCode(String code) {
        if (code == null) {
            return null;
        }
        for (int i = 0; i < TYPES.length; i++) {
            if (code.equalsIgnoreCase(SHORT_NAMES[i]) || code.equals(String.valueOf(TYPES[i].getValue()))) {
                return new LanguageModel(SHORT_NAMES[i], Utils.getResContext().getString(NAMES[i]));
            }
        }
        return null;
    }
}
