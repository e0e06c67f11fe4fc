package com.huawei.works.contact.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letters of the A-Z bar: "↑" (top), "★" (the header board), A to Z and "#".
 */
public final class LetterUtils {
    private static final LetterUtils INSTANCE = new LetterUtils();
    private final List<String> letters = new ArrayList<>(Arrays.asList("↑", "★"));

    private LetterUtils() {
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        letters.add("#");
    }

    public static LetterUtils getInstance() {
        return INSTANCE;
    }

    public List<String> getLetters() {
        return new ArrayList<>(letters);
    }
}
