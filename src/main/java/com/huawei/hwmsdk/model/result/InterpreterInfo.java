package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.ExcludeOriginalVoiceSubType;

public class InterpreterInfo {
    private ExcludeOriginalVoiceSubType excludeOriginalVoiceSubType;
    private boolean hasConfirm;
    private boolean isInterpreter;
    private boolean isListenOriginalVoice;
    private ConfSupportLanguageType listenChannel;
    private String speakChannel;

    public ExcludeOriginalVoiceSubType getExcludeOriginalVoiceSubType() {
        return excludeOriginalVoiceSubType;
    }

    public boolean getHasConfirm() {
        return hasConfirm;
    }

    public boolean getIsInterpreter() {
        return isInterpreter;
    }

    public boolean getIsListenOriginalVoice() {
        return isListenOriginalVoice;
    }

    public ConfSupportLanguageType getListenChannel() {
        return listenChannel;
    }

    public String getSpeakChannel() {
        return speakChannel;
    }

    public InterpreterInfo setExcludeOriginalVoiceSubType(ExcludeOriginalVoiceSubType excludeOriginalVoiceSubType) {
        this.excludeOriginalVoiceSubType = excludeOriginalVoiceSubType;
        return this;
    }

    public InterpreterInfo setHasConfirm(boolean hasConfirm) {
        this.hasConfirm = hasConfirm;
        return this;
    }

    public InterpreterInfo setIsInterpreter(boolean isInterpreter) {
        this.isInterpreter = isInterpreter;
        return this;
    }

    public InterpreterInfo setIsListenOriginalVoice(boolean isListenOriginalVoice) {
        this.isListenOriginalVoice = isListenOriginalVoice;
        return this;
    }

    public InterpreterInfo setListenChannel(ConfSupportLanguageType listenChannel) {
        this.listenChannel = listenChannel;
        return this;
    }

    public InterpreterInfo setSpeakChannel(String speakChannel) {
        this.speakChannel = speakChannel;
        return this;
    }
}
