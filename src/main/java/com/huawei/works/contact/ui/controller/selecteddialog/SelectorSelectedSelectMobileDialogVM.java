/*
 * Backs a dialog for picking one of a contact's numbers. setUserInfo stores the contact, builds a
 * raw-to-display map of their mobiles, and builds a position list with the SIP number first when
 * one is present. The view reads options through getMobiles and getMobile, and selectMobile posts
 * the chosen string, converting a displayed form back to its raw key when isHidden is 3.
 * indexOfMobile and isSameMobile match a string by exact text or by the two parts returned
 * from ActivityUtil.splitMobile. setUserInfo must be called first, because most methods read
 * userInfo without a null check.
 */
package com.huawei.works.contact.ui.controller.selecteddialog;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SelectorSelectedSelectMobileDialogVM extends BaseViewModel<SelectorSelectedSelectMobileDialogM> {
    private UserInfo userInfo;
    private SingleLiveEvent<String> selectedMobileEvent;
    /**
     * Insertion-ordered map from raw mobile to the string shown; its keys never include the SIP
     * number.
     */
    private Map<String, String> mobileDisplayMap;

    /**
     * Position-indexed list holding the SIP number at index 0 when it is set, followed by the raw
     * mobiles in order.
     */
    private List<String> mobileList;

    public SelectorSelectedSelectMobileDialogVM(@NonNull Application application) {
        super(application);
        selectedMobileEvent = new SingleLiveEvent<>();
        mobileDisplayMap = new LinkedHashMap<>();
        mobileList = new LinkedList<>();
    }

    private boolean isContains(boolean contains, boolean contains2) {
        return contains && contains2;
    }

    /**
     * Maps a raw or displayed number back to its raw key. The SIP number maps to itself, and empty
     * or unmatched input gives an empty string.
     */
    public String getMobileKey(String mobileStr) {
        if (TextUtils.isEmpty(mobileStr)) {
            return "";
        }
        if (mobileStr.equalsIgnoreCase(userInfo.sipNum)) {
            return mobileStr;
        }

        for (Map.Entry<String, String> stringStringEntry : mobileDisplayMap.entrySet()) {
            String key = stringStringEntry.getKey();
            String value = stringStringEntry.getValue();
            if (mobileStr.equalsIgnoreCase(key) || mobileStr.equalsIgnoreCase(value)) {
                return key;
            }
        }
        return "";
    }
    /**
     * Returns the dialog position of a number, counting the SIP number as position 0 when present.
     * Example: with a SIP number and entries A and B, matching B returns 2; without a SIP number
     * the index starts at -1, so A is 0. No match, empty input and the SIP number itself all give
     * 0.
     */
    public int indexOfMobile(String mobileStr) {
        if (TextUtils.isEmpty(mobileStr)) {
            return 0;
        }
        if (mobileStr.equalsIgnoreCase(userInfo.sipNum)) {
            return 0;
        }
        int index = TextUtils.isEmpty(userInfo.sipNum) ? -1 : 0;
        // Spaces are removed so formatted input can still be compared by prefix and substring.
        String mobileStrNoneSpace = mobileStr.replaceAll(" ", "").trim();
        for (Map.Entry<String, String> stringStringEntry : mobileDisplayMap.entrySet()) {
            index++;
            String key = stringStringEntry.getKey();
            String value = stringStringEntry.getValue();
            if (mobileStr.equalsIgnoreCase(key) || mobileStr.equalsIgnoreCase(value)) {
                return index;
            } else {
                // Looser match: the stripped input must start with the first split part and must
                // contain the second part once its spaces are removed.
                String[] keyStrings = ActivityUtil.splitMobile(key);
                String regionNumText = keyStrings[1].replaceAll(" ", "").trim();
                boolean bool = mobileStrNoneSpace.startsWith(keyStrings[0]);
                boolean bool1 = mobileStrNoneSpace.contains(regionNumText);
                if (isContains(bool, bool1)) {
                    return index;
                } else {
                    String[] valueStrings = ActivityUtil.splitMobile(value);
                    String valueRegionNumText = valueStrings[1].replaceAll(" ", "").trim();
                    bool = mobileStrNoneSpace.startsWith(valueStrings[0]);
                    bool1 = mobileStrNoneSpace.contains(valueRegionNumText);
                    if (isContains(bool, bool1)) {
                        return index;
                    }
                }
            }
        }
        return 0;
    }

    public void setMobileMaps() {
        // Returns early when there is no contact or no mobile list, leaving both collections
        // unchanged.
        if (userInfo == null) {
            return;
        }
        List<String> mobileStringList = userInfo.getMobileListForFilterRemark();

        if (mobileStringList == null) {
            return;
        }

        if (!TextUtils.isEmpty(userInfo.sipNum)) {
            mobileList.add(userInfo.sipNum);
        }

        mobileList.addAll(mobileStringList);

        for (String mobileItem : mobileStringList) {
            // When isHidden is 3, the shown string comes from ActivityUtil.getShowMobile for other
            // users, while the user's own numbers stay raw. Numbers starting with "+86-" are then
            // also passed through formatChinaMobile. In all other cases the shown string equals
            // the raw value.
            if (userInfo.isHidden == 3) {
                String showMobile = mobileItem;
                if (!userInfo.isMe()) {
                    showMobile = ActivityUtil.getShowMobile(mobileItem, userInfo);
                }
                if (mobileItem.startsWith("+86-")) {
                    showMobile = ActivityUtil.formatChinaMobile(showMobile);
                }
                mobileDisplayMap.put(mobileItem, showMobile);
            } else {
                mobileDisplayMap.put(mobileItem, mobileItem);
            }
        }
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        setMobileMaps();
    }

    public List<String> getMobiles() {
        // Returns a copy of the raw keys in insertion order, so the SIP number is not included and
        // callers cannot change the map.
        return mobileDisplayMap == null || mobileDisplayMap.isEmpty() ? new ArrayList<>() : new ArrayList<>(mobileDisplayMap.keySet());
    }

    public void selectMobile(int position) {
        if (userInfo == null) {
            return;
        }
        if (userInfo.isHidden == 3) {
            //显示后台取，后台取对应的国家位置应该是显示给本地，需要反向转换一下
            String mobile = position == 0 ? getMobile(position)
                    : getMobileKey(getMobile(position));
            selectedMobileEvent.postValue(mobile);
        } else {
            selectedMobileEvent.postValue(getMobile(position));
        }
    }

    /**
     * Position 0 returns the raw mobileList entry, while other positions return the display string
     * for that raw entry. Out-of-range positions are logged and give an empty string.
     */
    public String getMobile(int position) {
        try {
            if (position == 0) {
                return mobileList.get(position);
            } else {
                return mobileDisplayMap.get(mobileList.get(position));
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return "";
    }

    public SingleLiveEvent<String> getSelectedMobile() {
        return selectedMobileEvent;
    }

    /**
     * The checks run in this order: an empty first argument gives false, case-insensitive equality
     * gives true, an empty second argument gives false, and different lengths after removing
     * spaces give false. Example: "1 23" and "123" both have length 3 after stripping, so they
     * pass the length check.
     */
    public boolean isSameMobile(String mobileStr, String mobile2Str) {
        if (TextUtils.isEmpty(mobileStr)) {
            return false;
        }
        if (mobileStr.equalsIgnoreCase(mobile2Str)) {
            return true;
        }
        if (TextUtils.isEmpty(mobile2Str)) {
            return false;
        }
        if (mobileStr.replaceAll(" ", "").length() != mobile2Str.replaceAll(" ", "").length()) {
            return false;
        }

        // When isHidden is 3, the second number may be a display form, so it is mapped back to its
        // raw key before it is split.
        String mobileTmpStr = userInfo.isHidden == 3 ? getMobileKey(mobile2Str) : mobile2Str;

        String[] mobileStrs = ActivityUtil.splitMobile(mobileTmpStr);
        String mobileRegionNumText = mobileStrs[1].replaceAll(" ", "").trim();
        String mobileStrNoneSpace = mobileStr.replaceAll(" ", "").trim();
        boolean bool = mobileStrNoneSpace.startsWith(mobileStrs[0]);
        boolean bool1 = mobileStrNoneSpace.contains(mobileRegionNumText);
        return isContains(bool, bool1);
    }
}
