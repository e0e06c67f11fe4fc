/*
 * Adapts a list of ListItem rows for an AdapterView. Each row builds its own view from the convert
 * view and one shared LayoutInflater, and the adapter hands every row the same click listener. The
 * list is kept by reference, not copied, so changes the caller makes to it show up in getCount and
 * getView. Each method first consults RedirectProxy.redirect and returns its result instead when
 * it reports isSupport.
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

public class TeamScheduleAdapter extends BaseAdapter {
    private List<ListItem> items;
    private LayoutInflater mInflater;
    private ListItem.OnItemClickListener onItemClickListener;

    public TeamScheduleAdapter(Context context, List<ListItem> list, ListItem.OnItemClickListener onItemClickListener) {
        if (RedirectProxy.redirect("TeamScheduleAdapter(android.content.Context,java.util.List,com.huawei.welink.calendar.model.manager.team.adapter.ListItem$OnItemClickListener)", new Object[]{context, list, onItemClickListener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.items = list;
        this.mInflater = LayoutInflater.from(context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return redirect.result;
        }
        // Positions outside 0 to getCount() - 1 throw from List.get.
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return ((Long) redirect.result).longValue();
        }
        // The position doubles as the id, so an item's id changes whenever it moves in the list.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{new Integer(i), view, viewGroup}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_TeamScheduleAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        // The convert view is handed to the row, so the row can reuse it rather than inflate anew.
        // The listener is set again on every call, so whichever row is currently shown carries it.
        View view2 = this.items.get(i).getView(view, this.mInflater);
        this.items.get(i).setOnItemClickListener(this.onItemClickListener);
        return view2;
    }




}
