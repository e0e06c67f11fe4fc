/*
 * Backs the contact selector's home list. It is a JavaBeanAdapter whose rows are SelectorData
 * wrapping UserInfo, and each row is drawn with an optional index header, a selection checkbox or
 * single-choice overlay, and the contact's avatar, name and department. update replaces the rows
 * and, when letter categories are on, records the first row of each sort letter among
 * non-recommended entries and counts the recommended ones. The header binding, getPositionOfLetter
 * and getLetters read that state. Each method first passes its arguments to RedirectProxy.redirect
 * and, when the result reports isSupport, returns that instead of running its own body.
 */
package com.huawei.works.contact.ui.controller.home;

import java.util.List;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.RecommendEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.CheckBoxState;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.SortLetterUtil;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.util.selector.ListItemUIUtil;

import java.util.Collection;
import java.util.HashMap;

public class SelectorHomeAdapter extends JavaBeanAdapter {
    /**
     * Maps each sort letter to the index of its first row, counted among non-recommended rows
     * only. It is cleared on every update and filled only when letter categories are shown.
     */
    private HashMap<String, Integer> letterPositions;
    /**
     * Selector options taken from the SelectorControllerDataManager singleton once, at
     * construction; single versus multiple selection drives the checkbox and overlay handling
     * below.
     */
    private SelectorConfig selectorConfig;

    private boolean showLetterCategory;
    /**
     * Number of RecommendEntity rows seen by the last update that built letter positions.
     */
    private int recentContactsCount;
    int orientation;

    boolean showRecent;

    /**
     * Inflates rows from contacts_home_list_item and reads the device orientation and selector
     * options up front, so both are known before the first row is bound.
     */
    public SelectorHomeAdapter(Context context) {
        super(context, R.layout.contacts_home_list_item);
        if (RedirectProxy.redirect("SelectorHomeAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }

        letterPositions = new HashMap<>();
        setOrientation(context.getResources().getConfiguration().orientation);
        selectorConfig = SelectorControllerDataManager.getInstance().getSelectorOption();
    }

    public int getRecentContactsCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getRecentContactsCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }

        return recentContactsCount;
    }

    /**
     * Besides storing the orientation, this rereads showRecent from the platform API on every
     * call, so a configuration change refreshes both values.
     */
    public void setOrientation(int orientation) {
        if (RedirectProxy.redirect("setOrientation(int)", new Object[]{orientation}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.orientation = orientation;
        this.showRecent = CoreAdapter.wePlatformAPI().isShowRecent();
    }

    /**
     * Must be called before update: update reads this flag to decide whether to build letter
     * positions and the recommended count.
     */
    public void setShowLetterCategory(boolean showLetterCategory) {
        if (RedirectProxy.redirect("setShowLetterCategory(boolean)", new Object[]{showLetterCategory}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.showLetterCategory = showLetterCategory;
    }

    @Override
    public void update(Collection items) {
        if (RedirectProxy.redirect("update(java.util.Collection)", new Object[]{items}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Runs under the superclass lock so the row list and letterPositions change together.
        synchronized (lock) {
            letterPositions.clear();
            // A null collection empties the adapter; letterPositions has already been cleared, and
            // recentContactsCount is left as it was.
            if (null == items) {
                super.clear();
                return;
            }
            super.update(items);

            if (!showLetterCategory) {
                return;
            }

            // Recomputed only on this path. When letter categories are off, the count from an
            // earlier update stays.
            recentContactsCount = 0;
            // Letter positions count only non-recommended items; recommended ones are counted separately.
            int position = 0;
            // Example: items [R, R, Alice(A), Anna(A), Bob(B)], where R is a RecommendEntity, give
            // recentContactsCount 2 and the map A→0, B→2. These indices are offsets among letter
            // rows, so each is 2 lower than the adapter position of the same row.
            for (SelectorData<UserInfo> item : (Collection<SelectorData<UserInfo>>) items) {
                UserInfo info = item.data;
                if (!(info instanceof RecommendEntity)) {
                    setLetterPosition(info.getSortLetter(), position);
                    position++;
                } else {
                    recentContactsCount++;
                }
            }
        }
    }

    @Override
    protected View newView(int position, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{position, parent}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }

        // Adapts the shared row layout to the selector: a selector background, a checkbox hidden
        // in single-selection mode, the divider hidden, and the app font scale applied.
        View view = super.newView(position, parent);
        view.findViewById(R.id.contact_item_view).setBackgroundResource(R.drawable.contacts_list_selector_background);
        view.findViewById(R.id.contact_pick_cb).setVisibility(selectorConfig.isSingleSelection ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.line).setVisibility(View.GONE);
        ViewUtil.applyFontScale(view);
        return view;
    }

    @Override
    protected void bindView(int position, ViewHolder holder, Object item) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), holder, item}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Casts the untyped item from JavaBeanAdapter and hands it to the typed overload.
        bindView(position, holder, (SelectorData<UserInfo>) item);
    }

    protected void bindView(int position, ViewHolder holder, SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{position, holder, data}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }

        // Order per row: the index header first, then the selection state, then the avatar, name
        // and department text.
        bindCategory(position, holder, data.data);
        bindSelectStatus((CheckBox) holder.getView(R.id.contact_pick_cb), holder.getView(R.id.contact_item_single_unable), data);
        bindContact(holder, data.data);
    }

    /**
     * Decides the index header for one row. Recommended rows get a single frequent-contacts
     * header, at position 0 only. Any other row shows its sort letter unless the row above has the
     * same letter. With rows [R, R, Alice(A), Anna(A), Bob(B)], position 2 shows "A" because the
     * row above is recommended, position 3 hides its header, and position 4 shows "B".
     */
    private void bindCategory(int position, ViewHolder holder, UserInfo info) {
        if (RedirectProxy.redirect("bindCategory(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{new Integer(position), holder, info}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }

        // Views are recycled, so the header is hidden explicitly rather than left in whatever
        // state an earlier row set.
        if (!showLetterCategory) {
            holder.setVisibility(R.id.indextTextView, View.GONE);
            return;
        }
        if (info instanceof RecommendEntity) {
            if (position == 0) {
                TextView textView = (TextView) holder.getView(R.id.indextTextView);
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.contacts_frequent_contacts);
                textView.setTextSize(12);
                ViewUtil.setTextSize(textView, ViewUtil.getFontConfig().smallSize);
            } else {
                holder.setVisibility(R.id.indextTextView, View.GONE);
            }

        } else {

            String sortLetter = info.getSortLetter();
            String prevSortLetter = null;
            if (position > 0) {
                SelectorData<UserInfo> item = (SelectorData<UserInfo>) getItem(position - 1);
                UserInfo prevInfo = item.data;
                // A recommended or null row above counts as having no letter, so the first letter
                // row after the recommended block always gets a header.
                if (prevInfo != null && !(prevInfo instanceof RecommendEntity)) {
                    prevSortLetter = prevInfo.getSortLetter();
                }
            }
            if (prevSortLetter != null && TextUtils.equals(sortLetter, prevSortLetter)) {
                holder.setVisibility(R.id.indextTextView, View.GONE);
            } else {
                TextView textView = (TextView) holder.getView(R.id.indextTextView);
                textView.setVisibility(View.VISIBLE);
                textView.setText(sortLetter);
                textView.setTextSize(14);
            }
        }
    }

    private void bindContact(ViewHolder holder, UserInfo info) {
        if (RedirectProxy.redirect("bindContact(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{holder, info}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }

        setTopItem(holder, info);
        setBottomItem(holder, info);
    }

    /**
     * Resets the overlay, the enabled flag and the drawable first, because a recycled view may
     * still carry the state of an earlier row.
     */
    private void bindSelectStatus(CheckBox checkBox, View singleDisableView, SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("bindSelectStatus(android.widget.CheckBox,android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{checkBox, singleDisableView, data}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }

        singleDisableView.setVisibility(View.GONE);
        checkBox.setEnabled(true);
        DrawableUtils.setCheckBoxDrawable(getContext(), checkBox, 0);

        // A row without permission, or with status 2, cannot be picked. In single selection the
        // tinted not-supported overlay covers it; otherwise the checkbox is disabled and drawn
        // with state 2.
        if (!data.isHasPermission() || data.status == 2) {
            if (selectorConfig.isSingleSelection) {
                singleDisableView.setVisibility(View.VISIBLE);
                singleDisableView.setBackground(DrawableUtils.getTintedDrawable(getContext(), CheckBoxState.CHECKBOX_RESOURCE_NOT_SUPPORT, R.color.contacts_white));
            } else {
                checkBox.setEnabled(false);
                DrawableUtils.setCheckBoxDrawable(getContext(), checkBox, 2);
            }
        } else {
            // When selecting oneself is on, setSelfCheckBoxStatus decides the drawable, and the
            // email rule in the next branch is not applied.
            if (OrganizationSelector.getInstance().isSelectSelf()) {
                setSelfCheckBoxStatus(checkBox, data);
            } else if (OrganizationSelector.getInstance().isEmailRequired() && data.data != null && TextUtils.isEmpty(data.data.email) && data.type != 2) {
                if (selectorConfig.isSingleSelection) {
                    singleDisableView.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setEnabled(false);
                    DrawableUtils.setCheckBoxDrawable(getContext(), checkBox, 2);
                }
            } else {
                DrawableUtils.setCheckBoxDrawable(getContext(), checkBox, data.status);
            }
        }
    }

    /**
     * The current user's row, matched by id ignoring case, is always drawn with state 1 whatever
     * its own status. Other rows use data.status.
     */
    private void setSelfCheckBoxStatus(CheckBox button, SelectorData<UserInfo> data) {
        if (RedirectProxy.redirect("setSelfCheckBoxStatus(android.widget.CheckBox,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{button, data}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }

        if (CurrentUser.getUserId().equalsIgnoreCase(data.id)) {
            DrawableUtils.setCheckBoxDrawable(getContext(), button, 1);
        } else {
            DrawableUtils.setCheckBoxDrawable(getContext(), button, data.status);
        }
    }

    private void setLetterPosition(String letter, int position) {
        if (RedirectProxy.redirect("setLetterPosition(java.lang.String,int)", new Object[]{letter, new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }

        // Only the first index per letter is kept: if Alice and Anna both have letter A at indices
        // 0 and 1, A stays mapped to 0.
        if (!letterPositions.containsKey(letter)) {
            letterPositions.put(letter, position);
        }
    }

    public String getLetterByPosition(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }

        // Computes the letter from the row's data through SortLetterUtil rather than from
        // letterPositions, so it also works for recommended rows and when categories are off.
        SelectorData<UserInfo> selectorData = (SelectorData<UserInfo>) getItem(position);
        return SortLetterUtil.getSortLetter(selectorData.data);
    }

    public synchronized int getPositionOfLetter(String letter) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPositionOfLetter(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }

        // A letter that has no rows, or a lookup made while categories are off, yields -1.
        Integer value = letterPositions.get(letter);
        return null == value ? -1 : value;
    }

    private void setBottomItem(JavaBeanAdapter.ViewHolder holder, UserInfo info) {
        if (RedirectProxy.redirect("setBottomItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{holder, info}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }
        TextView deptTextView = (TextView) holder.getView(R.id.contact_item_department);
        // The department line appears only when getDept is non-empty; its text comes from
        // ListItemUIUtil, not from getDept directly.
        if (!TextUtils.isEmpty(info.getDept())) {
            deptTextView.setVisibility(View.VISIBLE);
            deptTextView.setText(ListItemUIUtil.getListItemForBottomDisplay(info));
        } else {
            deptTextView.setVisibility(View.GONE);
        }
    }

    private void setTopItem(JavaBeanAdapter.ViewHolder holder, UserInfo info) {
        if (RedirectProxy.redirect("setTopItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{holder, info}, this, RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeAdapter$PatchRedirect).isSupport) {
            return;
        }
        ImageView photoImageView = (ImageView) holder.getView(R.id.contact_icon);

        ImageView styleImageView = (ImageView) holder.getView(R.id.contact_icon_mark);
        // Followed contacts get a white star on the follow background with a 3dp inset; other rows
        // hide the mark so recycled views lose it.
        if (info.isFollow()) {
            styleImageView.setVisibility(View.VISIBLE);
            DrawableUtils.setImageWithBackground(styleImageView, DrawableUtils.getTintedDrawable(getContext(), R.drawable.common_stars_fill, R.color.contacts_white), R.color.contacts_follow_bg, KeyboardUtils.dpToPx(3));
        } else {
            styleImageView.setVisibility(View.GONE);
        }
        // Clears any leftover background before the avatar loads into the view.
        photoImageView.setBackgroundResource(0);
        KeyboardUtils.loadAvatar(info, photoImageView);

        StringBuilder builder = new StringBuilder();
        TextView nameTextView = (TextView) holder.getView(R.id.contact_item_name);
        // The name line is the display name, a space and the work id, cut with an ellipsis at the
        // end when too long.
        builder.append(info.getDisplayName()).append(" ").append(info.workId);
        nameTextView.setText(builder);
        nameTextView.setEllipsize(TextUtils.TruncateAt.END);

        View flagView = holder.getView(R.id.contact_item_out_flag);
        flagView.setVisibility(info.isOut() ? View.VISIBLE : View.GONE);
    }

    /**
     * Public entry that runs JavaBeanAdapter's bindView directly, skipping this class's override.
     */
    @CallSuper
    public void hotfixCallSuper__bindView(int position, ViewHolder holder, Object item) {
        super.bindView(position, holder, item);
    }

    /**
     * Public entry that runs JavaBeanAdapter's newView without the selector-specific styling.
     */
    @CallSuper
    public View hotfixCallSuper__newView(int position, ViewGroup parent) {
        return super.newView(position, parent);
    }

    /**
     * Public entry that runs JavaBeanAdapter's update without clearing or rebuilding
     * letterPositions.
     */
    @CallSuper
    public void hotfixCallSuper__update(Collection items) {
        super.update(items);
    }

    /** The letters that rows are listed under, A to Z and "#" last. */
    public List<String> getLetters() {
        List<String> letters = new java.util.ArrayList<>(letterPositions.keySet());
        // The comparator puts "#" after every other letter and orders the rest by
        // String.compareTo. For example, keys {B, #, A} become [A, B, #].
        java.util.Collections.sort(letters, (a, b) -> "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b));
        return letters;
    }
}
