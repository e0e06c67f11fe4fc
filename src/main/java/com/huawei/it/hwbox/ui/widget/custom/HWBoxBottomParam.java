package com.huawei.it.hwbox.ui.widget.custom;

import java.util.ArrayList;
import java.util.List;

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
    public static final int ACTION_DELETE = 2;
    public static final int ACTION_DOWNLOAD = 3;
    public static final int ACTION_SHARE = 4;
    public static final int ACTION_RENAME = 5;
    public static final int ACTION_ONLINE_EDIT = 6;

    private boolean hidden;
    private List<HWBoxFileFolderInfo> selectedItems = new ArrayList<>();
    private int selectType;
    private boolean chooseMode;
    private boolean shareHome;
    private String shareWith;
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
    private int fromPage;

    public HWBoxBottomParam() {
        this(false);
    }

    public HWBoxBottomParam(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** The item the bar acts on: the page's file, or else the one item checked in a list. */
    public HWBoxFileFolderInfo getFileFolderInfo() {
        return fileInfo != null || selectedItems.isEmpty() ? fileInfo : selectedItems.get(0);
    }

    /** The items checked in a list (selectType 1 for one, 2 for several), with chooseMode while checking. */
    public List<HWBoxFileFolderInfo> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(List<HWBoxFileFolderInfo> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    /** Nothing checked: the bar shows no actions (hidden). */
    public void setEmptySelection(boolean emptySelection) {
        this.hidden = emptySelection;
    }

    public void setSelectionMode(int selectType) {
        this.selectType = selectType;
    }

    public List<HWBoxFileFolderInfo> getChooseList() {
        return selectedItems;
    }

    public void setChooseList(List<HWBoxFileFolderInfo> chooseList) {
        this.selectedItems = chooseList;
    }

    /** The area the checked items come from (1 my files, 2 team space files, 3 shared with me). */
    public void setFromPage(int fromPage) {
        this.fromPage = fromPage;
    }

    public void setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
    }

    /** The items are the top of "shared by me" (no folder of it opened). */
    public void setShareHome(boolean shareHome) {
        this.shareHome = shareHome;
    }

    /** "received" for items shared with the user. */
    public void setShareWith(String shareWith) {
        this.shareWith = shareWith;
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
