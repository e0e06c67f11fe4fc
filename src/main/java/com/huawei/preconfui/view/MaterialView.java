/*
 * Declares the materials page contract on top of AttendeeView. It covers showing and updating
 * Material lists and name and keyword search with TextWatcher hooks. It has counters and limits,
 * and edit, type and duration sub-pages with their visibility toggles. It also covers popups and
 * menus, reporter, creator, topic and remark fields, and opening a folder by two int ids.
 */
package com.huawei.preconfui.view;

import android.text.TextWatcher;

import com.huawei.preconfui.model.Material;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;

import java.util.List;

/**
 * 资料共享
 */
public interface MaterialView extends AttendeeView {
    /**
     * 显示资料
     *
     * @param materials
     */
    void showMaterials(List<Material> materials);

    String getName();

    /**
     * setMaterialWatcher, setMaterialSearchWatcher, addNameWatcher and addRemarkWatcher each take
     * an android.text.TextWatcher, which receives that field's text changes. The add prefix on the
     * last two is the only sign of whether a watcher is added or replaced.
     */
    void setMaterialWatcher(TextWatcher mWatcher);

    void setMaterialText(String etValue);

    /**
     * 输入提示
     *
     * @param hint
     */
    void setMaterialHint(String hint);

    /**
     * 展示搜索结果
     *
     * @param materialNames
     * @param keyword
     */
    void showMaterialNames(List<String> materialNames, String keyword);

    void setMaterialSearchWatcher(TextWatcher watcher);

    /**
     * 设置资料
     *
     * @param size
     */
    void setMaterialCount(int size);

    void setMaterialVisibility(int visibility);

    /**
     * The int mode comes before the enable flag.
     */
    void setMaterialEnabled(int selectMode, boolean isEnable);
    void setMaterialSearchText(String searchValue);

    /**
     * 资料搜索
     */
    String getMaterialKeyword();

    void setMaterialPosition(int size);

    void setMaterialInfo(String info);

    void setMaterialTagVisibility(int materialTagVisibility);

    void setMaterialSwitchChecked(boolean isChecked);

    void setMaterialEnabledFlag(boolean onlyAirHint);

    /**
     * Two ints matched by position, so a call with them mixed up still compiles.
     */
    void setMaterialSizeArea(int addMaterial, int uicp_max_fileshare_number);

    void showMaterialPopWindow(List<PopWindowItem> items);

    void finishActivity();

    void resetMaterialList();

    /**
     * 文本
     *
     * @param conf
     */
    void setMaterialLabel(String conf);

    void setMaterialMax(int size);

    void setMaterialTextVisibility(int myInfoVisibility);

    /**
     * The isEdit flag is passed together with the page's visibility.
     */
    void setEditPageVisibility(int visibility, boolean isEdit);

    void setTypePageVisibility(int visibility);

    void setCustomTypePageVisibility(int visibility);

    void setDurationPageVisibility(int visibility);

    void setCustomDurationPageVisibility(int visibility);

    /**
     * Takes the category names together with the currently selected one.
     */
    void updateCategories(List<String> categories, String selected);

    void setVoteChecked(boolean checked);

    void updateMaterials(List<Material> materials);

    void showMaterialMenu(List<PopWindowItem> items);

    /**
     * Two ints, oneboxId then folderId, matched by position.
     */
    void openOneBox(int oneboxId, int folderId);

    void setConfirmEnabled(boolean enabled);

    void setReporterName(String name);

    void setCreator(String account);

    void setTopicName(String name);

    /**
     * Read side of setRemark; setRemarkLength is separate.
     */
    String getRemark();

    void setRemark(String remark);

    void setRemarkLength(int length);

    /**
     * Takes minutes as an int; setDurationText takes the display text.
     */
    void setDuration(int minutes);

    void setDurationText(String text);

    void showHistoryMode();

    void addNameWatcher(TextWatcher watcher);

    void addRemarkWatcher(TextWatcher watcher);

}
