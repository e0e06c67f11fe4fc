package com.huawei.hwmconf.presentation.dependency;

/**
 * Which answer buttons an incoming video meeting shows.
 */
public interface IUiStrategyWhenConfIncoming {
    com.huawei.hwmchat.model.AnswerBtnShowType getVideoConfIncomingAnswerBtnShowType();
}
