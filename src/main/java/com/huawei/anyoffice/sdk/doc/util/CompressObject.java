package com.huawei.anyoffice.sdk.doc.util;

/**
 * An entry of a zip or rar archive as the document viewer lists it: its name, sizes, index in the
 * archive and the day it was last changed.
 */
public class CompressObject {
    private final String name;
    private final long size;
    private final int index;
    private final long compressedSize;
    private final int year;
    private final int month;
    private final int day;

    public CompressObject(String name, long size, int index, long compressedSize, int year, int month, int day) {
        this.name = name;
        this.size = size;
        this.index = index;
        this.compressedSize = compressedSize;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public int getIndex() {
        return index;
    }

    public long getCompressedSize() {
        return compressedSize;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
