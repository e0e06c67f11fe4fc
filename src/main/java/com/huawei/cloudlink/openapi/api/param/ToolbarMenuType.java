/*
 * Lists the in-meeting toolbar menus. Each constant pairs the Android view id of its toolbar
 * button, taken from the module's R class, with a Chinese description.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmmobileconfui.R;

@OpenSdkClass(name = "ToolbarMenuType")
public enum ToolbarMenuType {
    MIC_MENU(R.id.hwmconf_inmeeting_mic_btn, "麦克风菜单"),
    CAMERA_MENU(R.id.hwmconf_inmeeting_video_btn, "摄像头菜单"),
    SCREEN_SHARE_MENU(R.id.hwmconf_inmeeting_share_screen, "共享菜单"),
    PARTICIPANT_MENU(R.id.hwmconf_inmeeting_participants_btn, "与会者菜单"),
    MORE_MENU(R.id.hwmconf_inmeeting_more_btn, "更多菜单");

    private String desc;
    private int menuId;

    /**
     * The arguments come in (menuId, desc) order, the reverse of the field declaration order
     * above, so keep that order when adding a constant.
     */
    ToolbarMenuType(int menuId, String desc) {
        this.desc = desc;
        this.menuId = menuId;
    }

    public String getDesc() {
        return desc;
    }

    public int getMenuId() {
        return menuId;
    }
}
