/*
 * Feeds a BaseAdapter list of TeamMemberItem rows grouped by section. Each row builds its own
 * view, receives the shared click listener, and shows its section header only where its section
 * differs from the row above. getPositionForSection finds the first row of a section, for example
 * to scroll to it. SubscribeAccess turns an integer access level into a localized title and
 * description pair. Methods first ask RedirectProxy whether a patch handles the call and return
 * the patch's result if it does.
 */
package com.huawei.welink.calendar.model.manager.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huawei.welink.calendar.R;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.List;

public class TeamMemberAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, and getCount reads its live size, so any change to this list must be
     * followed by notifyDataSetChanged before the list view rereads it.
     */
    private List<TeamMemberItem> items;
    private ListItem.OnItemClickListener clickListener;
    private LayoutInflater inflater;

    public TeamMemberAdapter(Context context, List<TeamMemberItem> items, ListItem.OnItemClickListener listener) {
        if (RedirectProxy.redirect("TeamMemberAdapter(android.content.Context,java.util.List,com.huawei.welink.calendar.model.manager.team.adapter.ListItem$OnItemClickListener)", new Object[]{context, items, listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.context = context;
        this.items = items;
        this.clickListener = listener;
        // Created once and passed to every item, which inflates or reuses its own row view.
        inflater = LayoutInflater.from(context);
    }

    /**
     * Scans rows from the top and returns the index of the first row whose section equals the
     * argument, or -1 if none does. A null argument throws NullPointerException.
     */
    public int getPositionForSection(String section) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getPositionForSection(java.lang.String)", new Object[]{section}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        for (int i = 0; i < getCount(); i++) {
            if (section.equals(items.get(i).getSection())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return redirect.result;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Long) redirect.result).longValue();
        }
        // The id is just the position, so ids do not stay with a member when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{new Integer(position), convertView, parent}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        TeamMemberItem item = items.get(position);
        View view = item.getView(convertView, inflater);
        // Set on every bind, so a recycled row always carries this adapter's listener.
        item.setOnItemClickListener(clickListener);
        // Row 0 always shows its header; later rows show it only when their section differs from
        // the previous row's. For sections A, A, B, headers appear at rows 0 and 2. String.valueOf
        // turns a null previous section into "null", so a null current section still gets a
        // header.
        boolean isSegmented = position > 0;
        item.showSectionView(isSegmented ? !(String.valueOf(items.get(position - 1).getSection())
                .equals(item.getSection())) : true);
        return view;
    }

    // Entry points that let hotfix patches reach the superclass implementations




    /**
     * 封装共享日历能力状态
     */
    public static class SubscribeAccess {
        /**
         * Both fields are always set by getAccess.
         */
        public String title;
        public String description;

        public SubscribeAccess() {
            if (RedirectProxy.redirect("TeamMemberAdapter$SubscribeAccess()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberAdapter$SubscribeAccess$PatchRedirect).isSupport) {
                return;
            }
        }

        /**
         * Levels 1 and 2 each get their own strings, and 3 through 5 share one pair. For example,
         * 4 yields the same title and description as 3.
         */
        public static SubscribeAccess getAccess(Context context, int access) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("getAccess(android.content.Context,int)", new Object[]{context, new Integer(access)}, null, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamMemberAdapter$SubscribeAccess$PatchRedirect);
            if (redirect.isSupport) {
                return (SubscribeAccess) redirect.result;
            }
            SubscribeAccess s = new SubscribeAccess();
            switch (access) {
                case 1:
                    s.title = context.getResources().getString(R.string.calendar_team_subscribe_detail_title);
                    s.description = context.getResources().getString(R.string.calendar_team_subscribe_detail_desc);
                    break;
                case 2:
                    s.title = context.getResources().getString(R.string.calendar_team_subscribe_edit_title);
                    s.description = context.getResources().getString(R.string.calendar_team_subscribe_edit_desc);
                    break;
                case 3:
                case 4:
                case 5:
                    s.title = context.getResources().getString(R.string.calendar_team_subscribe_manage_title);
                    s.description = context.getResources().getString(R.string.calendar_team_subscribe_manage_desc);
                    break;
                // Covers 0, negatives and anything above 5.
                default:
                    s.title = context.getResources().getString(R.string.calendar_team_subscribe_freebusy_title);
                    s.description = context.getResources().getString(R.string.calendar_team_subscribe_freebusy_desc);
                    break;
            }
            return s;
        }
    }
}
