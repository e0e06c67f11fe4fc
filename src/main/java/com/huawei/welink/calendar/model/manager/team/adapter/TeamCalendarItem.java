/*
 * Binds one team calendar record to a list row, showing its title, description, subscriber count,
 * a tinted color swatch, and edit and share icons whose visibility follows the record's access
 * level. The caller supplies the record with setData and the click callbacks with the two listener
 * setters. setHolder creates or reuses a CalendarHolder, initHolderView looks up and styles its
 * views, and initHolderData fills them from the record, so the holder must be set before either of
 * the other two runs. Methods first ask RedirectProxy whether a patch handles the call; if it
 * does, they return the patch's result instead of running their own body.
 */
package com.huawei.welink.calendar.model.manager.team.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData;
import com.huawei.welink.calendar.common.DrawableUtils;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.Locale;

/**
 * 团队日历列表item样式
 */
public class TeamCalendarItem extends ListItem {

    /**
     * Record shown by this row. It is read both while binding and inside the click handlers, so a
     * click reports whatever record is set at that moment, not the one bound earlier.
     */
    private ResponseAddTeamCalendarData data;
    /**
     * Assigned only in setHolder; initHolderView and initHolderData dereference it without a null
     * check.
     */
    private CalendarHolder holder;
    /**
     * Used to resolve the member-count format string and the swatch background drawable.
     */
    private Context context;
    /**
     * Either listener may stay null; the matching click handler then does nothing.
     */
    private OnEditClickListener editListener;
    private OnShareClickListener shareListener;

    /**
     * 编辑点击回调接口
     */
    public interface OnEditClickListener {
        void onEditClick(ResponseAddTeamCalendarData data);
    }

    /**
     * 分享点击回调接口
     */
    public interface OnShareClickListener {
        void onShareClick(ResponseAddTeamCalendarData data);
    }

    /**
     * Stores only the context; data, holder and both listeners stay null until their setters run.
     */
    public TeamCalendarItem(Context context) {
        if (RedirectProxy.redirect("TeamCalendarItem(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$PatchRedirect).isSupport) {
            return;
        }
        this.context = context;
    }

    /**
     * Must name the class that setHolder casts to, or reusing a holder fails with
     * ClassCastException.
     */
    @Override
    public Class getHolderClass() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getHolderClass()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$PatchRedirect);
        if (redirect.isSupport) {
            return (Class) redirect.result;
        }
        return CalendarHolder.class;
    }


    /**
     * The ids looked up in initHolderView must exist in this layout.
     */
    @Override
    public int getLayout() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getLayout()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        return R.layout.calendar_team_calendar_list_item;
    }

    /**
     * Requires data, and a holder already filled by initHolderView. Every call rebinds all texts,
     * icon visibility, the swatch color and both click handlers, so a reused holder shows nothing
     * left over from its previous record.
     */
    @Override
    public void initHolderData() {
        if (RedirectProxy.redirect("initHolderData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$PatchRedirect).isSupport) {
            return;
        }
        holder.titleView.setText(data.title_cn);
        holder.contentView.setText(data.description_cn);
        // Locale.ROOT keeps the count formatted the same on every device locale; the resource
        // string supplies the wording around it.
        holder.memberCountView.setText(String.format(Locale.ROOT,
            context.getResources().getString(R.string.calendar_team_share_member_count), data.subscriptions));
        boolean isSetable;
        boolean isShareable;
        // Access level picks the icons: 3 or more shows set and share, 2 shows share only, and 1,
        // 0 or a negative value shows neither.
        if (data.access > 2) {
            isSetable = true;
            isShareable = true;
        } else if (data.access == 2) {
            isSetable = false;
            isShareable = true;
        } else {
            isSetable = false;
            isShareable = false;
        }
        // mutate so the color is not shared by every item loaded from the same resource
        GradientDrawable viewDrawable = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.calendar_team_calendar_color_bg).mutate();
        // Color.parseColor reads "#AARRGGBB", so the fixed prefix becomes the alpha byte when
        // data.color is six hex digits. Any other value, including null, makes parseColor throw
        // IllegalArgumentException.
        viewDrawable.setColor(Color.parseColor("#19"+ data.color));
        holder.colorView.setBackground(viewDrawable);
        if (isSetable) {
            holder.setIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE frees the set icon's space in the row.
            holder.setIcon.setVisibility(View.GONE);
        }
        if (isShareable) {
            holder.shareIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE still reserves the share icon's space, so the rest of the row's layout
            // does not shift.
            holder.shareIcon.setVisibility(View.INVISIBLE);
        }
        // A new handler object replaces the previous one on every bind. It reads editListener and
        // data when clicked, so a listener registered after binding still receives the click.
        holder.setIcon.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("TeamCalendarItem$1(com.huawei.welink.calendar.model.manager.team.adapter.TeamCalendarItem)", new Object[]{TeamCalendarItem.this}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$1$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$1$PatchRedirect).isSupport) {
                    return;
                }
                if (editListener != null) {
                    editListener.onEditClick(data);
                }
            }
        });
        holder.shareIcon.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("TeamCalendarItem$2(com.huawei.welink.calendar.model.manager.team.adapter.TeamCalendarItem)", new Object[]{TeamCalendarItem.this}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$2$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$2$PatchRedirect).isSupport) {
                    return;
                }
                if (shareListener != null) {
                    shareListener.onShareClick(data);
                }
            }
        });
    }

    /**
     * Runs once per new holder. It fixes font sizes and icon tints, which initHolderData never
     * changes.
     */
    @Override
    public void initHolderView(View view) {
        if (RedirectProxy.redirect("initHolderView(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$PatchRedirect).isSupport) {
            return;
        }
        holder.titleView = view.findViewById(R.id.calendar_title_tv);
        // The sizes from FontSizeManager are applied as raw pixels, so no further density scaling
        // is added.
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getTitleTextSize());
        holder.contentView = view.findViewById(R.id.calendar_content_tv);
        holder.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getContentTextSize());
        holder.memberCountView = view.findViewById(R.id.calendar_team_member_count_tv);
        holder.memberCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSubTextSize());
        holder.colorView = view.findViewById(R.id.calendar_color);
        holder.calendarIcon = view.findViewById(R.id.calendar_team_calendar_iv);
        holder.setIcon = view.findViewById(R.id.calendar_team_calendar_set);
        holder.shareIcon = view.findViewById(R.id.calendar_team_calendar_share);
        // Tinting here sets each icon's image; initHolderData later changes only the visibility
        // and click handlers of setIcon and shareIcon.
        DrawableUtils.setTintedImage(holder.calendarIcon, R.drawable.common_calendar_fill, R.color.welink_main_color);
        DrawableUtils.setTintedImage(holder.setIcon, R.drawable.calendar_team_set_line, R.color.welink_main_color);
        DrawableUtils.setTintedImage(holder.shareIcon, R.drawable.calendar_team_share_line, R.color.welink_main_color);
    }

    /**
     * A null argument creates a fresh CalendarHolder; otherwise the given holder is stored and
     * returned.
     */
    @Override
    public BaseHolder setHolder(BaseHolder holder) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setHolder(com.huawei.welink.calendar.model.manager.team.adapter.ListItem$BaseHolder)", new Object[]{holder}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$PatchRedirect);
        if (redirect.isSupport) {
            return (BaseHolder) redirect.result;
        }
        if (holder == null) {
            this.holder = new CalendarHolder();
        } else {
            // A holder of any other BaseHolder subclass throws ClassCastException here.
            this.holder = (CalendarHolder) holder;
        }
        return this.holder;
    }

    public ResponseAddTeamCalendarData getData() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getData()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseAddTeamCalendarData) redirect.result;
        }
        return data;
    }

    public void setData(ResponseAddTeamCalendarData data) {
        if (RedirectProxy.redirect("setData(com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData)", new Object[]{data}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$PatchRedirect).isSupport) {
            return;
        }
        this.data = data;
    }

    /**
     * Only replaces the field; the handlers attached at bind time pick up the new listener on
     * their next click.
     */
    public void setOnEditClickListener(OnEditClickListener listener) {
        if (RedirectProxy.redirect("setOnEditClickListener(com.huawei.welink.calendar.model.manager.team.adapter.TeamCalendarItem$OnEditClickListener)", new Object[]{listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$PatchRedirect).isSupport) {
            return;
        }
        this.editListener = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        if (RedirectProxy.redirect("setOnShareClickListener(com.huawei.welink.calendar.model.manager.team.adapter.TeamCalendarItem$OnShareClickListener)", new Object[]{listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$PatchRedirect).isSupport) {
            return;
        }
        this.shareListener = listener;
    }

    // Entry points that let hotfix patches reach the superclass implementations





    public class CalendarHolder extends BaseHolder {
        /**
         * Filled by initHolderView. calendarIcon is only tinted there and never touched while
         * binding.
         */
        TextView titleView, contentView, memberCountView;
        View colorView;
        ImageView calendarIcon, setIcon, shareIcon;

        /**
         * An inner, non-static class, so a holder can only be built through an existing
         * TeamCalendarItem. The redirect result is ignored here, so construction always completes.
         */
        CalendarHolder() {
            super();
            RedirectProxy.redirect("TeamCalendarItem$CalendarHolder(com.huawei.welink.calendar.model.manager.team.adapter.TeamCalendarItem)", new Object[]{TeamCalendarItem.this}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarItem$CalendarHolder$PatchRedirect);
        }
    }
}
