package com.huawei.hwmbiz.login.model.config

/**
 * 错误码配置
 */
data class ErrorConfig(
    val errorCode: String?,
    val showType: Int?, // 1-toast, 2-消息框（类型一）, 3-消息框（类型二），其他-不处理
    val msgCn: String?, // 错误信息中文描述
    val msgEn: String?, // 错误信息英文描述
    val localizedKey: String?
)
