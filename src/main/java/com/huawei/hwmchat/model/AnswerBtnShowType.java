package com.huawei.hwmchat.model;

/**
 * Which answer buttons a video meeting invitation shows: both, video only, or audio only.
 */
public enum AnswerBtnShowType {
    AnswerBtnShowTypeDefault,
    AnswerBtnShowTypeOnlyVideo,
    AnswerBtnShowTypeOnlyAudio
}
