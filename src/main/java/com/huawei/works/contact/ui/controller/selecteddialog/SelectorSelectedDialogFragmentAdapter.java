/*
 * Lists the entries of a selected-items dialog, building one row per SelectorData and choosing its
 * layout from the item's numeric type. Type 0 rows show a contact (UserInfo) with avatar, follow
 * mark, name, job line and an optional alphabetic index header. Types 1, 3, 5 and 7 are plain
 * section titles, and every other type is a default row with checkbox, name and member count. Row
 * clicks and the right-hand button on contact rows go to a single OnCheckListener. The sort-letter
 * lookups let an index bar map a letter to a list position and back. Each method first calls
 * RedirectProxy.redirect with its own signature, and when the returned result reports isSupport,
 * that result replaces the method's own work.
 */
package com.huawei.works.contact.ui.controller.selecteddialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.OrgEntity;
import com.huawei.works.contact.entity.PreSelectedContactEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.JavaBeanAdapter;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.util.selector.ListItemUIUtil;

/**
 * Items in the backing list are SelectorData instances, and the casts in getSelectorData and the
 * bindView overloads rely on that.
 */
public class SelectorSelectedDialogFragmentAdapter extends JavaBeanAdapter {
   /**
    * Read at click time rather than captured at bind time, so a listener set after rows are bound
    * still receives their clicks; null means clicks are ignored.
    */
   OnCheckListener onCheckListener;
   private String tag;

   int orientation;

   /**
    * Controls whether contact rows may show the index letter header; starts true from the
    * constructor and can be changed by setShowLetter.
    */
   public boolean showLetter;

   /**
    * Callbacks for the two clickable areas: onItemClick for a tap anywhere on a row, onCheckClick
    * for the right-hand button on a contact row.
    */
   public interface OnCheckListener {

      void onCheckClick(View view, SelectorData selectorData);

      void onItemClick(View view, SelectorData selectorData);

   }

   /**
    * The default item layout is given to JavaBeanAdapter, and the row types that newView does not
    * handle are passed back to the superclass.
    */
   public SelectorSelectedDialogFragmentAdapter(Context context) {
      super(context, R.layout.contacts_selector_selected_default_item);
      // If the redirect claims the call, the fields below stay at their Java defaults, so
      // showLetter would be false rather than true.
      if (RedirectProxy.redirect("SelectorSelectedDialogFragmentAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect).isSupport)
         return;
      tag = SelectorSelectedDialogFragmentAdapter.class.getSimpleName();
      showLetter = true;
      orientation = context.getResources().getConfiguration().orientation;
   }

   @Override
   public int getCount() {
      RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect);
      if (result.isSupport)
         return (Integer) result.result;
      return super.getCount();
   }

   /**
    * Converts the raw list element at the position to SelectorData; every position-based lookup in
    * this class goes through here.
    */
   public SelectorData getSelectorData(int position) {
      RedirectProxy.Result result = RedirectProxy.redirect("getSelectorData(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect);
      if (result.isSupport)
         return (SelectorData) result.result;
      return (SelectorData) getData().get(position);
   }

   @Override
   public Object getItem(int position) {
      RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect);
      if (result.isSupport)
         return result.result;
      return getSelectorData(position);
   }

   @Override
   public int getItemViewType(int position) {
      RedirectProxy.Result result = RedirectProxy.redirect("getItemViewType(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect);
      if (result.isSupport)
         return (Integer) result.result;
      // The view type is the item's own type field, so the same value selects the layout in
      // newView and the binding branch in bindView.
      return this.getSelectorData(position).type;
   }

   @Override
   public int getViewTypeCount() {
      RedirectProxy.Result result = RedirectProxy.redirect("getViewTypeCount()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect);
      if (result.isSupport)
         return (Integer) result.result;
      // Android list recycling requires every type returned by getItemViewType to lie between 0
      // and this count minus one, so SelectorData.type values must stay within 0 to 8.
      return 9;
   }

   @Override
   protected View newView(int position, ViewGroup parent) {
      RedirectProxy.Result result = RedirectProxy.redirect("newView(int,android.view.ViewGroup)", new Object[]{new Integer(position), parent}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect);
      if (result.isSupport)
         return (View) result.result;
      View convertView = null;
      int viewType = getItemViewType(position);
      // The type groups here must match those in bindView, because each binder looks up view ids
      // that exist only in the layout inflated for its group.
      switch (viewType) {
         case 0:
            convertView = this.inflater.inflate(R.layout.contacts_selector_selected_item_container, parent, false);
            break;
         case 1:
         case 3:
         case 5:
         case 7:
            // The title layout's root is itself the TextView, which is why the inflated view is
            // cast directly to TextView to apply the configured title size.
            convertView = this.inflater.inflate(R.layout.contacts_selector_selected_top_title, parent, false);
            ViewUtil.setTextSize((TextView) convertView, ViewUtil.getSizeConfig().titleSize);
            break;
         default:
            // Every other type, including the default checkbox rows, is inflated by the
            // superclass.
            return super.newView(position, parent);
      }
      return convertView;
   }

   @Override
   protected void bindView(int position, ViewHolder holder, Object item) {
      if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,java.lang.Object)", new Object[]{new Integer(position), holder, item}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect).isSupport)
         return;
      // Narrows the untyped item to SelectorData so the typed overload below can do the work.
      bindView(position, holder, (SelectorData) item);
   }

   protected void bindView(final int position, ViewHolder holder, final SelectorData selectorData) {
      if (RedirectProxy.redirect("bindView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{new Integer(position), holder, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect).isSupport)
         return;
      int viewType = getItemViewType(position);
      switch (viewType) {
         case 1:
         case 3:
         case 5:
         case 7:
            bindTopTitle(holder, selectorData);
            break;
         case 0:
            // Type 0 rows assume their data is a UserInfo; the cast fails with ClassCastException
            // for any other payload.
            updateIndexView(position, holder, (UserInfo) selectorData.data);
            showContactItem(holder, selectorData);
            // The white background is set on every bind because recycled views may keep whatever
            // state an earlier row left.
            holder.getConvertView().setBackgroundColor(Color.WHITE);
            break;
         default:
            holder.getConvertView().setBackgroundColor(Color.WHITE);
            bindDefaultData(holder, selectorData);
            break;
      }
      // A fresh listener is attached each bind so the click reports the SelectorData of the row
      // currently shown, not one from an earlier use of this recycled view.
      holder.getConvertView().setOnClickListener(new View.OnClickListener() {
         {
            boolean isSupport = RedirectProxy.redirect("SelectorSelectedDialogFragmentAdapter$1(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragmentAdapter,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorSelectedDialogFragmentAdapter.this, selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$1$PatchRedirect).isSupport;
         }

         @Override
         public void onClick(View v) {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$1$PatchRedirect).isSupport)
               return;
            OnCheckListener clickListener = SelectorSelectedDialogFragmentAdapter.this.onCheckListener;
            if (clickListener != null) {
               clickListener.onItemClick(v, selectorData);
            }
         }
      });

   }

   private void bindTopTitle(ViewHolder holder, SelectorData selectorData) {
      if (RedirectProxy.redirect("bindTopTitle(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder,selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect).isSupport)
         return;
      TextView text = (TextView) holder.getView(R.id.top_title);
      text.setText(selectorData.name);
   }

   private void bindDefaultData(ViewHolder holder, SelectorData selectorData) {
      if (RedirectProxy.redirect("bindDefaultData(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder,selectorData}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect).isSupport)
         return;
      // The checkbox only mirrors selectorData.status through DrawableUtils; tapping it is not
      // wired here, so the row click handles the interaction.
      CheckBox checkBox = (CheckBox) holder.getView(R.id.contact_pick_cb);
      DrawableUtils.setCheckBoxStatus(this.getContext(), checkBox, selectorData.status);
      ((TextView) holder.getView(R.id.title))
              .setText(TextUtils.isEmpty(selectorData.name) ? selectorData.id : selectorData.name);

      // DeptInfo rows show their own openUserCount, OrgEntity and SelectorDefaultItemData rows ask
      // the shared temp cache for a count keyed by the item id, and any other type leaves the
      // quantity view untouched.
      if (selectorData.data instanceof DeptInfo) {
         ((TextView) holder.getView(R.id.quantity)).setText("(" + ((DeptInfo) selectorData.data).openUserCount +")");
      } else if (selectorData.data instanceof OrgEntity || selectorData.data instanceof SelectorDefaultItemData) {
         ((TextView) holder.getView(R.id.quantity)).setText("(" + SelectorControllerDataManager.getInstance().getTempCacheManager().getUserCount(selectorData.id) + ")");
      }
   }

   private void showContactItem(ViewHolder holder, final SelectorData data) {
      if (RedirectProxy.redirect("showContactItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder,data}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect).isSupport)
         return;
      // The follow mark set up here is set again by setTopItem later in this method, so the
      // visibility and the contacts_follow_bg background applied there are what remain shown.
      final UserInfo info = (UserInfo) data.data;
      holder.setVisible(R.id.contact_icon_mark, info.isFollow());

      ImageView followImg = (ImageView) holder.getView(R.id.contact_icon_mark);
      DrawableUtils.setIconWithBackground(followImg, DrawableUtils.getTintedDrawable((Context) this.getContext(),
              R.drawable.common_stars_fill, R.color.contacts_white), R.color.contacts_mark,
              KeyboardUtils.dip2px(3.0F));

      DrawableUtils.setCheckBoxStatus(this.getContext(), (CheckBox) holder.getView(R.id.contact_pick_cb),
              data.status);

      // The right-hand button only appears when the global selector option's mode equals 1.
      holder.setVisible(R.id.img_right_btn, SelectorControllerDataManager.getInstance().getSelectorOption().mode == 1);
      holder.getView(R.id.img_right_btn).setOnClickListener(new View.OnClickListener() {
         {
            boolean isSupport = RedirectProxy.redirect("SelectorSelectedDialogFragmentAdapter$2(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragmentAdapter,com.huawei.works.contact.entity.UserInfo,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{SelectorSelectedDialogFragmentAdapter.this, info, data}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$2$PatchRedirect).isSupport;
         }

         @Override
         public void onClick(View v) {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$2$PatchRedirect).isSupport)
               return;
            OnCheckListener clickListener = SelectorSelectedDialogFragmentAdapter.this.onCheckListener;
            // Pre-selected contacts are skipped, so their button tap never reaches onCheckClick
            // even when a listener is set.
            if (clickListener == null || info instanceof PreSelectedContactEntity) {
               return;
            }
            clickListener.onCheckClick(v, data);
         }
      });
      setTopItem(holder, data);
      setBottomItem(holder, data);

      // Applies the configured text size to the whole row after all texts are set.
      ViewUtil.applyTextSize(holder.getConvertView());
   }

   private void setTopItem(ViewHolder holder, final SelectorData<UserInfo> data) {
      if (RedirectProxy.redirect("setTopItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder,data}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect).isSupport)
         return;
      UserInfo u = data.data;
      ImageView avatar = (ImageView) holder.getView(R.id.contact_icon);
      ImageView followImg = (ImageView) holder.getView(R.id.contact_icon_mark);
      // Visibility is set explicitly in both branches so a recycled row never keeps the mark of a
      // previously followed contact.
      if (data.data.isFollow()) {
         followImg.setVisibility(View.VISIBLE);
         DrawableUtils.setIconWithBackground(followImg, DrawableUtils.getTintedDrawable((Context) this.getContext(),
                 R.drawable.common_stars_fill, R.color.contacts_white), R.color.contacts_follow_bg,
                 KeyboardUtils.dip2px(3.0F));
      } else {
         followImg.setVisibility(View.GONE);
      }
      // Clears any background left on the avatar view before the new avatar is loaded into it.
      avatar.setBackgroundResource(0);
      KeyboardUtils.loadAvatar(data.data, avatar);

      TextView contactNameTv = (TextView) holder.getView(R.id.contact_item_name);
      // Shows display name and work id separated by one space, cut off with an ellipsis at the end
      // when too long.
      contactNameTv.setText(u.getDisplayName() + " " + u.workId);
      contactNameTv.setEllipsize(TextUtils.TruncateAt.END);
      // The outside flag is shown when the user reports isOut() or has a nonzero isExternal value;
      // both conditions false hides it.
      if (u.isOut() || u.isExternal != 0) {
         holder.getView(R.id.contact_item_out_flag).setVisibility(View.VISIBLE);
      } else {
         holder.getView(R.id.contact_item_out_flag).setVisibility(View.GONE);
      }
   }

   private void setBottomItem(ViewHolder holder, SelectorData<UserInfo> data) {
      if (RedirectProxy.redirect("setBottomItem(com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{holder,data}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect).isSupport)
         return;
      UserInfo info = (UserInfo) data.data;
      TextView jobTv = (TextView) holder.getView(R.id.contact_item_department);
      // Whether the job line is shown depends on the two-argument form of
      // getListItemForBottomDisplay, while the text shown comes from the one-argument form.
      if (!TextUtils.isEmpty(ListItemUIUtil.getListItemForBottomDisplay(info, false))) {
         jobTv.setVisibility(View.VISIBLE);
         jobTv.setText(ListItemUIUtil.getListItemForBottomDisplay(info));
      } else {
         jobTv.setVisibility(View.GONE);
      }
   }

   private void updateIndexView(int position, ViewHolder holder, UserInfo u) {
      if (RedirectProxy.redirect("updateIndexView(int,com.huawei.works.contact.util.JavaBeanAdapter$ViewHolder,com.huawei.works.contact.entity.UserInfo)", new Object[]{new Integer(position),holder,u}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect).isSupport)
         return;
      // With letters turned off the header is hidden on every contact row and no comparison is
      // made.
      if (showLetter == false) {
         holder.setVisible(R.id.indextTextView, false);
         return;
      }
      String indexStr = u.getSortLetter();
      String lastIndexStr = null;
      // Position 0 has no predecessor, so lastIndexStr stays null and the header shows unless this
      // row's own letter is also null, since TextUtils.equals(null, null) is true.
      if (position > 0) {
         Object lastData = this.getSelectorData(position - 1).data;
         if (lastData instanceof UserInfo) {
            lastIndexStr = ((UserInfo) lastData).getSortLetter();
         }
      }
      // A header appears only where the letter changes: for contact letters A, A, B at positions
      // 0, 1, 2, positions 0 and 2 show A and B and position 1 hides its header. A title or
      // non-contact row just before a contact counts as a change.
      if (TextUtils.equals(indexStr, lastIndexStr)) {
         holder.setVisible(R.id.indextTextView, false);
      } else {
         holder.setVisible(R.id.indextTextView, true);
         holder.setText(R.id.indextTextView, indexStr);
      }
   }

   /**
    * Takes effect only for rows bound after the call, so the caller must refresh the list to
    * update rows already on screen.
    */
   public void setShowLetter(boolean showLetter) {
      if (RedirectProxy.redirect("setShowLetter(boolean)", new Object[]{new Boolean(showLetter)}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect).isSupport)
         return;
      this.showLetter = showLetter;
   }

   /**
    * Returns the letter an index bar should highlight for a row: the star for a recommended
    * contact whatever its sort letter, otherwise the contact's or conference's non-empty sort
    * letter, and null for empty letters or any other data.
    */
   public String getLetterByPosition(int position) {
      RedirectProxy.Result result = RedirectProxy.redirect("getLetterByPosition(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect);
      if (result.isSupport)
         return (String) result.result;
      SelectorData data = this.getSelectorData(position);
      if (!(data instanceof SelectorData)) return null;
      if (data.data instanceof UserInfo) {
         UserInfo userInfo = (UserInfo) data.data;
         if (userInfo.isRecommendEntity) {
            return "★";
         }
         if (!TextUtils.isEmpty(userInfo.getSortLetter())) {
            return userInfo.getSortLetter();
         }
      } else if ((data.data instanceof ConferenceEntity)) {
         ConferenceEntity entity = (ConferenceEntity) data.data;
         if (!TextUtils.isEmpty(entity.getSortLetter())) {
            return entity.getSortLetter();
         }
      }
      return null;
   }

   /**
    * Scans from the top and returns the first contact row whose sort letter contains the requested
    * text and which is not a recommended entry, or null when none matches; title and default rows
    * are skipped.
    */
   private Integer getPositionForSelectorData(String sectionIndex) {
      RedirectProxy.Result result = RedirectProxy.redirect("getPositionForSelectorData(java.lang.String)", new Object[]{sectionIndex}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect);
      if (result.isSupport)
         return (Integer) result.result;
      for (int i = 0; i < getData().size(); i++) {
         SelectorData data = this.getSelectorData(i);
         if (!(data instanceof SelectorData) || !(data.data instanceof UserInfo)) {
            continue;
         }
         UserInfo userInfo = (UserInfo) data.data;
         // Because the test is contains rather than equals, a sort letter longer than one
         // character matches any of its characters.
         if (!TextUtils.isEmpty(userInfo.getSortLetter()) && !userInfo.isRecommendEntity &&
                 userInfo.getSortLetter().contains(sectionIndex)) {
            return i;
         }
      }
      return null;
   }

   public int getPositionForSection(String sectionIndex) {
      RedirectProxy.Result result = RedirectProxy.redirect("getPositionForSection(java.lang.String)", new Object[]{sectionIndex}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect);
      if (result.isSupport)
         return (Integer) result.result;
      // An empty index or an empty list gives -1, the same value returned when no row matches.
      if (TextUtils.isEmpty(sectionIndex) || getCount() <= 0) {
         return -1;
      }
      // The up-arrow index gets the special value -2 instead of a list position, so callers must
      // treat it apart from real positions.
      if ("↑".equalsIgnoreCase(sectionIndex)) {
         return -2;
      }
      // The star index always maps to position 0 without a search, matching the star that
      // getLetterByPosition gives recommended contacts.
      if ("★".equalsIgnoreCase(sectionIndex)) {
         return 0;
      }
      // For example, with contacts lettered A, B, B at positions 0 to 2, the index B returns 1 and
      // C returns -1.
      Integer position = getPositionForSelectorData(sectionIndex);
      if (position != null) {
         return position;
      }
      return -1;
   }

   /**
    * Replaces any earlier listener; passing null turns off both click callbacks.
    */
   public void setOnCheckListener(OnCheckListener onCheckListener) {
      if (RedirectProxy.redirect("setOnCheckListener(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragmentAdapter$OnCheckListener)", new Object[]{onCheckListener}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragmentAdapter$PatchRedirect).isSupport)
         return;
      this.onCheckListener = onCheckListener;
   }

   /**
    * Calls the JavaBeanAdapter implementation directly, bypassing this class's override, so
    * redirected code can reach the inherited behavior.
    */
   @CallSuper
   public void hotfixCallSuper__bindView(int position, ViewHolder holder, Object item) {
      super.bindView(position, holder, item);
   }

   /**
    * Returns the superclass count without going through the redirect check in this class's
    * getCount.
    */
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

   /**
    * Gives the inherited view type rather than the SelectorData type field returned by this
    * class's override.
    */
   @CallSuper
   public int hotfixCallSuper__getItemViewType(int position) {
      return super.getItemViewType(position);
   }

   /**
    * Gives the inherited view type count rather than the fixed 9 returned by this class's
    * override.
    */
   @CallSuper
   public int hotfixCallSuper__getViewTypeCount() {
      return super.getViewTypeCount();
   }

   /**
    * Inflates through the superclass only, skipping the container and title layouts chosen by this
    * class's newView.
    */
   @CallSuper
   public View hotfixCallSuper__newView(int position, ViewGroup parent) {
      return super.newView(position, parent);
   }
}
