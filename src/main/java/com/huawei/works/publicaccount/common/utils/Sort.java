package com.huawei.works.publicaccount.common.utils;

import com.huawei.works.publicaccount.entity.PubsubEntity;

import java.util.Comparator;

/**
 * Orders of the public-account list: by index letter ("#" last), then by name.
 */
public class Sort {
    public static final Comparator<PubsubEntity> NAME_COMPARATOR = new LetterComparator();

    public static class LetterComparator implements Comparator<PubsubEntity> {
        @Override
        public int compare(PubsubEntity a, PubsubEntity b) {
            String la = a.getSortLetterName();
            String lb = b.getSortLetterName();
            if (!la.equals(lb)) {
                return "#".equals(la) ? 1 : "#".equals(lb) ? -1 : la.compareTo(lb);
            }
            String na = a.getPubsubName() == null ? "" : a.getPubsubName();
            String nb = b.getPubsubName() == null ? "" : b.getPubsubName();
            return na.compareToIgnoreCase(nb);
        }
    }
}
