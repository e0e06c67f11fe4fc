package com.huawei.works.contact.entity;

import android.text.TextUtils;

import com.huawei.works.contact.util.CurrentUser;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * A contact as the contacts server and the local store describe it. Internal staff have
 * isExternal 0; an internal contact of another company ("out") has personType "OUT".
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Top department of the organization tree. */
    private static String topDeptCode = "0";

    private static final int FLAG_FOLLOW = 1;
    private static final int FLAG_EXTERNAL_FRIEND = 2;
    private static final int FLAG_RECOMMEND = 4;

    public String contactsId;
    public String uu_id;
    public String name;
    public String sortLetterName;
    public String email;
    public String email2;
    public String sipNum;
    public String workId;
    public String employeeNumber;
    public String personSigned;
    public String position;
    public String tenantId;
    public String tenantNameCn;
    public String tenantNameEn;
    public String company;
    public String department;
    public String departmentCode;
    public String departmentLevel;
    public String deptL1Code;
    public String deptL1Name;
    public String managerId;
    public String personType;
    public String contactsType;
    public String extSource;
    public String authority;
    public String remark;
    public String avatar;
    public String mobileCodeAll;
    public String bindMobileCode;
    public String callbackNum;
    public String calleeNumber;
    public String tagCode;
    public String adminName;
    public String photoLastUpdate;
    public String lastUpdateDate;
    public String callbackNumLastUpdate;
    public long follow_timestamp;
    public int isExternal;
    public int relation;
    public int userStatus;
    public int isHidden;
    public int preselectedState;
    public int total;
    public int flags;
    public boolean isSelected;
    public boolean isAdmin;
    public boolean isRecommendEntity;
    public List<DeptInfo> deptInfoList;

    public UserInfo() {
    }

    /** A copy of another user's entry, field by field. */
    public UserInfo(UserInfo other) {
        for (Field field : UserInfo.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    field.set(this, field.get(other));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static String getTopDeptCode() {
        return topDeptCode;
    }

    public static void setTopDeptCode(String code) {
        topDeptCode = code;
    }

    /** The account; a person with none (one of the phone's own contacts) is known by uu_id. */
    public String getPrimaryKey() {
        if (!TextUtils.isEmpty(contactsId)) {
            return contactsId;
        }
        return uu_id == null ? "" : uu_id;
    }

    /** The letter the sort name falls under. */
    public String getSortLetter() {
        return TextUtils.isEmpty(sortLetterName) ? sortLetterName : sortLetterName.substring(0, 1);
    }

    public String getDisplayName() {
        return TextUtils.isEmpty(remark) ? name : remark;
    }

    public boolean isOut() {
        return "OUT".equalsIgnoreCase(personType);
    }

    public boolean isExternal() {
        return isExternal != 0;
    }

    public boolean isCooperativeStaff() {
        return "COOPERATIVE".equalsIgnoreCase(personType);
    }

    public boolean isMe() {
        return getPrimaryKey().equalsIgnoreCase(CurrentUser.getUserAccount());
    }

    /** authority "0" hides a contact's details from the current user. */
    public boolean hasPermission() {
        return !"0".equals(authority);
    }

    public String getAdminName() {
        return adminName;
    }

    public String getDept() {
        return department;
    }

    /** The first and the last segment of the department path, "A / B / C" giving "A C". */
    public String getPrimaryAndLastDeptName() {
        if (TextUtils.isEmpty(department)) {
            return "";
        }
        String[] names = department.split("/");
        String first = names[0].trim();
        String last = names[names.length - 1].trim();
        return names.length == 1 ? first : first + " " + last;
    }

    /** Whether the department is the user's own or lies above it on the user's path. */
    public boolean isMyDept(String deptCode) {
        if (TextUtils.isEmpty(deptCode)) {
            return false;
        }
        if (deptCode.equals(departmentCode) || deptCode.equals(deptL1Code)) {
            return true;
        }
        for (DeptInfo dept : getDeptInfoList()) {
            if (deptCode.equals(dept.deptCode)) {
                return true;
            }
        }
        return false;
    }

    public List<DeptInfo> getDeptInfoList() {
        return deptInfoList == null ? new ArrayList<>() : deptInfoList;
    }

    public List<String> getMinDeptCodeList() {
        List<String> codes = new ArrayList<>();
        if (!TextUtils.isEmpty(departmentCode)) {
            codes.add(departmentCode);
        }
        return codes;
    }

    /** The avatar's address: the server names a picture in sizes ({"customSmall": ..., "customLarge": ...}), else one address. */
    public String getUserIconUrl() {
        if (avatar != null && avatar.trim().startsWith("{")) {
            try {
                return new org.json.JSONObject(avatar).optString("customSmall");
            } catch (org.json.JSONException e) {
                return "";
            }
        }
        return avatar;
    }

    public boolean isFollow() {
        return (flags & FLAG_FOLLOW) != 0;
    }

    public void addFollow() {
        flags |= FLAG_FOLLOW;
    }

    public void removeFollow() {
        flags &= ~FLAG_FOLLOW;
    }

    public boolean isExtermalFriend() {
        return (flags & FLAG_EXTERNAL_FRIEND) != 0;
    }

    public void addExtermalFriend() {
        flags |= FLAG_EXTERNAL_FRIEND;
    }

    public void removeExtermalFriend() {
        flags &= ~FLAG_EXTERNAL_FRIEND;
    }

    public void removeFriend() {
        removeFollow();
        removeExtermalFriend();
    }

    public boolean isRecommend() {
        return (flags & FLAG_RECOMMEND) != 0;
    }

    public void addRecommend() {
        flags |= FLAG_RECOMMEND;
    }

    public String getMainMobileCode() {
        return TextUtils.isEmpty(bindMobileCode) ? getFirstMobile() : bindMobileCode;
    }

    public String getMobileBySearchKey(String key) {
        for (String mobile : getMobileListNoFilter()) {
            if (!TextUtils.isEmpty(key) && mobile.contains(key)) {
                return mobile;
            }
        }
        return getFirstMobile();
    }

    public String getFirstMobile() {
        List<String> list = getMobileListNoFilter();
        return list.isEmpty() ? "" : list.get(0);
    }

    /** mobileCodeAll holds the numbers separated by ';', each optionally "number|remark". */
    public List<String> getMobileListNoFilter() {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(mobileCodeAll)) {
            return list;
        }
        for (String item : mobileCodeAll.split(";")) {
            String number = item.split("\\|")[0].trim();
            if (!number.isEmpty()) {
                list.add(number);
            }
        }
        return list;
    }

    /** Numbers without those whose remark marks them hidden ("hide"). */
    public List<String> getMobileListForFilterRemark() {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(mobileCodeAll)) {
            return list;
        }
        for (String item : mobileCodeAll.split(";")) {
            String[] pair = item.split("\\|");
            if (pair.length > 1 && "hide".equalsIgnoreCase(pair[1].trim())) {
                continue;
            }
            if (!pair[0].trim().isEmpty()) {
                list.add(pair[0].trim());
            }
        }
        return list;
    }

    public List<String> getMobileList(boolean withCallback, boolean withSip) {
        List<String> list = getMobileListForFilterRemark();
        if (withCallback && !TextUtils.isEmpty(callbackNum) && !list.contains(callbackNum)) {
            list.add(callbackNum);
        }
        if (withSip && !TextUtils.isEmpty(sipNum)) {
            list.add(sipNum);
        }
        return list;
    }

    public List<String> getEmail2List() {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(email2)) {
            for (String mail : email2.split(";")) {
                if (!mail.trim().isEmpty()) {
                    list.add(mail.trim());
                }
            }
        }
        return list;
    }
}
