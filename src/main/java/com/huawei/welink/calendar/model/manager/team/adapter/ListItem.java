/*
 * Builds or recycles the row view for one list entry, using a holder kept in the view's tag.
 * getView inflates getLayout() and asks the subclass for a holder when no reusable view fits;
 * otherwise it hands the existing tag back to setHolder. It then wires a click that reports this
 * item to the listener, and lets initHolderData bind the data. Subclasses supply the layout, the
 * holder class, and the holder setup and binding steps.
 */
package com.huawei.welink.calendar.model.manager.team.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public abstract class ListItem {

    /**
     * Read when a click happens, not when the view is built, so it can be set after getView; null
     * means clicks are dropped.
     */
    private OnItemClickListener listener;

    final View getView(View convertView, LayoutInflater inflater) {
        View view;
        // When the redirect reports support, its result is returned and none of the body below
        // runs.
        RedirectProxy.Result result = RedirectProxy.redirect("getView(android.view.View,android.view.LayoutInflater)", new Object[]{convertView, inflater}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_ListItem$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // A recycled view is reused only when its holder has the expected type
        if (convertView == null || convertView.getTag().getClass() != getHolderClass()) {
            view = inflater.inflate(getLayout(), null);
            // The holder must be the tag before initHolder runs; a fresh view gets
            // setHolder(null).
            view.setTag(setHolder(null));
            initHolderView(view);
        } else {
            view = convertView;
            setHolder((BaseHolder) view.getTag());
        }
        // A new listener is set on every call and replaces any left on a recycled view, so clicks
        // report the item that bound the view last.
        view.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("ListItem$1(com.huawei.welink.calendar.model.manager.team.adapter.ListItem)", new Object[]{ListItem.this}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_ListItem$1$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                RedirectProxy.Result result = RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_ListItem$1$PatchRedirect);
                if (!result.isSupport && ListItem.this.listener != null) {
                    ListItem.this.listener.onItemClick(ListItem.this);
                }
            }
        });
        // Runs after the holder is in place on both paths, so it can fill the holder's views.
        initHolderData();
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(ListItem listItem);
    }

    /**
     * An inner class, so each holder keeps a reference to the ListItem that created it.
     */
    public class BaseHolder {
        BaseHolder() {
            boolean isSupport = RedirectProxy.redirect("ListItem$BaseHolder(com.huawei.welink.calendar.model.manager.team.adapter.ListItem)", new Object[]{ListItem.this}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_ListItem$BaseHolder$PatchRedirect).isSupport;
        }
    }

    public ListItem() {
        boolean isSupport = RedirectProxy.redirect("ListItem()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_ListItem$PatchRedirect).isSupport;
    }

    final void setOnItemClickListener(OnItemClickListener listener) {
        RedirectProxy.Result result = RedirectProxy.redirect("setOnItemClickListener(com.huawei.welink.calendar.model.manager.team.adapter.ListItem$OnItemClickListener)", new Object[]{listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_ListItem$PatchRedirect);
        if (!result.isSupport) {
            this.listener = listener;
        }
    }

    public abstract void initHolderData();

    /**
     * Called with null after a fresh inflate, where the returned holder becomes the view tag.
     * Called with the tag of a reused view, where the return value is ignored.
     */
    public abstract BaseHolder setHolder(BaseHolder holder);

    public abstract Class getHolderClass();

    public abstract int getLayout();

    public abstract void initHolderView(View view);
}
