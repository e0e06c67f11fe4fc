/*
 * Feeds a caller-supplied list of TeamCalendarItem entries to a list view and lets each entry
 * build its own row view. One inflater made from the context and one click listener are shared by
 * every row. getView asks the entry at the given position for its view, passing the recycled view
 * and the inflater, and then registers the shared listener on that entry.
 */
package com.huawei.welink.calendar.model.manager.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.List;

public class TeamCalendarAdapter extends BaseAdapter {
    /**
     * Stored as passed, not copied, so changes the caller makes to this list show up in getCount
     * and getView.
     */
    private List<TeamCalendarItem> items;
    private LayoutInflater inflater;
    private ListItem.OnItemClickListener listener;

    public TeamCalendarAdapter(Context context, List<TeamCalendarItem> items, ListItem.OnItemClickListener listener) {
        RedirectProxy.Result result = RedirectProxy.redirect("TeamCalendarAdapter(android.content.Context,java.util.List,com.huawei.welink.calendar.model.manager.team.adapter.ListItem$OnItemClickListener)", new Object[]{context, items, listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarAdapter$PatchRedirect);
        if (!result.isSupport) {
            this.items = items;
            // Built once here and reused by every getView call.
            this.inflater = LayoutInflater.from(context);
            this.listener = listener;
        }
    }

    @Override
    public int getCount() {
        // A supported redirect returns its own count instead of the list size.
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Long) result.result).longValue();
        }
        // Ids are the row positions, so an id stays with a position rather than with an entry when
        // the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{new Integer(position), convertView, parent}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamCalendarAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        TeamCalendarItem calendarItem = this.items.get(position);
        View view = calendarItem.getView(convertView, this.inflater);
        // The listener is registered after the view is built; for ListItem rows this still works
        // because the click handler looks up the listener only when clicked.
        calendarItem.setOnItemClickListener(this.listener);
        return view;
    }




}
