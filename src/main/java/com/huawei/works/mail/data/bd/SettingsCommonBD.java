package com.huawei.works.mail.data.bd;

/**
 * 邮箱的通用设置
 */
public class SettingsCommonBD {
    private String showPicture = "1";

    /**
     * @return "1" 自动显示正文中的图片
     */
    public String getShowPicture() {
        return showPicture;
    }
}
