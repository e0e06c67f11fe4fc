package com.huawei.welink.mail.sender;

/**
 * 编辑器中选中处的文字样式(编辑器以 JSON 报告)
 */
public class SelectRangeStyleVal {
    public boolean bold;

    public boolean italic;

    public boolean underline;

    /**
     * 文字颜色，如 rgb(255, 0, 0)
     */
    public String color;

    /**
     * 突出显示的颜色
     */
    public String hiliteColor;

    /**
     * 字号(1 至 7)
     */
    public String font_size1;

    /**
     * 字号(像素，如 18px)
     */
    public String font_size2;
}
