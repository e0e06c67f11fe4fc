package com.huawei.hwespace.module.phone.util;

import com.huawei.hwespace.R;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.im.esdk.data.entity.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's numbers as the call-back settings list them: a number of digits (with +, blanks, dashes or brackets) is
 * a phone number (category 1), anything else (an address) is not.
 */
public final class PhoneNumberUtils {
    private static final String PHONE = "\\+?\\(?[0-9][0-9 ()-]*";

    private PhoneNumberUtils() {
    }

    public static List<PhoneNumber> parsePhoneNumbers(List<String> numbers) {
        List<PhoneNumber> phones = new ArrayList<>();
        for (String number : numbers) {
            String value = number == null ? "" : number.trim();
            phones.add(new PhoneNumber(value, value.matches(PHONE) ? 1 : 0,
                    AppContext.getString(R.string.im_callback_number_label)));
        }
        return phones;
    }

    /** The number as it is shown: its digits in groups as the device's phone settings write them. */
    public static String formatNumber(String number) {
        String formatted = android.telephony.PhoneNumberUtils.formatNumber(number,
                java.util.Locale.getDefault().getCountry());
        return formatted == null ? number : formatted;
    }
}
