package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AnswerType;

public class AnswerParam {
    private AnswerType answerType;
    private String userId;

    public AnswerType getAnswerType() {
        return answerType;
    }

    public AnswerParam setAnswerType(AnswerType answerType) {
        this.answerType = answerType;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public AnswerParam setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
