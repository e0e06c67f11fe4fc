package com.huawei.hwmsdk.model.param;

public class LanguageChannelParam {
    private String excludeOriginalVoiceSubType;
    private boolean isInterpreter;
    private boolean listenChannel;

    public String getExcludeOriginalVoiceSubType() {
        return excludeOriginalVoiceSubType;
    }

    public LanguageChannelParam setExcludeOriginalVoiceSubType(String excludeOriginalVoiceSubType) {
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

    public boolean getListenChannel() {
        return listenChannel;
    }

    public LanguageChannelParam setListenChannel(boolean listenChannel) {
        this.listenChannel = listenChannel;
        return this;
    }
}
