/*
 * Adapts a list of UserInfo entries into list rows that show an optional first-letter header,
 * avatar, follow mark, name with work ID, admin label, department and a divider. The base
 * JavaBeanAdapter supplies the data list and calls bindView for each row. That row binding runs
 * the category, top and bottom binders in turn and then attaches click handlers that forward to
 * the stored UserInfoOnCheckListener. getLetterByPosition and getPositionForSection map rows to
 * section letters and back. Every method first asks RedirectProxy.redirect with its own signature,
 * and when the result reports isSupport it returns that result instead of running its own body.
 */
package com.huawei.works.contact.ui.commonly;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.listener.UserInfoOnCheckListener;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.util.selector.ListItemUIUtil;
import com.huawei.works.contact.widget.ContactItemNameView;

import java.util.List;

public class CommonlyGroupUserListAdapter extends JavaBeanAdapter {
    /**
     * Defaults to false, so bindCategory hides every header until setShowLetterCategory(true) is
     * called.
     */
    private boolean showLetterCategory;
    /**
     * Assigned only in the constructor, and only when the redirect check does not take over.
     */
    private String tag;
    /**
     * Package-private and read again inside each click handler when the click happens, so a
     * listener replaced after binding still receives clicks.
     */
    UserInfoOnCheckListener checkListener;

    public CommonlyGroupUserListAdapter(Context context) {
        super(context, R.layout.contacts_group_list_user_item);
        if (RedirectProxy.redirect("CommonlyGroupUserListAdapter(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        tag = CommonlyGroupUserListAdapter.class.getSimpleName();
    }

    public void setShowLetterCategory(boolean showLetterCategory) {
        if (RedirectProxy.redirect("setShowLetterCategory(boolean)", new Object[]{Boolean.valueOf(showLetterCategory)}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Only affects rows bound after this call; rows already on screen keep their header state
        // until they are bound again.
        this.showLetterCategory = showLetterCategory;
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return super.getCount();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{Integer.valueOf(position)}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        // Returns null instead of throwing for an out-of-range position, because getUserInfo
        // bounds-checks against the data list.
        return getUserInfo(position);
    }

    /**
     * 绑定首字母分类。
     * @param position 位置
     * @param vh 这个view
     * @param info 用户的信息
     */
    private void bindCategory(int position, final ViewHolder vh, UserInfo info) {
        if (RedirectProxy.redirect("bindCategory(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)",
                new Object[]{Integer.valueOf(position), vh, info}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // A header appears only on the first row of each run of equal sort letters. With letters
        // A, A, B the headers show at positions 0 and 2, and position 1 hides its header.
        if (showLetterCategory) {
            String categroy = info.getSortLetter();
            String preCategroy = null;
            // Position 0 has no previous row, so preCategroy stays null and the first row always
            // gets a header.
            if (position > 0) {
                UserInfo preInfo = getUserInfo(position - 1);
                if (preInfo != null) {
                    preCategroy = preInfo.getSortLetter();
                }
            }
            // A previous row that is missing or has a null sort letter also leaves preCategroy
            // null, which forces a header even when the current letter repeats.
            if (preCategroy == null || !TextUtils.equals(categroy, preCategroy)) {
                final TextView tv = vh.getView(R.id.indextTextView);
                tv.setVisibility(View.VISIBLE);
                tv.setText(categroy);
                tv.setTextSize(14.0F);
            } else {
                // GONE must be set explicitly because row views are reused, and a recycled view
                // may still show a header from an earlier row.
                vh.setVisibility(R.id.indextTextView, View.GONE);
            }
        } else {
            vh.setVisibility(R.id.indextTextView, View.GONE);
        }
    }

    /**
     * 绑定头像、姓名和部门。
     * @param vh 这个View列表
     * @param info 用户的信息
     */
    private void bindContact(final ViewHolder vh, UserInfo info) {
        if (RedirectProxy.redirect("bindContact(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)",
                new Object[]{vh, info}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // 第一块。头像和姓名。
        setTopItem(vh, info);
        // 第二块。部门。
        setBottomItem(vh, info);
    }

    private void setBottomItem(ViewHolder vh, UserInfo info) {
        if (RedirectProxy.redirect("setBottomItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)",
                new Object[]{vh, info}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        TextView departmentTV = vh.getView(R.id.contact_item_department);
        // The department line is hidden when getDept() is empty, even though the text shown comes
        // from ListItemUIUtil.getListItemForBottomDisplay(info) rather than from getDept() alone.
        if (!TextUtils.isEmpty(info.getDept())) {
            departmentTV.setVisibility(View.VISIBLE); // 显示部门。
            departmentTV.setText(ListItemUIUtil.getListItemForBottomDisplay(info));
        } else {
            departmentTV.setVisibility(View.GONE);
        }
    }

    private void setTopItem(ViewHolder vh, UserInfo info) {
        if (RedirectProxy.redirect("setTopItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)",
                new Object[]{vh, info}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        ImageView avatar = vh.getView(R.id.contact_icon);
        ImageView followMarkIV = vh.getView(R.id.contact_icon_mark);
        // The star mark is tinted white and placed on a round background with a 3dp value passed
        // to setRoundBackground; for non-followed users the mark is hidden so a reused view does
        // not keep it.
        if (info.isFollow()) {
            followMarkIV.setVisibility(View.VISIBLE);
            Drawable drawable = DrawableUtils.getTintedDrawable(getContext(), R.drawable.common_stars_fill, R.color.contacts_white);
            DrawableUtils.setRoundBackground(followMarkIV, drawable, R.color.contacts_follow_bg,
                    KeyboardUtils.dp2px(3.0F));
        } else {
            followMarkIV.setVisibility(View.GONE);
        }

        // Clears any background left on a reused avatar view before loadAvatar sets the image for
        // this user.
        avatar.setBackgroundResource(0);
        KeyboardUtils.loadAvatar(info, avatar);
        TextView nameTV = vh.getView(R.id.contact_item_name);

        // 设置姓名和工号。
        StringBuilder nameAndAccount = new StringBuilder();
        // The raw name is used only when name, workId and remark are all non-empty and the user is
        // an admin; in every other case getDisplayName() supplies the name part. The work ID is
        // appended after a space in both branches.
        if (!TextUtils.isEmpty(info.name) && !TextUtils.isEmpty(info.workId) && !TextUtils.isEmpty(info.remark) && info.isAdmin) {
            nameAndAccount.append(info.name + "");
            nameAndAccount.append(" ");
            nameAndAccount.append(info.workId);
        } else {
            nameAndAccount.append(info.getDisplayName() + "");
            nameAndAccount.append(" ");
            nameAndAccount.append(info.workId);
        }
        nameTV.setText(nameAndAccount);
        // Long name and account text is truncated at the end with an ellipsis.
        nameTV.setEllipsize(TextUtils.TruncateAt.END);

        // 做Out的显示
        ContactItemNameView contactItemNameView = vh.getView(R.id.contact_item_name_layout);
        // Passes info.isOut() as the first argument and always false as the second.
        contactItemNameView.setLabeling(info.isOut(), false);

        // 是否是管理员
        TextView isAdminTv = vh.getView(R.id.contact_item_labelingTV);
        // Admin rows show getAdminName() on a label background with a fixed text colour; other
        // rows hide the label so a reused view does not keep it.
        if (info.isAdmin) {
            isAdminTv.setVisibility(View.VISIBLE);
            isAdminTv.setText(info.getAdminName());
            isAdminTv.setBackground(ResourceUtils.getDrawable(R.drawable.contacts_admin_label_bg));
            isAdminTv.setTextColor(ResourceUtils.getColor(R.color.contacts_1a5fff));
        } else {
            isAdminTv.setVisibility(View.GONE); // 不是管理员
        }
    }

    protected void bindView(int position, final ViewHolder vh, final UserInfo info) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)",
                new Object[]{Integer.valueOf(position), vh, info}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Hides the divider under the last row only. With five rows, position 4 equals getCount()
        // - 1 and gets GONE.
        vh.getView(R.id.bottom_line).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        // 首字母
        bindCategory(position, vh, info);
        // 头像和姓名
        bindContact(vh, info);

        // 3. 对列表的Item添加事件监听。
        if (checkListener != null) {
            vh.getConvertView().setOnClickListener(new View.OnClickListener() {
                {
                    RedirectProxy.redirect("CommonlyGroupUserListAdapter$1(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListAdapter,com.huawei.works.contact.entity.UserInfo)",
                            new Object[]{CommonlyGroupUserListAdapter.this, info}, this,
                            RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$1$PatchRedirect);
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                            RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$1$PatchRedirect).isSupport) {
                        return;
                    }
                    // Copies the field once so the null check and the call use the same listener.
                    final UserInfoOnCheckListener listener = checkListener;
                    if (listener != null) {
                        listener.onItemClick(v, info);
                    }
                }
            });
            vh.getView(R.id.img_more).setOnClickListener(new View.OnClickListener() {
                {
                    RedirectProxy.redirect("CommonlyGroupUserListAdapter$2(com.huawei.works.contact.ui.commonly.CommonlyGroupUserListAdapter,com.huawei.works.contact.entity.UserInfo)",
                            new Object[]{CommonlyGroupUserListAdapter.this, info}, this,
                            RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$2$PatchRedirect);
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                            RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$2$PatchRedirect).isSupport) {
                        return;
                    }
                    final UserInfoOnCheckListener listener = checkListener;
                    if (listener != null) {
                        listener.onRightButtomClick(v, info);
                    }
                }
            });
        }

        // Runs last, after all row content and handlers are in place.
        ViewUtil.decorateItemView(vh.getConvertView());
    }

    @Override
    protected void bindView(int position, ViewHolder vh, Object item) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)",
                new Object[]{Integer.valueOf(position), vh, item}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The cast requires every item in the data list to be a UserInfo; any other type throws
        // ClassCastException here.
        bindView(position, vh, (UserInfo) item);
    }

    public UserInfo getUserInfo(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{Integer.valueOf(position)}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (UserInfo) result.result;
        }
        List<UserInfo> list = getDataList();
        // Any position outside 0 to size - 1, including negative positions, yields null rather
        // than an exception.
        if (position >= 0 && position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    public String getLetterByPosition(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{Integer.valueOf(position)},
                this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        UserInfo userInfo = getUserInfo(position);
        if (userInfo == null) {
            return null;
        }
        if (userInfo.isRecommendEntity) {
            return "\u2605";
        } else if (!TextUtils.isEmpty(userInfo.getSortLetter())) {
            return userInfo.getSortLetter();
        }
        return null;
    }

    /**
     * 根据item首字母,获取item所在的位置
     */
    public int getPositionForSection(String sectionName) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPositionForSection(java.lang.String)", new Object[]{sectionName}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Empty or null section names and empty lists fall through to -1.
        if (!TextUtils.isEmpty(sectionName) && getCount() > 0) {
            if ("\u2191".equalsIgnoreCase(sectionName)) {
                return -2;
            }
            if ("\u2605".equalsIgnoreCase(sectionName)) {
                return 0;
            }
            // Returns the first row whose sort letter contains sectionName, using a substring
            // match rather than equality. With letters A, B, B, C and section "B", the scan stops
            // at position 1.
            for (int position = 0; position < getCount(); position++) {
                UserInfo info = (UserInfo) getDataList().get(position);
                if (info != null && !TextUtils.isEmpty(info.getSortLetter())
                        && info.getSortLetter().contains(sectionName)) {
                    return position;
                }
            }
        }
        return -1;
    }

    /**
     * Passing null stops later clicks from being forwarded, because each handler checks the field
     * again when the click happens.
     */
    public void setOnCheckListener(UserInfoOnCheckListener listener) {
        if (RedirectProxy.redirect("setOnCheckListener(com.huawei.works.contact.base.listener.UserInfoOnCheckListener)",
                new Object[]{listener}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupUserListAdapter$PatchRedirect).isSupport) {
            return;
        }
        checkListener = listener;
    }

    /**
     * Calls the base bindView(int, ViewHolder, Object) directly, skipping this class's override.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, ViewHolder vh, Object item) {
        super.bindView(position, vh, item);
    }

    @Override
    @CallSuper
    public int hotfixCallSuper__getCount() {
        // Returns the base count without this class's redirect check.
        return super.getCount();
    }

    @Override
    @CallSuper
    public Object hotfixCallSuper__getItem(int position) {
        // Returns the base item lookup directly; the override above instead uses getUserInfo.
        return super.getItem(position);
    }
}
