package com.huawei.it.hwbox.ui.widget.custom;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.DealFilesCallBack;

/**
 * What a cloud drive page's menu acts on and offers: the file (and its team space), the kind of menu (18 an open
 * document's), how the file is shared, and whether the bar is hidden. The menu's actions are the ids below, and the
 * pages' own ids (32 play, 35 back to the file, 37 use a template, 41 save a template).
 */
public class HWBoxBottomParam<T> {
    public static final int ACTION_OPEN = 1;
    public static final int ACTION_DOWNLOAD = 3;
    public static final int ACTION_SHARE = 4;
    public static final int ACTION_RENAME = 5;
    public static final int ACTION_ONLINE_EDIT = 6;

    private final boolean hidden;
    private HWBoxFileFolderInfo fileInfo;
    private HWBoxTeamSpaceInfo teamSpaceInfo;
    private int menuType;
    private int buttonType;
    private String shareType;
    private boolean link;
    private int sourceType;
    private boolean localFileExist;
    private boolean showMenu;
    private DealFilesCallBack openCallBack;
    private String previewMode;
    private boolean visible;

    public HWBoxBottomParam() {
        this(false);
    }

    public HWBoxBottomParam(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public HWBoxFileFolderInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(HWBoxFileFolderInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public HWBoxTeamSpaceInfo getTeamSpaceInfo() {
        return teamSpaceInfo;
    }

    public void setTeamSpaceInfo(HWBoxTeamSpaceInfo teamSpaceInfo) {
        this.teamSpaceInfo = teamSpaceInfo;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setLink(boolean link) {
        this.link = link;
    }

    /** Shared through a link (its share goes out as the link). */
    public boolean isLinkShare() {
        return link;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public boolean isLocalFileExist() {
        return localFileExist;
    }

    public void setLocalFileExist(boolean localFileExist) {
        this.localFileExist = localFileExist;
    }

    public boolean isShowMenu() {
        return showMenu;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    /** Files open through the device's viewers under the app's rules (always here). */
    public boolean isMdmEnabled() {
        return true;
    }

    /** A shared file's link may be passed on unless the share is a translation copy. */
    public boolean isShareEnabled() {
        return !"TRANSLATE".equals(shareType);
    }

    /** "view" or "edit": how the page shows the document. */
    public void setPreviewMode(String previewMode) {
        this.previewMode = previewMode;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Told when the opened file's viewer has been started (msgId 105 closes the page). */
    public DealFilesCallBack getOpenCallBack() {
        return openCallBack;
    }

    public void setOpenCallBack(DealFilesCallBack openCallBack) {
        this.openCallBack = openCallBack;
    }
}
