/*
 * Lists four access levels as selectable rows, each with a title, a description and a mark on the
 * currently selected level. The constructor builds the level list once from
 * TeamMemberAdapter.SubscribeAccess, ordered from 3 down to 0. setSelectedAccess picks which level
 * is marked. A row click hands that row's level, not its position, to the registered listener.
 * Each getView call inflates a fresh row and binds it from the list.
 */
package com.huawei.welink.calendar.model.manager.team.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.util.font.FontSizeManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

public class PrivilegesAdapter extends BaseAdapter {
    private Context context;
    private OnItemClickListener listener;
    /**
     * Starts at 0, so until setSelectedAccess is called the row for level 0 is the one marked. It
     * is compared with Privilege.access, not with a position.
     */
    private int selectedAccess;
    /**
     * These three view fields hold the views of the most recently built row only; each getView
     * call overwrites them.
     */
    private ImageView selectedIcon;
    private TextView subtitleView;
    private TextView titleView;

    /**
     * One row's data: the level passed to the listener on click, plus the two texts shown.
     */
    public static class Privilege {
        public int access;
        public String subtitle;
        public String title;

        Privilege() {
            boolean isSupport = RedirectProxy.redirect("PrivilegesAdapter$Privilege()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_PrivilegesAdapter$Privilege$PatchRedirect).isSupport;
        }
    }

    private List<Privilege> privileges;

    public interface OnItemClickListener {
        /**
         * Receives the clicked row's access level, from 0 to 3, not its list position.
         */
        void onItemClick(int i);
    }

    public PrivilegesAdapter(Context context) {
        RedirectProxy.Result result = RedirectProxy.redirect("PrivilegesAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_PrivilegesAdapter$PatchRedirect);
        if (!result.isSupport) {
            this.context = context;
            this.privileges = new ArrayList<>();
            // Levels are added in descending order, so position 0 holds level 3 and position 3
            // holds level 0; for example, position 1 maps to level 2.
            for (int access = 3; access >= 0; access--) {
                Privilege privilege = new Privilege();
                privilege.access = access;
                // getAccess is called once for the title and again for the description of the same
                // level.
                privilege.title = TeamMemberAdapter.SubscribeAccess.getAccess(context, access).title;
                privilege.subtitle = TeamMemberAdapter.SubscribeAccess.getAccess(context, access).description;
                this.privileges.add(privilege);
            }
        }
    }

    /**
     * Only stores the level; rows already on screen keep their mark until getView builds them
     * again.
     */
    public void setSelectedAccess(int access) {
        RedirectProxy.Result result = RedirectProxy.redirect("setSelectedAccess(int)", new Object[]{new Integer(access)}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_PrivilegesAdapter$PatchRedirect);
        if (!result.isSupport) {
            this.selectedAccess = access;
        }
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_PrivilegesAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Four, since the constructor fills the list once and nothing else in the adapter changes
        // it.
        return this.privileges.size();
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_PrivilegesAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return this.privileges.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_PrivilegesAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Long) result.result).longValue();
        }
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{new Integer(position), convertView, parent}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_PrivilegesAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // convertView is not used; every call inflates a new row that takes its layout params from
        // parent but is not added to it.
        View v = LayoutInflater.from(this.context).inflate(R.layout.calendar_dialog_privilege_item, parent, false);
        this.titleView = (TextView) v.findViewById(R.id.menu_title);
        // The size from FontSizeManager is applied in pixels.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getTitleTextSize());
        this.subtitleView = (TextView) v.findViewById(R.id.menu_subtitle);
        this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeManager.getInstance().getSubtitleTextSize());
        this.selectedIcon = (ImageView) v.findViewById(R.id.iv_selected);
        // Declared final so the click listener below can capture this row's entry.
        final Privilege privilege = this.privileges.get(position);
        this.titleView.setText(privilege.title);
        this.subtitleView.setText(privilege.subtitle);
        // A gone icon takes no space in the row.
        if (privilege.access == this.selectedAccess) {
            this.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            this.selectedIcon.setVisibility(View.GONE);
        }
        // The listener field is read at click time, so a listener set after the row is built still
        // receives the click; with none set, the click is ignored.
        v.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("PrivilegesAdapter$1(com.huawei.welink.calendar.model.manager.team.adapter.PrivilegesAdapter,com.huawei.welink.calendar.model.manager.team.adapter.PrivilegesAdapter$Privilege)", new Object[]{PrivilegesAdapter.this, privilege}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_PrivilegesAdapter$1$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                RedirectProxy.Result result = RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_PrivilegesAdapter$1$PatchRedirect);
                if (!result.isSupport && PrivilegesAdapter.this.listener != null) {
                    PrivilegesAdapter.this.listener.onItemClick(privilege.access);
                }
            }
        });
        return v;
    }

    /**
     * Replaces any earlier listener; null stops click reports.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (RedirectProxy.redirect("setOnItemClickListener(com.huawei.welink.calendar.model.manager.team.adapter.PrivilegesAdapter$OnItemClickListener)", new Object[]{listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_adapter_PrivilegesAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.listener = listener;
    }




}
