package com.huawei.works.contact.util;

/** Errors the contacts' loaders report to their subscribers. */
public class CommonException extends Exception {
    /** A load that found nothing. */
    public static class EmptyException extends CommonException {
    }
}
