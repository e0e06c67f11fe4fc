package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.ExcludeOriginalVoiceSubType;
import com.huawei.hwmsdk.enums.IncludeOriginalVoiceType;

public class LanguageChannelParam {
    private ExcludeOriginalVoiceSubType excludeOriginalVoiceSubType;
    private boolean isInterpreter;
    private ConfSupportLanguageType listenChannel;
    private ConfSupportLanguageType speakChannel;
    private IncludeOriginalVoiceType includeOriginalVoice;

    public ExcludeOriginalVoiceSubType getExcludeOriginalVoiceSubType() {
        return excludeOriginalVoiceSubType;
    }

    public LanguageChannelParam setExcludeOriginalVoiceSubType(ExcludeOriginalVoiceSubType excludeOriginalVoiceSubType) {
        this.excludeOriginalVoiceSubType = excludeOriginalVoiceSubType;
        return this;
    }

    public boolean getIsInterpreter() {
        return isInterpreter;
    }

    public LanguageChannelParam setIsInterpreter(boolean isInterpreter) {
        this.isInterpreter = isInterpreter;
        return this;
    }

    public ConfSupportLanguageType getListenChannel() {
        return listenChannel;
    }

    public LanguageChannelParam setListenChannel(ConfSupportLanguageType listenChannel) {
        this.listenChannel = listenChannel;
        return this;
    }

    public ConfSupportLanguageType getSpeakChannel() {
        return speakChannel;
    }

    public LanguageChannelParam setSpeakChannel(ConfSupportLanguageType speakChannel) {
        this.speakChannel = speakChannel;
        return this;
    }

    public IncludeOriginalVoiceType getIncludeOriginalVoice() {
        return includeOriginalVoice;
    }

    public LanguageChannelParam setIncludeOriginalVoice(IncludeOriginalVoiceType includeOriginalVoice) {
        this.includeOriginalVoice = includeOriginalVoice;
        return this;
    }
}
