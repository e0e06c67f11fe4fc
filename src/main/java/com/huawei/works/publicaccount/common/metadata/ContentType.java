package com.huawei.works.publicaccount.common.metadata;

/**
 * The content of a message the user sends: a text or a picture, to the account.
 */
public enum ContentType {
    TEXT_TO, IMAGE_TO
}
