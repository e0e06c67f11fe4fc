/*
 * Backs the private chat target picker list. It holds a full attendee list, filters it into
 * filteredList by a search keyword, and binds each filtered entry to an AttendeeViewHolder.
 * updateAudienceList replaces the data and reruns the filter with the last keyword. The filter's
 * results are applied on the global handler, which then reports the result to the listener and
 * refreshes all rows. Row clicks go through ItemClickListener, which reads filteredList and
 * searchListener directly, sets the private chat target and redraws so bindPrivateSelection moves
 * the check mark. Subclasses can change the header entry, the group-row check and the description
 * line.
 */
package com.huawei.chat.view.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.imchat.ImChatManager;
import com.huawei.cloudlink.permission.R;
import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.util.ChatTargetUtil;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.constant.LanguageManager;
import com.huawei.hwmconf.presentation.model.HeadPortraitDownloadType;
import com.huawei.hwmconf.presentation.model.LanguageModel;
import com.huawei.hwmconf.presentation.util.DeviceTypeUtil;
import com.huawei.hwmconf.presentation.util.ParticipantFilterUtil;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class AttendeeSelectAdapter extends RecyclerView.Adapter<AttendeeViewHolder> implements Filterable {
    private static final String logTag = AttendeeSelectAdapter.class.getSimpleName();

    /**
     * Last keyword applied by the filter, reused by updateAudienceList so new data keeps the
     * current search.
     */
    private String searchKeyword = "";
    /**
     * Unfiltered source list; it is locked on itself while it is copied in or filtered off the
     * main thread.
     */
    private final List<AttendeeInfo> audienceList = new ArrayList<>();
    /**
     * Rows actually shown; package-private because ItemClickListener indexes into it by adapter
     * position.
     */
    final List<AttendeeInfo> filteredList = new ArrayList<>();
    /**
     * May be null; then search results are not reported and clicks change nothing.
     */
    OnItemSelectListener searchListener;

    public AttendeeSelectAdapter(OnItemSelectListener listener) {
        this.searchListener = listener;
    }

    /**
     * 外部标签是否隐藏
     * */
    private boolean isHideExternalLabel() {
        return ConfUI.getHideExternalLabelHandle().onHideExternalLabelEvent();
    }

    @NonNull
    private View.OnClickListener createItemClickListener(AttendeeViewHolder holder) {
        // One listener per holder; it reads the position at click time, so a recycled holder still
        // hits the row it now shows.
        return new ItemClickListener(this, holder);
    }

    /**
     * 绑定是否是网络研讨观众的逻辑封装
     * return, 是否是网络研讨观众
     * */
    private boolean isWebinarAudience() {
        // True only when the conference is a webinar and the local user is an audience member;
        // used to keep the external label hidden.
        return ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR &&
                NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
    }

    /**
     * 设置头像
     *
     * param holder
     * @param info 与会者对象
     */
    private void bindAvatar(@NonNull AttendeeViewHolder holder, AttendeeInfo info) {
        // The tag marks which attendee this view now shows, so a late avatar result for a recycled
        // holder is dropped.
        holder.avatarView.setTag(info);
        // The group entry gets a fixed icon and no avatar lookup.
        if (isDeptItem(info)) {
            holder.avatarView.setImageDrawable(AppCompatResources.getDrawable(Utils.getResContext(),
                    R.mipmap.hwmconf_contact_item_dept));
        } else {
            ConfUI.setHeadPortraitDownloadType(HeadPortraitDownloadType.DOWNLOAD_WHEN_NO_CACHE);
            // Queries the avatar off the main thread and applies it on the main thread. RxJava's
            // fromCallable signals a null bitmap as an error, so a null result also falls back to
            // the default drawable.
            Observable.fromCallable(() ->
                            ConfUI.getQueryContactInfoStrategy().queryContactAvatar(info.getUserUuid(),
                                    info.getThirdAccount(), info.getNumber())).
                    subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe((Bitmap bitmap) -> {
                        // Applies the bitmap only if the holder was not rebound to another
                        // attendee in the meantime.
                        if (holder.avatarView.getTag() == info) {
                            holder.avatarView.setImageBitmap(bitmap);
                        }
                    },
                    throwable -> {
                        // 加载失败，直接显示默认图片
                        HCLog.error(logTag, "set avatarImg failed");
                        if (holder.avatarView.getTag() == info) {
                            holder.avatarView.setImageDrawable(new CircleHeaderDefaultDrawable(Utils.getApp(),
                                    info.getPinyin(), info.getName()));
                        }
                    });
        }
    }

    /**
     * 设置设备类型图标抽离方法
     *
     *  param holder
     * @param info
     */
    private void bindDeviceIcon(@NonNull AttendeeViewHolder holder, AttendeeInfo info) {
        if (info == null) {
            return;
        }
        // -1 means there is no icon for this device type, so the icon view is hidden rather than
        // left with a recycled image.
        int deviceIcon = DeviceTypeUtil.getDeviceTypeIcon(info.getClientDeviceType());
        if(deviceIcon == -1){
            holder.deviceIcon.setVisibility(View.GONE);
        }else {
            holder.deviceIcon.setVisibility(View.VISIBLE);
            holder.deviceIcon.setImageResource(deviceIcon);
        }
    }

    /**
     * 设置外部标签抽离方法
     *
     *  param holder
     * @param info
     */
    private void bindExternalLabel(@NonNull AttendeeViewHolder holder, AttendeeInfo info) {
        // Hidden by default, so a recycled row never keeps a stale label. Anonymous attendees
        // always show it. Otherwise it shows only when the local org id is known, differs from the
        // attendee's org id, and the local user is not a webinar audience member.
        holder.externalLabelView.setVisibility(View.GONE);
        if(info != null && !isHideExternalLabel()){
            if(info.getIsAnonymous()) {
                holder.externalLabelView.setVisibility(View.VISIBLE);
            }else {
                String orgId = ImChatManager.getInstance().getOrgId();
                if(TextUtils.isEmpty(orgId)){
                    // Without a local org id there is nothing to compare against, so the label
                    // stays hidden.
                    return;
                }
                holder.externalLabelView.setVisibility(orgId.equals(info.getOrgId()) || isWebinarAudience() ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * 设置名称名称抽离方法
     *
     * @param holder
     * @param info 与会者对象
     */
    private void bindName(@NonNull AttendeeViewHolder holder, AttendeeInfo info) {
        // Falls back to the number when the name is empty.
        String name = TextUtils.isEmpty(info.getName()) ? info.getNumber() : info.getName();
        holder.nameView.setText(name);
        TextViewUtil.bindFullText(holder.nameView, name);
        ConfUI.getInstance().getiThmeHandle().setThemeFont(holder.nameView);
        // Attendees who have left get the dimmer color resource; everyone else gets the normal
        // one.
        int attendeeStateColor = info.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED ?
                holder.nameView.getResources().getColor(R.color.hwmconf_color_normal_three) :
                holder.nameView.getResources().getColor(R.color.hwmconf_color_normal_two);
        holder.nameView.setTextColor(attendeeStateColor);
    }

    /**
     * 设置选中状态抽离方法
     *
     * @param holder
     * @param info 与会者对象
     */
    private void bindPrivateSelection(@NonNull AttendeeViewHolder holder, AttendeeInfo info) {
        // The check mark is shown only on the entry equal to the current private chat target.
        boolean isPrivateChatTarget = PrivateChatManager.INSTANCE.getPrivateChatTarget().equals(info);
        holder.selectedIcon.setVisibility(isPrivateChatTarget ? View.VISIBLE : View.GONE);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Android runs performFiltering on the Filter's worker
        // thread and publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // Uses the same lock as updateAudienceList, so the list is not replaced while it
                // is being filtered.
                synchronized (audienceList) {
                    results.values = ParticipantFilterUtil.filterAudienceList(audienceList, charSequence);
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Applies the result later on the global handler rather than inline.
                ConfMsgHandler.getInstance().getGlobalHandler().post(() -> applyFilterResults(charSequence, filterResults));
            }

            private void applyFilterResults(CharSequence charSequence, FilterResults filterResults) {
                searchKeyword = charSequence.toString();
                filteredList.clear();
                if (filterResults != null && filterResults.values != null) {
                    filteredList.addAll((List<AttendeeInfo>) filterResults.values);
                }
                // With a non-blank keyword and a source list that starts with the group entry, the
                // header item is removed so it cannot appear as a search hit. Example: keyword " "
                // trims to empty, so the header stays.
                boolean hasHeader = !TextUtils.isEmpty(searchKeyword.trim()) &&
                        !audienceList.isEmpty() &&
                        isDeptItem(audienceList.get(0));
                if (hasHeader) {
                    filteredList.remove(getHeaderItem());
                }
                if (null != searchListener) {
                    // Reports whether this search produced no rows.
                    searchListener.onSearchResult(filteredList.isEmpty());
                }
                // Full refresh, because any number of rows may have changed.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * 获取头部item，子类可重写
     * @return
     */
    protected ChatItem getHeaderItem() {
        // The default header is the everyone chat item; WaitingRoomAdapter returns the
        // waiting-room all-staff item instead.
        return PrivateChatManager.INSTANCE.getEveryone();
    }

    /**
     * 设置是否是部门状态的抽离方法，可由子类重写该方法进行修改
     */
    protected void bindDeptState(@NonNull AttendeeViewHolder holder, AttendeeInfo info) {
        // The group row shows only the everyone text; other rows show only the center container
        // with name and details.
        boolean isDept = isDeptItem(info);
        holder.centerContainer.setVisibility(isDept ? View.GONE : View.VISIBLE);
        holder.everyoneView.setVisibility(isDept ? View.VISIBLE : View.GONE);
    }

    /**
     * 是部门 则是true，否则为false
     * @param info
     * @return
     */
    protected boolean isDeptItem(AttendeeInfo info) {
        return ChatTargetUtil.isEveryone(info);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendeeViewHolder holder, int position) {
        // Ignores positions outside filteredList and null entries, and leaves the holder as it
        // was.
        if (position < 0 || position > filteredList.size() - 1) {
            return;
        }
        AttendeeInfo info = filteredList.get(position);
        if (info == null) {
            return;
        }
        // Every part of the row is rebound on each call because holders are reused for different
        // attendees.
        bindDeptState(holder, info);
        // 设置名称名称
        bindName(holder, info);
        // 设置角色/ 语言
        bindDescription(holder, info);
        // 设置外部标签
        bindExternalLabel(holder, info);
        // 设置选中状态
        bindPrivateSelection(holder, info);
        // 头像
        bindAvatar(holder, info);
        // 设备图标
        bindDeviceIcon(holder, info);
    }

    @NonNull
    @Override
    public AttendeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout for all rows, which matches the single type from getItemViewType.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_private_chat_select_item, parent, false);

        AttendeeViewHolder holder = new AttendeeViewHolder(itemView);
        holder.itemView.setOnClickListener(createItemClickListener(holder));

        return holder;
    }

    /**
     *设置角色、语言等标识的抽离方法
     *
     *  param holder
     * @param info 与会者对象
     */
    protected void bindDescription(@NonNull AttendeeViewHolder holder, AttendeeInfo info) {
        // Attendees who have left get the red color and others the dimmer normal color. The color
        // is set even when the text ends up hidden.
        int descriptionColor = info.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED ?
                Utils.getApp().getResources().getColor(R.color.hwmconf_red) :
                Utils.getApp().getResources().getColor(R.color.hwmconf_color_normal_three);
        String description = "";
        // Only in-conference attendees get a description. For any other state the text stays empty
        // and the view is hidden.
        if (info.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            String me = info.getIsSelf() ? Utils.getResContext().getString(R.string.hwmconf_participant_me) : "";
            InterpreterInfo simultItpInfo = info.getInterpreInfo();
            ConfRole role = info.getRole();
            String roleDescription = "";
            if (ConfRole.ROLE_COHOST == role) {
                roleDescription = Utils.getResContext().getString(R.string.hwmconf_co_host);
            }
            if (ConfRole.ROLE_HOST == role) {
                roleDescription = Utils.getResContext().getString(R.string.hwmconf_is_chairman);
            }
            String roleDot = "";
            // A separator is added only between two non-empty parts. Example: a self co-host with
            // a confirmed interpreter gives me + " | " + co-host + " | " + interpreter label and
            // language name, while a plain attendee gives an empty string.
            if (StringUtil.isNotEmpty(me) && StringUtil.isNotEmpty(roleDescription)) {
                roleDot = " | ";
            }
            roleDescription = me + roleDot + roleDescription;
            String simultInterpreter = "";
            if ((null != simultItpInfo) && simultItpInfo.getHasConfirm()) {
                // The interpreter part needs a confirmed interpreter and a known language for the
                // speaking channel.
                LanguageModel model = LanguageManager.findLanguageByCode(simultItpInfo.getSpeakChannel());
                if (model != null) {
                    simultInterpreter = Utils.getResContext().getString(R.string.hwmconf_interpreter) + model.getLanguageName();
                }
            }
            String simultInterpreterDot = "";
            if (StringUtil.isNotEmpty(roleDescription) && StringUtil.isNotEmpty(simultInterpreter)) {
                simultInterpreterDot = " | ";
            }
            description = roleDescription + simultInterpreterDot + simultInterpreter;
        }
        holder.descriptionView.setVisibility(StringUtil.isEmpty(description) ? View.GONE : View.VISIBLE);
        holder.descriptionView.setTextColor(descriptionColor);
        holder.descriptionView.setText(description);
    }

    /**
     * 更新观众列表
     *
     * @param audience 新的观众列表
     */
    public void updateAudienceList(List<AttendeeInfo> audience) {
        // A null list is ignored and the old data is kept.
        if (audience != null) {
            synchronized (this.audienceList) {
                this.audienceList.clear();
                this.audienceList.addAll(audience);
            }
            // Reruns the last keyword so the shown rows follow the new data.
            getFilter().filter(searchKeyword);
        }
    }

    /**
     * 点击回调
     */
    public interface OnItemSelectListener {
        /**
         * 选中item
         *
         * @param item 与会者信息
         */
        void onItemClicked(AttendeeInfo item);

        /**
         * 搜索字符是否有搜索结果
         *
         * param isNullResult true:没有搜索结果
         */
        void onSearchResult(boolean isNullResult);
    }

    @Override
    public int getItemViewType(int position) {
        // All items use a single row type.
        return 0;
    }
}
