/*
 * Builds one row of a team member list. A TeamMemberItem holds a contact, a section label and a
 * subscriber record, and binds them into a MemberItemHolder's icon, arrow, name, privilege and
 * section views. setHolder creates or reuses the holder, initHolderView looks up and sizes its
 * views, and initHolderData fills them; all of these share the holder field, so setHolder has to
 * run before the others. compareTo orders members by name initials, then full pinyin, then contact
 * id. Each method first calls RedirectProxy.redirect and, when the result reports isSupport,
 * returns that result instead of running its own body.
 */
package com.huawei.welink.calendar.model.manager.team.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.huawei.it.w3m.core.utility.DisplayUtils;
import com.huawei.platform.core.PlatformApi;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.common.DrawableUtils;
import com.huawei.welink.calendar.common.PinyinHelper;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewSubscribers;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.mail.data.bd.ContactBD;

import java.io.File;
import java.util.Locale;

public class TeamMemberItem extends ListItem implements Comparable {
    /**
     * Source of the row's name, icon and sort key. When null, loadContactInfo leaves the name,
     * section and icon views untouched, and compareTo ties this item with any other.
     */
    private ContactBD contactBD;
    private Context context;
    private MemberItemHolder holder;
    /**
     * Text that loadContactInfo writes into sectionView; whether that view is shown is decided
     * separately by showSectionView.
     */
    private String section;
    /**
     * Supplies access and identifier to initHolderData, which reads it without a null check, so
     * setSubscriber must be called before the row is bound.
     */
    private ResponseTeamCalendarMemberPurviewSubscribers subscriber;

    public TeamMemberItem(Context context) {
        if (RedirectProxy.redirect("TeamMemberItem(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect).isSupport) {
            return;
        }
        this.context = context;
    }

    /**
     * Asks Glide for a square image 40 dp on a side, converted to pixels for this screen, with 12
     * dp rounded corners, and places the result into imageView.
     */
    private void loadImage(Context context, ImageView imageView, String str) {
        if (RedirectProxy.redirect("loadImage(android.content.Context,android.widget.ImageView,java.lang.String)", new Object[]{context, imageView, str}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect).isSupport) {
            return;
        }
        int size = DisplayUtils.dipToPx(context, 40.0f);
        RequestBuilder<Drawable> request;
        // Remote icons are loaded by URL, any other non-empty value is treated as a local file path
        if (!TextUtils.isEmpty(str) && !str.toLowerCase(Locale.ROOT).trim().startsWith("http")) {
            request = Glide.with(context).load(new File(str)).override(size, size);
        } else {
            // Also reached for null or empty values, which are passed to load unchanged. The check
            // lowercases and trims first, so a value starting with spaces and then "HTTP" also
            // lands here, and the untrimmed string is what gets loaded.
            request = Glide.with(context).load(str).override(size, size);
        }
        request.transform(new RoundedCorners(DisplayUtils.dipToPx(context, 12.0f))).into(imageView);
    }

    @Override
    public Class getHolderClass() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getHolderClass()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect);
        return redirect.isSupport ? (Class) redirect.result : MemberItemHolder.class;
    }

    @Override
    public int getLayout() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getLayout()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect);
        return redirect.isSupport ? ((Integer) redirect.result).intValue() : R.layout.calendar_team_member_item;
    }

    @Override
    public int compareTo(Object obj) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("compareTo(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        return compareTo((TeamMemberItem) obj);
    }

    @Override
    public void initHolderData() {
        if (RedirectProxy.redirect("initHolderData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect).isSupport) {
            return;
        }
        // The access title is written first. For access 4 and 5 it is then overwritten below.
        TeamMemberAdapter.SubscribeAccess access = TeamMemberAdapter.SubscribeAccess.getAccess(this.context, this.subscriber.access);
        this.holder.privilegeView.setText(access.title);
        ResponseTeamCalendarMemberPurviewSubscribers responseTeamCalendarMemberPurviewSubscribers = this.subscriber;
        int access2 = responseTeamCalendarMemberPurviewSubscribers.access;
        // Access 4 and 5 get fixed labels in place of the SubscribeAccess title, and the arrow is
        // hidden (GONE).
        if (access2 == 4 || access2 == 5) {
            if (access2 == 4) {
                this.holder.privilegeView.setText(this.context.getResources().getString(R.string.calendar_team_subscribe_createby));
            } else {
                this.holder.privilegeView.setText(this.context.getResources().getString(R.string.calendar_team_subscribe_owner));
            }
            this.holder.arrowView.setVisibility(View.GONE);
        } else {
            // An access-3 member whose identifier matches the current user id also has no arrow,
            // and every other case shows it. In this case identifier must be
            // non-null.
            if (access2 == 3 && responseTeamCalendarMemberPurviewSubscribers.identifier.equals(PlatformApi.getInstance().getUserId())) {
                this.holder.arrowView.setVisibility(View.GONE);
            } else {
                this.holder.arrowView.setVisibility(View.VISIBLE);
            }
        }
        // Name, section text and icon are filled last, from contactBD. Without a contact, a reused
        // holder keeps whatever it showed for its previous row.
        loadContactInfo(this.context, this.holder);
    }

    /**
     * Finds the five row views by id in the inflated layout and stores them in the holder. The
     * arrow gets a right-arrow drawable tinted with a grey colour resource. The three texts get
     * FontSizeManager's primary, secondary and section sizes, applied as raw pixels so they are
     * not scaled again.
     */
    @Override
    public void initHolderView(View view) {
        if (RedirectProxy.redirect("initHolderView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect).isSupport) {
            return;
        }
        this.holder.iconView = (ImageView) view.findViewById(R.id.iv_member);
        this.holder.arrowView = (ImageView) view.findViewById(R.id.iv_right_arrow);
        this.holder.arrowView.setImageDrawable(DrawableUtils.getTintedDrawable(this.context, R.drawable.common_arrow_right_line, R.color.calendar_color_999999));
        this.holder.nameView = (TextView) view.findViewById(R.id.tv_member);
        this.holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPrimaryTextSize());
        this.holder.privilegeView = (TextView) view.findViewById(R.id.tv_privilege);
        this.holder.privilegeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSecondaryTextSize());
        this.holder.sectionView = (TextView) view.findViewById(R.id.tv_section_name);
        this.holder.sectionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSectionTextSize());
    }

    /**
     * Reuses the holder passed in, or creates a MemberItemHolder when it is null, and returns it.
     * A holder of any other BaseHolder type makes the cast throw ClassCastException.
     */
    @Override // com.huawei.welink.calendar.model.manager.team.adapter.ListItem
    public BaseHolder setHolder(BaseHolder baseHolder) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setHolder(com.huawei.welink.calendar.model.manager.team.adapter.ListItem$BaseHolder)", new Object[]{baseHolder}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect);
        if (redirect.isSupport) {
            return (BaseHolder) redirect.result;
        }
        if (baseHolder == null) {
            this.holder = new MemberItemHolder();
        } else {
            this.holder = (MemberItemHolder) baseHolder;
        }
        return this.holder;
    }

    /**
     * Ordering is decided in three tiers. Name initials are compared first, then the full pinyin
     * when the initials tie, then contact ids when both name forms tie.
     */
    public int compareTo(TeamMemberItem teamMemberItem) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("compareTo(com.huawei.welink.calendar.model.manager.team.adapter.TeamMemberItem)", new Object[]{teamMemberItem}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        // A null argument, or an item on either side with no contact, compares as equal. The
        // getters and fields used below are therefore never null.
        if (this.contactBD == null || teamMemberItem == null) {
            return 0;
        }
        if (teamMemberItem.contactBD == null) {
            return 0;
        }
        // Both sides are uppercased with Locale.ROOT. For example, initials "zs" and "ZS" tie
        // here, and the full pinyin then decides.
        String otherInitials = PinyinHelper.getInstance().getInitials(teamMemberItem.getContactBD().getName()).toUpperCase(Locale.ROOT);
        int result = PinyinHelper.compare(PinyinHelper.getInstance().getInitials(getContactBD().getName()).toUpperCase(Locale.ROOT), otherInitials);
        if (result == 0) {
            String otherPinyin = PinyinHelper.getInstance().getFullPinyin(teamMemberItem.getContactBD().getName());
            result = PinyinHelper.compare(PinyinHelper.getInstance().getFullPinyin(getContactBD().getName()), otherPinyin);
        }
        // Members whose names match in both forms are ordered by their contact ids.
        return result == 0 ? PinyinHelper.compare(this.contactBD.getId(), teamMemberItem.contactBD.getId()) : result;
    }

    public ContactBD getContactBD() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getContactBD()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect);
        if (redirect.isSupport) {
            return (ContactBD) redirect.result;
        }
        return this.contactBD;
    }

    public String getSection() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getSection()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        return this.section;
    }

    public ResponseTeamCalendarMemberPurviewSubscribers getSubscriber() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getSubscriber()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseTeamCalendarMemberPurviewSubscribers) redirect.result;
        }
        return this.subscriber;
    }

    public void setContactBD(ContactBD contactBD) {
        if (RedirectProxy.redirect("setContactBD(com.huawei.works.mail.data.bd.ContactBD)", new Object[]{contactBD}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect).isSupport) {
            return;
        }
        this.contactBD = contactBD;
    }

    public void setSection(String str) {
        if (RedirectProxy.redirect("setSection(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect).isSupport) {
            return;
        }
        this.section = str;
    }

    public void setSubscriber(ResponseTeamCalendarMemberPurviewSubscribers responseTeamCalendarMemberPurviewSubscribers) {
        if (RedirectProxy.redirect("setSubscriber(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewSubscribers)", new Object[]{responseTeamCalendarMemberPurviewSubscribers}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect).isSupport) {
            return;
        }
        this.subscriber = responseTeamCalendarMemberPurviewSubscribers;
    }

    /**
     * Only toggles visibility; GONE also drops the header's space from the layout. It uses the
     * holder, so setHolder must have run first.
     */
    public void showSectionView(boolean z) {
        if (RedirectProxy.redirect("showSectionView(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect).isSupport) {
            return;
        }
        if (z) {
            this.holder.sectionView.setVisibility(View.VISIBLE);
        } else {
            this.holder.sectionView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads this.contactBD and this.section rather than parameters; only the context and the
     * target holder are passed in.
     */
    private void loadContactInfo(Context context, MemberItemHolder memberItemHolder) {
        if (RedirectProxy.redirect("loadContactInfo(android.content.Context,com.huawei.welink.calendar.model.manager.team.adapter.TeamMemberItem$MemberItemHolder)", new Object[]{context, memberItemHolder}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$PatchRedirect).isSupport) {
            return;
        }
        ContactBD contact = this.contactBD;
        if (contact != null) {
            memberItemHolder.nameView.setText(contact.getName());
            memberItemHolder.sectionView.setText(this.section);
            loadImage(context, memberItemHolder.iconView, this.contactBD.getIcon());
        }
    }






    /**
     * Inner holder for one row's views, tied to the TeamMemberItem that created it. Its fields are
     * package-private, so TeamMemberItem assigns and reads them directly.
     */
    public class MemberItemHolder extends ListItem.BaseHolder {
        ImageView iconView;
        ImageView arrowView;
        TextView nameView;
        TextView privilegeView;
        TextView sectionView;

        MemberItemHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("TeamMemberItem$MemberItemHolder(com.huawei.welink.calendar.model.manager.team.adapter.TeamMemberItem)", new Object[]{TeamMemberItem.this}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberItem$MemberItemHolder$PatchRedirect).isSupport;
        }
    }
}
