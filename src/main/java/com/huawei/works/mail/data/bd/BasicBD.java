package com.huawei.works.mail.data.bd;

/**
 * 邮件数据对象的基类：操作的结果码("0" 成功)
 */
public class BasicBD implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String errorCode = "0";

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
