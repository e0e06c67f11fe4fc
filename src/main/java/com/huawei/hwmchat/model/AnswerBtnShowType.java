package com.huawei.hwmchat.model;

/**
 * Which answer buttons an incoming video meeting shows: only video, only audio, or both.
 */
public enum AnswerBtnShowType {
    AnswerBtnShowTypeAll,
    AnswerBtnShowTypeOnlyVideo,
    AnswerBtnShowTypeOnlyAudio
}
