package com.huawei.preconfui.model.record.im;

import java.util.ArrayList;
import java.util.List;

/**
 * A number to call: the number dialled, the number shown, its category and type.
 */
public class PhoneNumber {
    private String number;

    private String showNumber;

    private int category;

    private int type;

    /**
     * Phone numbers (category 1, type 4) of the given numbers.
     */
    public static List<PhoneNumber> transformForPhone(String[] numbers) {
        List<PhoneNumber> list = new ArrayList<>();
        for (String value : numbers) {
            PhoneNumber phone = new PhoneNumber();
            phone.setNumber(value);
            phone.setShowNumber(value);
            phone.setCategory(1);
            phone.setType(4);
            list.add(phone);
        }
        return list;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getShowNumber() {
        return showNumber;
    }

    public void setShowNumber(String showNumber) {
        this.showNumber = showNumber;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
