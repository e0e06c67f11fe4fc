package com.huawei.it.hwbox.ui.base;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.sharedrive.sdk.android.modelv2.response.PermissionEntity;

import java.io.Serializable;

/**
 * What a cloud drive page is opened for: the area it shows (sourceType 1 my files, 2 a team space, 3 shared with me)
 * and the kind of page (pageType 1 a folder, 5 a search), the folder and team space it starts in, the user's rights
 * there, and a keyword to search for (globalSearch when the app's search opened the page, searchTitle its title).
 */
public class HWBoxFileJumpEntity implements Serializable {
    private int sourceType;
    private int pageType;
    private HWBoxFileFolderInfo fileFolderInfo;
    private HWBoxTeamSpaceInfo teamSpaceInfo;
    private PermissionEntity permissionEntity;
    private boolean recentlySearch;
    private String searchKeword;
    private Boolean globalSearch = false;
    private String searchTitle;

    public HWBoxFileJumpEntity() {
    }

    public HWBoxFileJumpEntity(int sourceType, int pageType) {
        this.sourceType = sourceType;
        this.pageType = pageType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getPageType() {
        return pageType;
    }

    /** The kind of page, as the pages that build the entity step by step name it. */
    public void setOperationScene(int pageType) {
        this.pageType = pageType;
    }

    public HWBoxFileFolderInfo getFileFolderInfo() {
        return fileFolderInfo;
    }

    public void setFileFolderInfo(HWBoxFileFolderInfo fileFolderInfo) {
        this.fileFolderInfo = fileFolderInfo;
    }

    public HWBoxTeamSpaceInfo getTeamSpaceInfo() {
        return teamSpaceInfo;
    }

    public void setTeamSpaceInfo(HWBoxTeamSpaceInfo teamSpaceInfo) {
        this.teamSpaceInfo = teamSpaceInfo;
    }

    public PermissionEntity getPermissionEntity() {
        return permissionEntity;
    }

    public boolean isRecentlySearch() {
        return recentlySearch;
    }

    public void setRecentlySearch(boolean recentlySearch) {
        this.recentlySearch = recentlySearch;
    }

    public Boolean getGlobalSearch() {
        return globalSearch;
    }

    public void setGlobalSearch(Boolean globalSearch) {
        this.globalSearch = globalSearch;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }

    public String getSearchKeword() {
        return searchKeword;
    }

    public void setSearchKeword(String searchKeword) {
        this.searchKeword = searchKeword;
    }
}
