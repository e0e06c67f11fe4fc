/*
 * Renders calendar sources as rows with checkboxes, grouped by type: people who share with the
 * user, subscribed categories, team calendars, and the user's own or email sources. The user can
 * toggle each row's selection. getView reuses rows through a ViewHolder and resets the per-row
 * share button and divider. It then dispatches on SourceAdapterBean.dataType to a show*ItemView
 * method, which fills the header, title, divider and checkbox icon. Clicks call getSelected to
 * flip the selected flag on the bean's inner model object, then redraw only that row's icon, so
 * those model objects hold the selection state. Team rows send title taps to the team home screen
 * and icon taps to the toggle, and draw their checkbox from a table keyed by the team's color
 * string.
 */
package com.huawei.welink.calendar.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.cloud.EventCategoryBean;
import com.huawei.welink.calendar.data.cloud.PersonBean;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean;
import com.huawei.welink.calendar.data.cloud.SourceAdapterBean;
import com.huawei.welink.calendar.data.cloud.CalendarSourceBean;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.common.DrawableUtils;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.calendar.account.AnalyticsUtils;
import com.huawei.welink.calendar.account.DensityUtil;
import com.huawei.welink.calendar.ui.activity.CalendarSharePermissionActivity;
import com.huawei.welink.calendar.ui.activity.CalendarTeamHomeActivity;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over its own copy of the caller's SourceAdapterBean list; each bean's dataType decides
 * which of its person, category, teamCalendar or source fields is read.
 */
public class SourceAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, resolve strings and start the share-permission and team-home screens.
     */
    private Context context;
    /**
     * Created once in the constructor and afterwards only cleared and refilled by setDataList,
     * never replaced.
     */
    private List<SourceAdapterBean> dataList;
    /**
     * Parallel to checkboxDrawableIds: the code at index i selects the drawable at the same index,
     * so both arrays must keep the same length and order.
     */
    private String[] colorCodes;
    private int[] checkboxDrawableIds;

    public SourceAdapter(Context context) {
        // When the redirect call reports isSupport, the constructor returns before any field is
        // assigned; every method here begins with the same check and, when supported, returns the
        // redirect's result instead of running its own body.
        if (RedirectProxy.redirect("SourceAdapter(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        dataList = new ArrayList<>();
        // Lookup keys for getVectorDrawableCompat; they must stay upper-case because team.color is
        // upper-cased before being compared with them.
        colorCodes = new String[]{"E64949", "E67B1E", "D9B36A", "E6B405",
                "88C220", "00BC4E", "00B9AB", "0DACD9", "3B80E6", "3565E6", "7857E6", "E664D2"};
        // Order matters: entry i is the checkbox drawn for a selected team whose color equals
        // colorCodes[i].
        checkboxDrawableIds = new int[]{R.drawable.calendar_team_checkbox_e64949, R.drawable.calendar_team_checkbox_e67b1e,
                R.drawable.calendar_team_checkbox_d9b36a, R.drawable.calendar_team_checkbox_e6b405,
                R.drawable.calendar_team_checkbox_88c220, R.drawable.calendar_team_checkbox_00bc4e,
                R.drawable.calendar_team_checkbox_00b9ab, R.drawable.calendar_team_checkbox_0dacd9,
                R.drawable.calendar_team_checkbox_3b80e6, R.drawable.calendar_team_checkbox_3565e6,
                R.drawable.calendar_team_checkbox_7857e6, R.drawable.calendar_team_checkbox_e664d2};
        this.context = context;
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // The count follows the internal list, so it changes only through setDataList or through
        // edits made to the list returned by getDataList.
        return dataList.size();
    }

    public List<SourceAdapterBean> getDataList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDataList()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Returns the live internal list, not a copy; rows reflect changes made through it only
        // after the next notifyDataSetChanged.
        return dataList;
    }

    @Override
    public Object getItem(int i) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(i)}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        // Returns the SourceAdapterBean itself, so callers can read or change its selection flags
        // directly.
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(i)}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        // The position doubles as the id, so an id names a slot, not a particular source, across
        // setDataList calls.
        return i;
    }

    /**
     * Binds one row in a fixed order: reset shared views, apply fonts, fill content by type, add
     * the share button for position 0, set team listeners, then install the row tap.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)",
                new Object[]{new Integer(position), convertView, parent}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        final SourceAdapterBean sourceBean = dataList.get(position);
        ViewHolder holder;
        // Only a fresh inflate builds a ViewHolder; recycled rows reuse the holder kept in their
        // tag, so every visible attribute below must be set on each bind or a recycled row keeps
        // the previous item's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.calendar_view_source_item, null);
            holder = initViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Share button and divider are hidden first because only position 0 shows the share button
        // again and showDividerLine decides the divider; this clears whatever a recycled row
        // carried over.
        holder.shareText.setVisibility(View.GONE);
        holder.dividerView.setVisibility(View.GONE);
        // Font sizes are reapplied on every bind so each row uses the current FontSizeManager
        // sizes.
        setFontSize(holder.promptText, holder.titleText);
        showItemView(position, sourceBean, holder);
        // Runs after showItemView and changes only position 0.
        setShareCalendarEvents(position, holder);
        // Must run on every bind so that a recycled non-team row loses the title and icon
        // listeners a team row installed.
        setTeamCalendarEvents(holder, sourceBean);

        // Final copy so the anonymous listener can capture the holder.
        final ViewHolder holderCopy = holder;
        // The whole-row tap toggles selection for non-team rows; it is replaced on every bind so
        // it always captures the current bean.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("SourceAdapter$1(com.huawei.welink.calendar.ui.adapter.SourceAdapter,com.huawei.welink.calendar.data.cloud.SourceAdapterBean,com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder)",
                        new Object[]{SourceAdapter.this, sourceBean, holderCopy}, this,
                        RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$1$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$1$PatchRedirect).isSupport) {
                    return;
                }
                // Team rows are toggled only through iconLayout (see setTeamCalendarEvents), so a
                // row tap does nothing for them.
                if (SourceAdapterBean.DataType.TEAM == sourceBean.dataType) {
                    return;
                }
                // getSelected flips the model flag and returns the new value; for example, a
                // category with selected=true becomes false and the icon switches to the unchecked
                // outline.
                boolean selected = getSelected(sourceBean);
                // The null drawable makes setSVG use the default tinted checkbox; only this row's
                // icon is redrawn and no notifyDataSetChanged is issued.
                setSVG(selected, holderCopy.selectedIcon, null);
                // Analytics fire only on deselection. SHARER, CATEGORY and WELINK use the labels
                // below; every other non-team type reports the email title.
                if (!selected) {
                    int calendarName = R.string.calendar_source_from_email_title;
                    if (SourceAdapterBean.DataType.SHARER == sourceBean.dataType) {
                        calendarName = R.string.calendar_share_to_me;
                    } else if (SourceAdapterBean.DataType.CATEGORY == sourceBean.dataType) {
                        calendarName = R.string.calendar_source_from_subscribed_title;
                    } else if (SourceAdapterBean.DataType.WELINK == sourceBean.dataType) {
                        calendarName = R.string.calendar_source_from_welink_title;
                    }
                    String s = context.getResources().getString(calendarName);
                    AnalyticsUtils.onCalendarUnselected(context, s);
                }
            }
        });
        return convertView;
    }

    /**
     * For TEAM beans, title taps open the team home screen and icon-area taps toggle selection.
     * For any other bean, both listeners are removed and both views are made non-clickable and
     * non-focusable.
     */
    private void setTeamCalendarEvents(final ViewHolder holder, final SourceAdapterBean bean) {
        if (RedirectProxy.redirect("setTeamCalendarEvents(com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder,com.huawei.welink.calendar.data.cloud.SourceAdapterBean)",
                new Object[]{holder, bean}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }

        if (SourceAdapterBean.DataType.TEAM == bean.dataType) {
            holder.titleText.setOnClickListener(new View.OnClickListener() {
                {
                    RedirectProxy.redirect("SourceAdapter$3(com.huawei.welink.calendar.ui.adapter.SourceAdapter,com.huawei.welink.calendar.data.cloud.SourceAdapterBean)",
                            new Object[]{SourceAdapter.this, bean}, this,
                            RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$3$PatchRedirect);
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                            RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$3$PatchRedirect).isSupport) {
                        return;
                    }
                    //团队日历模块跳转
                    if (SourceAdapterBean.DataType.TEAM != bean.dataType) {
                        // Repeats the outer type check, so the listener does nothing if the bean's
                        // dataType has changed since binding.
                        return;
                    }
                    gotoTeamCalendarHome(bean.teamCalendar);
                }
            });
            // Icon toggle for team rows: flips teamCalendar.isSelect; when now selected it draws
            // the team-colored checkbox, and an unknown color gives null and so the default tinted
            // checkbox.
            holder.iconLayout.setOnClickListener(new View.OnClickListener() {
                {
                    RedirectProxy.redirect("SourceAdapter$4(com.huawei.welink.calendar.ui.adapter.SourceAdapter,com.huawei.welink.calendar.data.cloud.SourceAdapterBean,com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder)",
                            new Object[]{SourceAdapter.this, bean, holder}, this,
                            RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$4$PatchRedirect);
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                            RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$4$PatchRedirect).isSupport) {
                        return;
                    }
                    //点击icon切换选中状态
                    if (SourceAdapterBean.DataType.TEAM != bean.dataType) {
                        return;
                    }
                    boolean selected = getSelected(bean);
                    // Looks up the color drawable even when the new state is unselected; setSVG
                    // ignores it in that case.
                    VectorDrawableCompat vectorDrawableCompat = getVectorDrawableCompat(holder, bean.teamCalendar);
                    setSVG(selected, holder.selectedIcon, vectorDrawableCompat);
                    // Only deselecting a team row reports the team calendar label to analytics;
                    // selecting reports nothing.
                    if (!selected) {
                        int calendarName = R.string.calendar_team;
                        String s = context.getResources().getString(calendarName);
                        AnalyticsUtils.onCalendarUnselected(context, s);
                    }
                }
            });
        } else {
            // 不是团队日历的普通点击
            holder.titleText.setOnClickListener(null);
            // Passing null to setOnClickListener leaves the view clickable, so clickability and
            // focus are switched off explicitly.
            holder.titleText.setClickable(false);
            holder.titleText.setFocusable(false);
            holder.titleText.setFocusableInTouchMode(false);

            holder.iconLayout.setOnClickListener(null);
            holder.iconLayout.setClickable(false);
            holder.iconLayout.setFocusable(false);
            holder.iconLayout.setFocusableInTouchMode(false);
        }
    }

    /**
     * Converts the team data to ResponseTeamCalendarDataBean, sends it under the "teamcalendar"
     * extra to CalendarTeamHomeActivity, then reports the bean's group_id and id to analytics.
     */
    private void gotoTeamCalendarHome(ResponseAddTeamCalendarData team) {
        if (RedirectProxy.redirect("gotoTeamCalendarHome(com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData)",
                new Object[]{team}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        // 跳转团队日历首页
        ResponseTeamCalendarDataBean teamCalendarDataBean = ResponseTeamCalendarDataBean.convertFromResponseAddTeamCalendarData(team);
        Intent intent = new Intent();
        intent.setClass(context, CalendarTeamHomeActivity.class);
        intent.putExtra("teamcalendar", teamCalendarDataBean);
        context.startActivity(intent);
        AnalyticsUtils.onOpenTeamCalendar(context, "", teamCalendarDataBean.group_id, teamCalendarDataBean.id);
    }

    /**
     * Sizes are applied in raw pixels (COMPLEX_UNIT_PX), so FontSizeManager's values are taken as
     * pixel sizes, not sp.
     */
    private void setFontSize(TextView promptText, TextView titleText) {
        if (RedirectProxy.redirect("setFontSize(android.widget.TextView,android.widget.TextView)",
                new Object[]{promptText, titleText}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        promptText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getPromptTextSize());
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getTitleTextSize());
    }

    /**
     * Inflates the vector resource against the ImageView's resources and theme;
     * VectorDrawableCompat.create returns null if the resource cannot be parsed, and setSVG then
     * draws the default checkbox.
     */
    private VectorDrawableCompat getDrawable(ImageView imageView, int id) {
        RedirectProxy.Result result = RedirectProxy.redirect("getDrawable(android.widget.ImageView,int)",
                new Object[]{imageView, new Integer(id)}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect);
        if (result.isSupport) {
            return (VectorDrawableCompat) result.result;
        }
        return VectorDrawableCompat.create(imageView.getResources(),
                id, imageView.getContext().getTheme());
    }

    /**
     * Hides the arrow before dispatching; only showTeamCalendarItemView turns it back on, so just
     * team rows show it.
     */
    private void showItemView(int position, SourceAdapterBean bean, ViewHolder holder) {
        if (RedirectProxy.redirect("showItemView(int,com.huawei.welink.calendar.data.cloud.SourceAdapterBean,com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder)",
                new Object[]{new Integer(position), bean, holder}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        // 设置箭头隐藏
        holder.arrowIcon.setVisibility(View.GONE);
        if (SourceAdapterBean.DataType.SHARER == bean.dataType) {
            showShareItemView(bean.person, bean, holder, position);
        } else if (SourceAdapterBean.DataType.CATEGORY == bean.dataType) {
            showCategoryItemView(bean.category, bean, holder, position);
        } else if (SourceAdapterBean.DataType.TEAM == bean.dataType) {
            showTeamCalendarItemView(bean.teamCalendar, bean, holder, position);
        } else {
            // Every dataType other than SHARER, CATEGORY and TEAM, including WELINK, is read from
            // bean.source.
            showOtherItemView(bean.source, bean, holder, position);
        }
    }

    /**
     * Team row: arrow shown, the team header only on the group's first row, a divider unless the
     * bean is last, and a checkbox drawn in the team's color when selected.
     */
    private void showTeamCalendarItemView(ResponseAddTeamCalendarData team, SourceAdapterBean bean, ViewHolder holder, int position) {
        if (RedirectProxy.redirect("showTeamCalendarItemView(com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData,com.huawei.welink.calendar.data.cloud.SourceAdapterBean,com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder,int)",
                new Object[]{team, bean, holder, new Integer(position)}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        // 设置箭头显示
        holder.arrowIcon.setVisibility(View.VISIBLE);
        int calendarName = R.string.calendar_source_from_welink_title;
        boolean showPromptText = false;

        // isFirst gives the row a section header. Otherwise the prompt stays hidden, and the
        // welink title set above is never displayed.
        if (bean.isFirst) {
            calendarName = R.string.calendar_team;
            showPromptText = true;
        }
        // title_cn is always used as the row title.
        showTitleView(team.title_cn, showPromptText, holder, calendarName);
        // Dividers separate rows of one group; the group's last row (isLast) gets none.
        showDividerLine(holder, !bean.isLast, position);
        VectorDrawableCompat vectorDrawableCompat = getVectorDrawableCompat(holder, team);
        // Uses the color-matched drawable; when team.color matches none of colorCodes, the null
        // falls through to the default checkbox.
        setSelectedIcon(team.isSelect, holder, vectorDrawableCompat);
    }

    /**
     * Row for a person sharing with the user: header only on the first person, title from
     * userName, state from person.selected.
     */
    private void showShareItemView(PersonBean person, SourceAdapterBean bean,
                                   ViewHolder holder, int position) {
        if (RedirectProxy.redirect("showShareItemView(com.huawei.welink.calendar.data.cloud.PersonBean,com.huawei.welink.calendar.data.cloud.SourceAdapterBean,com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder,int)",
                new Object[]{person, bean, holder, new Integer(position)}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        // This default is never shown: when showPromptText stays false, showTitleView hides the
        // header and ignores titleId.
        int titleId = R.string.calendar_source_from_welink_title;
        boolean showPromptText = false;
        if (bean.isFirst) {
            titleId = R.string.calendar_share_to_me;
            showPromptText = true;
        }
        showTitleView(person.userName, showPromptText, holder, titleId);
        showDividerLine(holder, !bean.isLast, position);
        setSelectedIcon(person.selected, holder, null);
    }

    /**
     * Subscribed-category row with the same header and divider rules as share rows, using
     * category.name and category.selected.
     */
    private void showCategoryItemView(EventCategoryBean category, SourceAdapterBean bean,
                                      ViewHolder holder, int position) {
        if (RedirectProxy.redirect("showCategoryItemView(com.huawei.welink.calendar.data.cloud.EventCategoryBean,com.huawei.welink.calendar.data.cloud.SourceAdapterBean,com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder,int)",
                new Object[]{category, bean, holder, new Integer(position)}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        int titleId = R.string.calendar_source_from_welink_title;
        boolean showPromptText = false;
        if (bean.isFirst) {
            titleId = R.string.calendar_source_from_subscribed_title;
            showPromptText = true;
        }
        showTitleView(category.name, showPromptText, holder, titleId);
        showDividerLine(holder, !bean.isLast, position);
        setSelectedIcon(category.selected, holder, null);
    }

    /**
     * Own-calendar row: it always shows a header (the welink title for WELINK, the email title
     * otherwise), never a divider, and takes its state from source.checked.
     */
    private void showOtherItemView(CalendarSourceBean other, SourceAdapterBean bean, ViewHolder holder,
                                   int position) {
        if (RedirectProxy.redirect("showOtherItemView(com.huawei.welink.calendar.data.cloud.SourceOtherBean,com.huawei.welink.calendar.data.cloud.SourceAdapterBean,com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder,int)",
                new Object[]{other, bean, holder, new Integer(position)}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        int titleId = R.string.calendar_source_from_welink_title;
        if (SourceAdapterBean.DataType.WELINK != bean.dataType) {
            titleId = R.string.calendar_source_from_email_title;
        }
        showTitleView(other.name, true, holder, titleId);
        // Passing false keeps the divider off for these rows whatever their isLast value.
        showDividerLine(holder, false, position);
        setSelectedIcon(other.checked, holder, null);
    }

    /**
     * Replaces the adapter's contents with the elements of list and refreshes the view; a null
     * list is ignored and the current rows stay.
     */
    public void setDataList(List<SourceAdapterBean> list) {
        if (RedirectProxy.redirect("setDataList(java.util.List)", new Object[]{list}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (list != null) {
            // The elements are copied into dataList rather than the list being kept by reference;
            // the beans themselves are shared, so toggles made here change the caller's beans.
            dataList.clear();
            dataList.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Used by the show*ItemView methods to draw a row's initial state from its model.
     */
    private void setSelectedIcon(boolean selected, ViewHolder holder, VectorDrawableCompat vectorDrawableCompat) {
        if (RedirectProxy.redirect("setSelectedIcon(boolean,com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder,androidx.vectordrawable.graphics.drawable.VectorDrawableCompat)",
                new Object[]{new Boolean(selected), holder, vectorDrawableCompat}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        setSVG(selected, holder.selectedIcon, vectorDrawableCompat);
    }

    /**
     * Selected: the given drawable if there is one, else common_checkbox_selected_fill tinted
     * calendar_main_color. Unselected: common_multiple_selection_line tinted
     * calendar_color_CCCCCC, ignoring any given drawable.
     */
    private void setSVG(boolean selected, ImageView imageView, Drawable vectorDrawableCompat) {
        if (RedirectProxy.redirect("setSVG(boolean,android.widget.ImageView,android.graphics.drawable.Drawable)",
                new Object[]{new Boolean(selected), imageView, vectorDrawableCompat}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (selected) {
            if (vectorDrawableCompat == null) {
                DrawableUtils.setTintedImage(imageView, R.drawable.common_checkbox_selected_fill, R.color.calendar_main_color);
            } else {
                imageView.setImageDrawable(vectorDrawableCompat);
            }
        } else {
            DrawableUtils.setTintedImage(imageView, R.drawable.common_multiple_selection_line, R.color.calendar_color_CCCCCC);
        }
    }

    /**
     * Example: with 6 rows, position 5 gets no divider even when b is true, while position 2 with
     * b true shows one.
     */
    private void showDividerLine(ViewHolder holder, boolean b, int position) {
        if (RedirectProxy.redirect("showDividerLine(com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder,boolean,int)",
                new Object[]{holder, new Boolean(b), new Integer(position)}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        holder.dividerView.setVisibility(b ? View.VISIBLE : View.GONE);
        // The last row of the whole list never shows a divider, overriding b.
        if (position == getCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the header text titleId only when showPromptText is true and otherwise hides the
     * header, so a recycled row does not keep an old one; the title is always replaced by name.
     */
    private void showTitleView(String name, boolean showPromptText,
                               ViewHolder holder, int titleId) {
        if (RedirectProxy.redirect("showTitleView(java.lang.String,boolean,com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder,int)",
                new Object[]{name, new Boolean(showPromptText), holder, new Integer(titleId)}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (showPromptText) {
            holder.promptText.setText(titleId);
            holder.promptText.setVisibility(View.VISIBLE);
        } else {
            holder.promptText.setVisibility(View.GONE);
        }
        holder.titleText.setText(name);
    }

    /**
     * Only position 0 gets the share-permission button; getView has already hidden it for every
     * row.
     */
    private void setShareCalendarEvents(int position, ViewHolder holder) {
        if (RedirectProxy.redirect("setShareCalendarEvents(int,com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder)",
                new Object[]{new Integer(position), holder}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (position == 0) {
            // 第一个配置
            Drawable drawable = DrawableUtils.getTintedDrawable(context, R.drawable.common_shared_line, R.color.calendar_grey3);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set here
            // to 24dp square in pixels; without them the icon would have no size.
            drawable.setBounds(0, 0, DensityUtil.dip2px(context, 24.0F), DensityUtil.dip2px(context, 24.0F));
            holder.shareText.setCompoundDrawables(drawable, null, null, null);
            holder.shareText.setVisibility(View.VISIBLE);
            // A tap opens CalendarSharePermissionActivity and reports the open to analytics.
            holder.shareText.setOnClickListener(new View.OnClickListener() {
                {
                    RedirectProxy.redirect("SourceAdapter$2(com.huawei.welink.calendar.ui.adapter.SourceAdapter)",
                            new Object[]{SourceAdapter.this}, this,
                            RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$2$PatchRedirect);
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                            RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$2$PatchRedirect).isSupport) {
                        return;
                    }
                    Intent intent = new Intent(context, CalendarSharePermissionActivity.class);
                    context.startActivity(intent);
                    AnalyticsUtils.onOpenSharePermission(context);
                }
            });
        }
    }

    /**
     * Not a plain getter: it flips the selection flag on the model object chosen by dataType and
     * returns the new value, so each call toggles once. Team beans use teamCalendar.isSelect;
     * types other than SHARER, CATEGORY and TEAM use source.checked.
     */
    private boolean getSelected(SourceAdapterBean bean) {
        RedirectProxy.Result result = RedirectProxy.redirect("getSelected(com.huawei.welink.calendar.data.cloud.SourceAdapterBean)",
                new Object[]{bean}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean selected;
        if (SourceAdapterBean.DataType.SHARER == bean.dataType) {
            bean.person.selected = !bean.person.selected;
            selected = bean.person.selected;
        } else if (SourceAdapterBean.DataType.CATEGORY == bean.dataType) {
            bean.category.selected = !bean.category.selected;
            selected = bean.category.selected;
        } else if (SourceAdapterBean.DataType.TEAM == bean.dataType) {
            bean.teamCalendar.isSelect = !bean.teamCalendar.isSelect;
            selected = bean.teamCalendar.isSelect;
        } else {
            bean.source.checked = !bean.source.checked;
            selected = bean.source.checked;
            // Only WELINK toggles are logged; other source toggles are not.
            if (SourceAdapterBean.DataType.WELINK == bean.dataType) {
                CalendarLogger.i("SourceAdapter", "我的日历: selected=" + selected);
            }
        }
        return selected;
    }

    /**
     * Upper-cases team.color and searches colorCodes; the first match's index selects the checkbox
     * drawable. Example: "e64949" becomes "E64949", matches index 0 and yields
     * calendar_team_checkbox_e64949. With no match, null is returned.
     */
    private VectorDrawableCompat getVectorDrawableCompat(ViewHolder holder, ResponseAddTeamCalendarData team) {
        RedirectProxy.Result result = RedirectProxy.redirect("getVectorDrawableCompat(com.huawei.welink.calendar.ui.adapter.SourceAdapter$ViewHolder,com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData)",
                new Object[]{holder, team}, this,
                RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect);
        if (result.isSupport) {
            return (VectorDrawableCompat) result.result;
        }
        VectorDrawableCompat vectorDrawableCompat = null;
        String colour = team.color.toUpperCase();
        for (int i = 0; i < colorCodes.length; i++) {
            if (colorCodes[i].equals(colour)) {
                // selectedIcon supplies the resources and theme for inflating the drawable.
                vectorDrawableCompat = getDrawable(holder.selectedIcon, checkboxDrawableIds[i]);
                break;
            }
        }
        return vectorDrawableCompat;
    }

    /**
     * Finds each child view once per inflated row and tints the arrow here, because the arrow's
     * image never changes; only its visibility is set on each bind.
     */
    private ViewHolder initViewHolder(View convertView) {
        RedirectProxy.Result result = RedirectProxy.redirect("initViewHolder(android.view.View)", new Object[]{convertView},
                this, RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$PatchRedirect);
        if (result.isSupport) {
            return (ViewHolder) result.result;
        }
        ViewHolder holder = new ViewHolder();
        holder.itemLayout = convertView.findViewById(R.id.calendar_source_item_rl);
        holder.promptText = convertView.findViewById(R.id.calendar_source_prompt_tv);
        holder.titleText = convertView.findViewById(R.id.calendar_source_title_tv);
        holder.shareText = convertView.findViewById(R.id.calendar_source_share_tv);
        holder.selectedIcon = convertView.findViewById(R.id.calendar_source_selected_iv);
        holder.dividerView = convertView.findViewById(R.id.calendar_source_divider_view);
        holder.iconLayout = convertView.findViewById(R.id.rl_source_icon);
        holder.arrowIcon = convertView.findViewById(R.id.iv_right_arrow);
        DrawableUtils.setTintedImage(holder.arrowIcon, R.drawable.common_arrow_right_line, R.color.calendar_color_999999);
        return holder;
    }

    /**
     * Holds a row's child views; getView stores it as the row's tag so recycled rows skip
     * findViewById.
     */
    public static class ViewHolder {
        private RelativeLayout itemLayout;
        private TextView promptText;
        private TextView titleText;
        private TextView shareText;
        private ImageView selectedIcon;
        private View dividerView;
        private RelativeLayout iconLayout;
        private ImageView arrowIcon;

        /**
         * Private constructor, so holders are created only inside SourceAdapter, by
         * initViewHolder.
         */
        private ViewHolder() {
            RedirectProxy.redirect("SourceAdapter$ViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_welink_calendar_ui_adapter_SourceAdapter$ViewHolder$PatchRedirect);
        }
    }
}
