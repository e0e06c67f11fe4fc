/*
 * A list adapter that shows a department's members, each row bound from a UserInfo. With default
 * sorting on, it also shows an alphabetical letter header at the start of each group and hides the
 * divider at a group's end. refresh replaces the rows and stores the filter keyword; a non-empty
 * keyword turns off the grouped headers. getPositionForSection maps a sidebar letter to a row
 * index for jumping. Every method first asks RedirectProxy about the call; when the result reports
 * isSupport, the method returns that result and skips its own body.
 */
package com.huawei.works.contact.fragment.organization;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.JavaBeanAdapter;

import java.util.List;

public class MemberListAdapter extends JavaBeanAdapter {
    /**
     * Holds the keyword from the last refresh. Empty means the list is unfiltered, so letter
     * headers and group-end dividers apply.
     */
    private String filterKeyword;

    MemberListAdapter(Context context) {
        super(context, R.layout.contacts_dept_item);
        if (RedirectProxy.redirect("MemberListAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_fragment_organization_MemberListAdapter$PatchRedirect).isSupport)
            return;
        // Starts empty so rows bound before the first refresh count as unfiltered. This runs after
        // the redirect check, so a redirected constructor leaves the field null.
        filterKeyword = "";
    }

    /**
     * Passed unchanged to bindUserInfo for every row.
     */
    DeptInfo deptInfo;
    /**
     * Only when true does bindView add letter headers and group-based dividers.
     */
    boolean memberListDefaultSort;

    private void setLetter(int position, TextView tvLetter, UserInfo user, String keyword, View alphaLine) {
        if (RedirectProxy.redirect("setLetter(int,android.widget.TextView,com.huawei.works.contact.entity.UserInfo,java.lang.String,android.view.View)", new Object[]{new Integer(position), tvLetter, user, keyword, alphaLine}, this, RedirectController.com_huawei_works_contact_fragment_organization_MemberListAdapter$PatchRedirect).isSupport)
            return;
        // Neighbour letters stay null when there is no neighbour item, so the first and last rows
        // always count as a group boundary.
        String sortLetter, preSortLetter = null, nextSortLetter = null;
        UserInfo preUserInfo = (UserInfo) getItem(position - 1);
        if (null != preUserInfo)
            preSortLetter = preUserInfo.sortLetterName;
        UserInfo nextIPUserInfo = (UserInfo) getItem(position + 1);
        if (null != nextIPUserInfo)
            nextSortLetter = nextIPUserInfo.sortLetterName;
        setSortLetterIndexLine(tvLetter, user, keyword, alphaLine, preSortLetter, nextSortLetter);
        // Row 0 gets its header set again here, and this runs even while a keyword is active. The
        // only exception is the "★" group, whose header is always hidden.
        if (position == 0) {
            sortLetter = user.getSortLetter();
            if ("★".equals(sortLetter)) {
                tvLetter.setVisibility(View.GONE);
            } else {
                tvLetter.setText(sortLetter);
                tvLetter.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setSortLetterIndexLine(TextView tvSortLetterIndex, UserInfo user, String keyword,
                                        View alphaLine, String preSortLetter, String nextSortLetter) {
        if (RedirectProxy.redirect("setSortLetterIndexLine(android.widget.TextView,com.huawei.works.contact.entity.UserInfo,java.lang.String,android.view.View,java.lang.String,java.lang.String)", new Object[]{tvSortLetterIndex, user, keyword, alphaLine, preSortLetter, nextSortLetter}, this, RedirectController.com_huawei_works_contact_fragment_organization_MemberListAdapter$PatchRedirect).isSupport)
            return;
        // Rows with no sortLetterName leave both views as the recycled row last set them.
        if (!TextUtils.isEmpty(user.sortLetterName) && tvSortLetterIndex != null) {
            //显示字母：筛选时不显示；非筛选时，每个字母只在该字母分组的第一项显示一遍。
            Boolean isDisplay2 = false;
            // Example: sortLetterName values A, A, B with no keyword. Rows 0 and 2 show their
            // letter, and row 1 hides it because it matches the row before.
            if (!user.sortLetterName.equals(preSortLetter) && TextUtils.isEmpty(keyword)) {
                tvSortLetterIndex.setText(user.getSortLetter());
                isDisplay2 = true;
            }
            if (isDisplay2) {
                tvSortLetterIndex.setVisibility(View.VISIBLE);
            } else {
                tvSortLetterIndex.setVisibility(View.GONE);
            }

            //分割线的显示：搜索时始终显示；非搜索时，在字母分组的最后一项隐藏。
            Boolean isShowAlphaLine = false;
            // With the same A, A, B list, row 1 hides its divider because the next row starts
            // group B, and row 2 hides it because there is no next row. Row 0 keeps its divider
            // visible.
            if (!user.sortLetterName.equals(nextSortLetter) && TextUtils.isEmpty(keyword)) {
                isShowAlphaLine = true;
            }
            if (isShowAlphaLine) {
                alphaLine.setVisibility(View.GONE);
            } else {
                alphaLine.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Returns null for a row with no item or with an empty sort letter.
     */
    public String getLetterByPosition(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_fragment_organization_MemberListAdapter$PatchRedirect);
        if (result.isSupport)
            return (String) result.result;
        UserInfo user = (UserInfo) getItem(position);
        if (null != user && !TextUtils.isEmpty(user.getSortLetter())) {
            return user.getSortLetter();
        }
        return null;
    }

    /**
     * Return codes: -1 means no match, empty input or an empty list. -2 is for "↑", which callers
     * take as a request to scroll to the top. 0 is for "★", the first row.
     */
    public int getPositionForSection(String letter) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPositionForSection(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_fragment_organization_MemberListAdapter$PatchRedirect);
        if (result.isSupport)
            return ((Integer) result.result).intValue();
        if (TextUtils.isEmpty(letter) || getCount() <= 0) return -1;
        if ("↑".equalsIgnoreCase(letter)) return -2;
        if ("★".equalsIgnoreCase(letter)) return 0;
        for (int i = 0; i < this.getDataList().size(); i++) {
            UserInfo user = (UserInfo) this.getDataList().get(i);
            if (TextUtils.isEmpty(user.getSortLetter())) continue;
            // Matches with contains, not equals, and returns the first hit. For example, letter
            // "B" against A, A, B returns 2.
            if (user.getSortLetter().contains(letter)) return i;
        }

        return -1;
    }

    /**
     * Stores the keyword before reloading the data, then clears and re-adds the list in place of
     * the old contents.
     */
    public void refresh(List<UserInfo> userList, String filterKeyword) {
        if (RedirectProxy.redirect("refresh(java.util.List,java.lang.String)", new Object[]{userList, filterKeyword}, this, RedirectController.com_huawei_works_contact_fragment_organization_MemberListAdapter$PatchRedirect).isSupport)
            return;
        this.filterKeyword = filterKeyword;
        this.clearData();
        setRefreshFlag(true);
        addData(userList);
    }

    public void setDeptInfo(DeptInfo deptInfo) {
        if (RedirectProxy.redirect("setDeptInfo(com.huawei.works.contact.entity.DeptInfo)", new Object[]{deptInfo}, this, RedirectController.com_huawei_works_contact_fragment_organization_MemberListAdapter$PatchRedirect).isSupport)
            return;
        this.deptInfo = deptInfo;
    }

    public void setMemberListDefaultSort(boolean memberListDefaultSort) {
        if (RedirectProxy.redirect("setMemberListDefaultSort(boolean)", new Object[]{new Boolean(memberListDefaultSort)}, this, RedirectController.com_huawei_works_contact_fragment_organization_MemberListAdapter$PatchRedirect).isSupport)
            return;
        this.memberListDefaultSort = memberListDefaultSort;
    }

    @Override
    protected void bindView(int position, JavaBeanAdapter.ViewHolder holder, Object item) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), holder, item}, this, RedirectController.com_huawei_works_contact_fragment_organization_MemberListAdapter$PatchRedirect).isSupport)
            return;
        // Sends every item to the UserInfo overload, so each item must be a UserInfo or the cast
        // throws ClassCastException.
        bindView(position, holder, (UserInfo) item);
    }

    public void backUpdate() {
        if (RedirectProxy.redirect("backUpdate()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_MemberListAdapter$PatchRedirect).isSupport)
            return;

        // Hands the current rows to ActivityUtil.updateUserList, then rebinds every visible row.
        ActivityUtil.updateUserList(this.getDataList());
        this.notifyDataSetChanged();
    }

    protected void bindView(final int position, JavaBeanAdapter.ViewHolder holder, final UserInfo user) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{new Integer(position), holder, user}, this, RedirectController.com_huawei_works_contact_fragment_organization_MemberListAdapter$PatchRedirect).isSupport)
            return;

        bindUserInfo(holder, user, deptInfo);

        // The last row always hides its divider. When default sorting is on, setLetter runs after
        // this and may override it.
        if (position == getCount() - 1) {
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }

        if (memberListDefaultSort) {
            TextView tvLetter = (TextView) holder.getView(R.id.contact_tv_index);
            View alphaLine = holder.getView(R.id.line);
            setLetter(position, tvLetter, user, filterKeyword, alphaLine);
        }
    }

    @CallSuper
    public void hotfixCallSuper__bindView(int position, JavaBeanAdapter.ViewHolder holder, Object item) {
        super.bindView(position, holder, item);
    }
}
