/*
 * Shows one department in a single list: its users first, then an optional "more" toggle row, an
 * optional title row, and the child departments. getCount and getItemViewType work out each row's
 * kind from the user count and the showAllMembers and deptTitleVisible flags. getDeptItem reverses
 * that same layout to find a row's department, so all three must change together. Users are held
 * in this class's own list, while departments live in the JavaBeanAdapter base and arrive through
 * setItems. Clicks go to IDepartListClickListener, and backUpdate refreshes users on a pool thread
 * before redrawing. Every method first asks RedirectProxy, and a supported result replaces the
 * method's own body.
 */
package com.huawei.works.contact.fragment.organization;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.common.thread.pool.ThreadPoolManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.ContactConfig;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Row view types are 0 for a user, 1 for the more toggle, 2 for the department title and 3 for a
 * child department, which is why getViewTypeCount reports four.
 */
public class DepartmentListAdapter extends JavaBeanAdapter {
    /**
     * Set once in the constructor and called from click handlers without a null check, so callers
     * must pass a non-null listener.
     */
    private IDepartListClickListener clickListener;

    /**
     * 当前部门信息.
     */
    DeptInfo deptInfo;
    /**
     * The adapter owns this list, and the same ArrayList instance is cleared and refilled rather
     * than replaced, so BackUpdateTask always sees the current contents. User rows occupy the
     * first positions, so a user row's position is also its index here.
     */
    List<UserInfo> users;
    /**
     * Chooses only the more row's label and arrow; which users are listed is decided by
     * showAllMembers.
     */
    boolean expanded;
    /**
     * When false, at most two users are listed and letter index headers are hidden; when true,
     * every user is listed.
     */
    boolean showAllMembers;
    /**
     * Adds one title row after the users and the more row; getCount, getItemViewType and
     * getDeptItem all account for it.
     */
    private boolean deptTitleVisible;
    private Drawable collapseIcon;
    private Drawable expandIcon;
    /**
     * Text shown by the title row, view type 2.
     */
    private String deptTitle;
    /**
     * When true, user rows get alphabetical index headers through setLetter; it is read at bind
     * time.
     */
    boolean defaultSort;

    DepartmentListAdapter(Context context, @NonNull IDepartListClickListener clickListener) {
        super(context, R.layout.contacts_department_list_item2);
        if (RedirectProxy.redirect("DepartmentListAdapter(android.content.Context,com.huawei.works.contact.fragment.organization.DepartmentListAdapter$IDepartListClickListener)", new Object[]{context, clickListener}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }

        this.clickListener = clickListener;
        users = new ArrayList<>();

        deptTitleVisible = false;
        showAllMembers = false;

        // setCompoundDrawables draws a drawable using the bounds already set on it, so both arrows
        // get explicit 16dp square bounds here instead of relying on their intrinsic size.
        int size = KeyboardUtils.dp2px(16.0F);

        collapseIcon = DrawableUtils.getTintedDrawable(context, R.drawable.common_arrow_up_line, R.color.contacts_c999999);
        collapseIcon.setBounds(0, 0, size, size);

        expandIcon = DrawableUtils.getTintedDrawable(context, R.drawable.common_arrow_down_line, R.color.contacts_c999999);
        expandIcon.setBounds(0, 0, size, size);
    }

    @Override
    protected void bindView(int position, ViewHolder holder, Object item) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), holder, item}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        bindDeptItem(position, holder, (DeptInfo) item);

    }

    /**
     * 绑定部门数据.
     */
    protected void bindDeptItem(int position, JavaBeanAdapter.ViewHolder holder, DeptInfo departmentListDTO) {
        // The DeptInfo argument is not used: user rows read users by position, and department rows
        // look themselves up through getDeptItem(position).
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.DeptInfo)", new Object[]{new Integer(position), holder, departmentListDTO}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Dispatches on the row kind computed from the current counts and flags, the same way
        // newView chose the layout.
        switch (getItemViewType(position)) {
            case 0:
                // The listener is replaced on every bind because a recycled view may now stand for
                // a different position; it captures this position's user.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    {
                        RedirectProxy.redirect("DepartmentListAdapter$3(com.huawei.works.contact.fragment.organization.DepartmentListAdapter,int)", new Object[]{DepartmentListAdapter.this, new Integer(position)}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$3$PatchRedirect);
                    }

                    @Override
                    public void onClick(View v) {
                        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$3$PatchRedirect).isSupport) {
                            return;
                        }
                        clickListener.onUserClick(users.get(position));
                    }
                });
                // Valid because user rows come first, so the row position equals the index into
                // users.
                UserInfo userInfo = users.get(position);
                super.bindUserView(holder, userInfo, deptInfo);

                // The divider is visible on every user row except position 1 in collapsed more
                // mode; when defaultSort is on, setLetter may change it again afterwards.
                if (isShowMore()) {
                    if (!showAllMembers) {
                        if (position == 1) {
                            holder.getView(R.id.line).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.line).setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.getView(R.id.line).setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.getView(R.id.line).setVisibility(View.VISIBLE);
                }
                // Headers are applied after the default divider so their divider choice wins; an
                // empty section is what allows dealLetterIndexVisibility to show headers.
                if (defaultSort) {
                    TextView indexLayout = (TextView) holder.getView(R.id.contact_tv_index);
                    View view = holder.getView(R.id.line);
                    setLetter(position, indexLayout, userInfo, "", view);
                }
                break;
            case 1:
                bindMoreView(holder);
                break;
            // The title row's convert view is itself the TextView inflated in newView, hence the
            // direct cast.
            case 2:
                ((TextView) holder.getConvertView()).setText(deptTitle);
                break;
            case 3:
                // Department row: its text, label and click handler come from bindDeptView.
                bindDeptView(holder, getDeptItem(position));

                // The last row's divider loses its RIGHT_OF anchor (anchor 0), and other rows
                // anchor it to the right of the icon; both branches set the rule so a recycled
                // view never keeps the wrong one.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.divider).getLayoutParams();

                if (position == getCount() - 1) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                } else {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.icon);
                }
                break;
            default:
        }
    }

    /**
     * Shows the header when this user's sortLetterName differs from the previous user's, and hides
     * the divider when it differs from the next user's, so dividers only sit between users of the
     * same letter; both need an empty section. The comparisons use sortLetterName, while the
     * displayed text comes from getSortLetter. Example: names A, A, B at positions 0, 1, 2 give
     * position 1 no header and no divider, and position 2 header B with no divider.
     */
    private void dealLetterIndexVisibility(TextView indexLayout, UserInfo user, String section,
                                           View view, String preLetter, String lastLetter) {
        if (RedirectProxy.redirect("dealLetterIndexVisibility(android.widget.TextView,com.huawei.works.contact.entity.UserInfo,java.lang.String,android.view.View,java.lang.String,java.lang.String)", new Object[]{indexLayout, user, section, view, preLetter, lastLetter}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        // A user without sortLetterName leaves the header and divider exactly as previously bound.
        if (TextUtils.isEmpty(user.sortLetterName) || indexLayout == null) {
            return;
        }
        if (!user.sortLetterName.equals(preLetter) && TextUtils.isEmpty(section)) {
            indexLayout.setText(user.getSortLetter());
            indexLayout.setVisibility(View.VISIBLE);
        } else {
            indexLayout.setVisibility(View.GONE);
        }
        if (!user.sortLetterName.equals(lastLetter) && TextUtils.isEmpty(section)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first user always shows its letter header unless the letter is the literal "★", which
     * getPositionForSection also maps to row 0; the divider is left as it is.
     */
    private void dealPositionZero(TextView indexLayout, UserInfo user) {
        if (RedirectProxy.redirect("dealPositionZero(android.widget.TextView,com.huawei.works.contact.entity.UserInfo)", new Object[]{indexLayout, user}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        String currentStr = user.getSortLetter();
        if ("★".equals(currentStr)) {
            indexLayout.setVisibility(View.GONE);
        } else {
            indexLayout.setText(currentStr);
            indexLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies index headers to a user row using its neighbours in users, and ignores positions
     * outside users. Whatever the neighbours say, headers end up hidden when showAllMembers is
     * false, so only the full list is indexed.
     */
    private void setLetter(int position, TextView indexLayout, UserInfo user, String section,
                           View view) {
        if (RedirectProxy.redirect("setLetter(int,android.widget.TextView,com.huawei.works.contact.entity.UserInfo,java.lang.String,android.view.View)", new Object[]{new Integer(position), indexLayout, user, section, view}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (position < 0 || position > users.size() - 1) {
            return;
        }
        if (position == 0) {
            dealPositionZero(indexLayout, user);
        } else {
            UserInfo pre = users.get(position - 1);
            String preLetter = pre != null ? pre.sortLetterName : null;

            UserInfo last = null;
            // The last user has no next neighbour, so lastLetter stays null and, with an empty
            // section, its divider is hidden.
            if (position < users.size() - 1) {
                last = users.get(position + 1);
            }
            String lastLetter = last != null ? last.sortLetterName : null;
            dealLetterIndexVisibility(indexLayout, user, section, view, preLetter, lastLetter);
        }

        if (!showAllMembers) {
            indexLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Indexes users directly, whatever is currently listed, and returns null for positions past
     * the end, a null user or an empty sort letter.
     */
    public String getLetterForPosition(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (position < 0 || position > users.size() - 1) {
            return null;
        }
        UserInfo user = users.get(position);
        if (user != null && !TextUtils.isEmpty(user.getSortLetter())) {
            return user.getSortLetter();
        } else {
            return null;
        }
    }

    /**
     * Maps an index-bar section to an index into users. It returns -1 for an empty section, an
     * empty adapter or no match, -2 for "↑" and 0 for "★". Otherwise it returns the first user
     * whose sort letter contains the section; for example, letters A, B, B, C and section "B" give
     * 1. The empty check uses getCount, which also counts department rows.
     */
    public int getPositionForLetter(String section) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPositionForSection(java.lang.String)", new Object[]{section}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        if (TextUtils.isEmpty(section) || getCount() <= 0) {
            return -1;
        }
        if ("↑".equalsIgnoreCase(section)) {
            return -2;
        } else if ("★".equalsIgnoreCase(section)) {
            return 0;
        }
        for (int i = 0; i < users.size(); i++) {
            UserInfo user = users.get(i);
            if (TextUtils.isEmpty(user.getSortLetter())) {
                continue;
            }
            if (user.getSortLetter().contains(section)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Hands the work to BackUpdateTask on the shared pool so ActivityUtil.refreshUsers runs off
     * the caller's thread; the task posts the redraw itself once done.
     */
    public void refresh() {
        if (RedirectProxy.redirect("backUpdate()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        ThreadPoolManager.getExecutor().execute(new BackUpdateTask(this));
    }

    /**
     * 设置显示默认排序
     *
     * @param defaultSort 是否为默认排序.
     */
    public void setShowLetter(boolean defaultSort) {
        // Only stores the flag; nothing is redrawn until the next notifyDataSetChanged.
        if (RedirectProxy.redirect("setDepartmentDefaultSort(boolean)", new Object[]{new Boolean(defaultSort)}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.defaultSort = defaultSort;
    }

    /**
     * Fills a child-department row with its name, an optional " (n)" open-user count when
     * ContactConfig enables it, and the current-department label when getSelfInfo().isMyDept
     * accepts its deptCode.
     */
    private void bindDeptView(JavaBeanAdapter.ViewHolder holder, DeptInfo department) {
        if (RedirectProxy.redirect("bindDeptView(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.DeptInfo)", new Object[]{holder, department}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        String deptName = department.deptName;
        holder.setText(R.id.title, deptName);
        if (ContactConfig.getInstance().isShowDeptUserCount()) {
            String s = " (" + department.openUserCount + ")";
            holder.setText(R.id.user_count, s);
        }

        if (ContactConfigHandler.getInstance().getSelfInfo().isMyDept(department.deptCode)) {
            holder.setTextValue(R.id.content, ResourceUtils.getString(R.string.contacts_ID_MB_Cur_Dep));
            holder.setVisible(R.id.content, true);
        } else {
            holder.setVisible(R.id.content, false);
        }
        // Styling and background are reapplied on every bind, before the click handler is replaced
        // for this department.
        ViewUtil.applyItemStyle(holder.getConvertView());

        DrawableUtils.setItemBackground(holder.getConvertView().getContext(), holder.getConvertView());
        // The listener captures this department object, so it stays correct however the view is
        // later recycled.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("DepartmentListAdapter$4(com.huawei.works.contact.fragment.organization.DepartmentListAdapter,com.huawei.works.contact.entity.DeptInfo)", new Object[]{DepartmentListAdapter.this, department}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$4$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$4$PatchRedirect).isSupport) {
                    return;
                }
                clickListener.onDeptClick(department);
            }
        });
    }

    /**
     * Sets the label and arrow together, collapse label with up arrow when expanded and view-all
     * label with down arrow otherwise, so a recycled view never mixes them.
     */
    private void bindMoreView(JavaBeanAdapter.ViewHolder holder) {
        if (RedirectProxy.redirect("bindMoreView(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder)", new Object[]{holder}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        TextView moreView = (TextView) holder.getView(R.id.more);
        if (expanded) {
            moreView.setText(R.string.contacts_view_brief);
            moreView.setCompoundDrawables(collapseIcon, null, null, null);
        } else {
            moreView.setText(R.string.contacts_view_all_members);
            moreView.setCompoundDrawables(expandIcon, null, null, null);
        }
    }

    /**
     * Stores the current department, which bindUserView receives alongside each user; no redraw is
     * triggered.
     */
    public void setDeptInfo(DeptInfo deptInfo) {
        if (RedirectProxy.redirect("setDeptInfo(com.huawei.works.contact.entity.DeptInfo)", new Object[]{deptInfo}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.deptInfo = deptInfo;
    }

    /**
     * Replaces the users in place and redraws, with null giving an empty list. The caller's
     * elements are copied into the adapter's own list, so later additions or removals on the
     * caller's list are not seen.
     */
    public void updateUsers(List<UserInfo> users) {
        if (RedirectProxy.redirect("update(java.util.List)", new Object[]{users}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.users.clear();
        if (users != null) {
            this.users.addAll(users);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces users and departments together and hides the title row. The redraw in
     * setDeptTitleVisibility happens before setItems installs the departments in the base adapter.
     */
    public void updateWithDepts(List<UserInfo> users, Collection<? extends DeptInfo> objects, DeptInfo dept) {
        if (RedirectProxy.redirect("update(java.util.List,java.util.Collection,com.huawei.works.contact.entity.DeptInfo)", new Object[]{users, objects, dept}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.users.clear();
        if (users != null) {
            this.users.addAll(users);
        }
        setDeptTitleVisibility(false);
        super.setItems(objects);
    }

    /**
     * Toggling the flag shifts every later row by one, so it always triggers a redraw.
     */
    private void setDeptTitleVisibility(boolean visible) {
        if (RedirectProxy.redirect("setDeptTitleVisibility(boolean)", new Object[]{new Boolean(visible)}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.deptTitleVisible = visible;
        notifyDataSetChanged();
    }

    /**
     * Types a row in more mode, where userSize is the number of listed users. Positions below it
     * are users, the position at it is the more row, the next one is the title if visible, and the
     * rest are departments. Example: userSize 2 with the title visible gives 0, 0, 1, 2, 3, 3 and
     * so on.
     */
    private int expandStatus(int position, int userSize) {
        RedirectProxy.Result result = RedirectProxy.redirect("expandStatus(int,int)", new Object[]{new Integer(position), new Integer(userSize)}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        if (position < userSize) {
            return 0;
        } else if (position == userSize) {
            return 1;
        } else if (position == userSize + 1 && deptTitleVisible) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Turns a row position back into an index among the base adapter's departments by subtracting
     * the title row, the more row and the listed users. Example: 5 users collapsed, no title, row
     * 3 gives 3 - 0 - 1 - 2 = 0, the first department. With two or fewer users there is no more
     * row, so only users.size() is subtracted.
     */
    private DeptInfo getDeptItem(int itemPosition) {
        RedirectProxy.Result result = RedirectProxy.redirect("getDeptItem(int)", new Object[]{new Integer(itemPosition)}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (DeptInfo) result.result;
        }
        int position = itemPosition - (deptTitleVisible ? 1 : 0);
        if (users.size() <= 2) {
            position = position - users.size();
        } else {
            position = position - 1;
            if (!showAllMembers) {
                position = position - 2;
            } else {
                position = position - users.size();
            }
        }
        return (DeptInfo) super.getItem(position);
    }

    /**
     * Sums the departments, the listed users (all of them or at most two), one more row when there
     * are over two users, and one title row. Example: 3 departments, 5 collapsed users and a
     * hidden title give 3 + 2 + 1 + 0 = 6.
     */
    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return super.getCount() + (showAllMembers ? users.size() : Math.min(users.size(), 2)) + (isShowMore() ? 1 : 0) + (deptTitleVisible ? 1 : 0);
    }

    /**
     * Returns getDeptInfo(position), which yields null unless RedirectProxy supplies a value;
     * binding reads users and getDeptItem instead.
     */
    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return getDeptInfo(position);
    }

    public DeptInfo getDeptInfo(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (DeptInfo) result.result;
        }
        return null;
    }

    /**
     * Having more than two users is the sole trigger for the more row and for more-mode typing.
     */
    private boolean isShowMore() {
        RedirectProxy.Result result = RedirectProxy.redirect("isShowMore()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return users.size() > 2;
    }

    @Override
    public int getViewTypeCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewTypeCount()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemViewType(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Without a more row the title, if visible, comes right after the users; for example, 2
        // users with the title visible give 0, 0, 2, 3 and so on.
        if (isShowMore()) {
            return getItemViewTypeInMoreMode(position);
        }

        if (position < users.size()) {
            return 0;
        } else if (position == users.size() && deptTitleVisible) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Caps the listed users at two unless showAllMembers is set, then delegates to expandStatus.
     */
    private int getItemViewTypeInMoreMode(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemViewTypeInMoreMode(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        if (showAllMembers) {
            return expandStatus(position, users.size());
        }
        return expandStatus(position, 2);
    }

    /**
     * Inflates a layout for each row type; department rows fall through to the base
     * implementation.
     */
    @Override
    protected View newView(int position, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{new Integer(position), parent}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View view = null;
        switch (getItemViewType(position)) {
            case 0:
                view = inflater.inflate(R.layout.contacts_dept_item, parent, false);
                ViewUtil.initItemStyle(view);
                return view;
            case 1:
                view = inflater.inflate(R.layout.contacts_department_list_more, parent, false);
                // The more row's listener needs no position, so it is attached once at inflation
                // instead of on every bind.
                view.setOnClickListener(new View.OnClickListener() {
                    {
                        RedirectProxy.redirect("DepartmentListAdapter$2(com.huawei.works.contact.fragment.organization.DepartmentListAdapter)", new Object[]{DepartmentListAdapter.this}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$2$PatchRedirect);
                    }

                    @Override
                    public void onClick(View v) {
                        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_fragment_organization_DepartmentListAdapter$2$PatchRedirect).isSupport) {
                            return;
                        }
                        clickListener.onMoreClick();
                    }
                });

                TextView more = view.findViewById(R.id.more);
                ViewUtil.applyTextSize(more, ViewUtil.getTextSizeConfig().itemTextSize);
                return view;
            case 2:
                // The title row's root is a bare TextView, which bindDeptItem casts directly.
                View view1 = inflater.inflate(R.layout.contacts_department_list_dept_title, parent, false);
                ViewUtil.applyTextSize((TextView) view1, ViewUtil.getTextSizeConfig().itemTextSize);
                return view1;
            default:
        }
        return super.newView(position, parent);
    }

    /**
     * These methods only forward to the JavaBeanAdapter method of the same name.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, ViewHolder holder, Object item) {
        super.bindView(position, holder, item);
    }

    @Override
    @CallSuper
    public int hotfixCallSuper__getCount() {
        return super.getCount();
    }

    @Override
    @CallSuper
    public Object hotfixCallSuper__getItem(int position) {
        return super.getItem(position);
    }

    @CallSuper
    public int hotfixCallSuper__getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @CallSuper
    public int hotfixCallSuper__getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @CallSuper
    public View hotfixCallSuper__newView(int position, ViewGroup parent) {
        return super.newView(position, parent);
    }

    /**
     * Callbacks for the three clickable row kinds, each given the item captured when the row was
     * bound or inflated.
     */
    public interface IDepartListClickListener {
        void onMoreClick();

        void onDeptClick(DeptInfo dept);

        void onUserClick(UserInfo user);
    }
}
