/*
 * Shows a scrolling list of subtitle records, each row holding the speaker's avatar, name, time
 * and text. Records reach mItems one at a time from SubtitlesManager through
 * onSubtitleRecordNotify, or all at once through setListData, and onBindViewHolder reads them back
 * by position. Avatars are resolved from the conference attendee found by user id: a device-type
 * icon, a fixed phone icon, a local cached picture, or an avatar queried off the main thread that
 * is applied only if the row still shows that attendee. The RecyclerView needed for auto-scrolling
 * is known only after the adapter is attached. Every method first asks RedirectProxy whether to
 * take over, and returns early with its result when isSupport is set.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmbiz.contact.api.impl.HeadPortraitInfoImpl;
import com.huawei.hwmbiz.eventbus.HeadPortraitUpdatePath;
import com.huawei.hwmchat.util.ChatTimeFormatter;
import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmcommonui.utils.colorpick.ColorPicker;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.model.HeadPortraitDownloadType;
import com.huawei.hwmconf.presentation.model.SubtitlesRecordModel;
import com.huawei.hwmconf.presentation.util.DeviceTypeUtil;
import com.huawei.hwmconf.presentation.util.HeadPortraitUtil;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PhoneNumUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Acts both as the list adapter and as a SubtitlesManager listener, so new records feed straight
 * into the displayed list.
 */
public class SubtitlesRecordAdapter extends RecyclerView.Adapter<SubtitlesRecordAdapter.SubtitlesRecordHolder> implements SubtitlesManager.Listener {
    private static final String TAG = SubtitlesRecordAdapter.class.getSimpleName();

    /**
     * Backing list of rows in display order; position n in the RecyclerView is element n here.
     */
    private List<SubtitlesRecordModel> mItems;
    /**
     * Null until onAttachedToRecyclerView runs, and isLocatedAtBottom treats null as not at the
     * bottom, so no auto-scroll happens before attachment.
     */
    private RecyclerView mRecyclerView;
    /**
     * Attendee keys (user uuid followed by device type value) for which an avatar query has
     * already been started; it keeps a row with a local avatar from querying again on every bind.
     */
    private Set<String> headPortraitRecord;
    /**
     * Used in setTimestamp to reach resources for time formatting.
     */
    private Context mContext;

    public SubtitlesRecordAdapter(Context context) {
        if (RedirectProxy.redirect("SubtitlesRecordAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
            return;
        }
        mItems = new ArrayList<>();
        headPortraitRecord = new HashSet<>();
        mContext = context;
    }

    /**
     * Caches the four views of one row so binding does not repeat findViewById lookups.
     */
    public static class SubtitlesRecordHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView timestamp;
        public TextView content;

        public SubtitlesRecordHolder(@NonNull View itemView) {
            super(itemView);
            if (RedirectProxy.redirect("SubtitlesRecordAdapter$SubtitlesRecordHolder(android.view.View)", new Object[]{itemView}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$SubtitlesRecordHolder$PatchRedirect).isSupport) {
                return;
            }
            avatar = itemView.findViewById(R.id.subtitles_record_avatar);
            name = itemView.findViewById(R.id.subtitles_record_name);
            timestamp = itemView.findViewById(R.id.subtitles_record_timestamp);
            content = itemView.findViewById(R.id.subtitles_record_content);
        }

        public static SubtitlesRecordHolder obtain(ViewGroup parent) {
            RedirectProxy.Result result = RedirectProxy.redirect("obtain(android.view.ViewGroup)", new Object[]{parent}, null, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$SubtitlesRecordHolder$PatchRedirect);
            if (result.isSupport) {
                return (SubtitlesRecordHolder) result.result;
            }
            // Inflates with attachToRoot false, because the RecyclerView attaches row views
            // itself.
            return new SubtitlesRecordHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hwmconf_subtitles_record_item, parent, false));
        }
    }

    @Override
    public void onSubtitleRecordNotify(SubtitlesRecordModel subtitlesRecordModel) {
        if (RedirectProxy.redirect("onSubtitleRecordNotify(com.huawei.hwmconf.presentation.model.SubtitlesRecordModel)", new Object[]{subtitlesRecordModel}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The new record always goes to the end of the list, so the newest subtitle is the last
        // row.
        mItems.add(subtitlesRecordModel);
        // The check runs before notifyDataSetChanged, so it reads the scroll position of the list
        // as laid out before the new row appears; the list follows new records only if the user
        // was already at the bottom, and a user reading older rows is left where they are.
        if (isLocatedAtBottom()) {
            mRecyclerView.smoothScrollToPosition(getItemCount() - 1);
        }
        // Redraws all rows instead of inserting one; every visible row is rebound, which runs
        // setAvatar again for each.
        notifyDataSetChanged();
    }

    @Override
    public void onRealTimeSubtitleInfoNotify(RealTimeSubtitle realTimeSubtitle, List<RealTimeSubtitle> historySubtitle) {
        if (RedirectProxy.redirect("onRealTimeSubtitleInfoNotify(com.huawei.hwmsdk.model.result.RealTimeSubtitle,java.util.List)", new Object[]{realTimeSubtitle, historySubtitle}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
            return;
        }
        //忽略此回调
    }

    /**
     * Replaces the whole list with the given records; they are copied into mItems, so later
     * changes to the caller's list do not reach the adapter, and models must not be null because
     * addAll rejects null.
     */
    public void setListData(List<SubtitlesRecordModel> models) {
        if (RedirectProxy.redirect("setListData(java.util.List)", new Object[]{models}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
            return;
        }
        mItems.clear();
        mItems.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Forgets which attendees already had an avatar query, so the next bind of each row queries
     * again; the subtitle rows themselves stay.
     */
    public void clearRecord() {
        if (RedirectProxy.redirect("clearRecord()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (headPortraitRecord != null) {
            headPortraitRecord.clear();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (RedirectProxy.redirect("onAttachedToRecyclerView(androidx.recyclerview.widget.RecyclerView)", new Object[]{recyclerView}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
            return;
        }
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps the view so onSubtitleRecordNotify can scroll it and isLocatedAtBottom can measure
        // it.
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemCount()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        return mItems.size();
    }

    @Override
    @NonNull
    public SubtitlesRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateViewHolder(android.view.ViewGroup,int)", new Object[]{parent, new Integer(viewType)}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect);
        if (result.isSupport) {
            return (SubtitlesRecordHolder) result.result;
        }
        return SubtitlesRecordHolder.obtain(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SubtitlesRecordHolder holder, int position) {
        if (RedirectProxy.redirect("onBindViewHolder(com.huawei.hwmconf.presentation.adapter.SubtitlesRecordAdapter$SubtitlesRecordHolder,int)", new Object[]{holder, new Integer(position)}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Guards against a position past the end or a null record, either of which leaves the row
        // showing whatever it last held.
        if (position >= mItems.size() || mItems.get(position) == null) {
            return;
        }
        SubtitlesRecordModel model = mItems.get(position);
        if (model == null) {
            return;
        }
        setAvatar(holder, model);
        setName(holder, model);
        setTimestamp(holder, model);
        setSubtitlesMessage(holder, model);

        // The name is capped at 0.54 of the screen width; for a 1080 px wide screen the cast gives
        // 583 px, leaving room for the timestamp on the same line.
        int screenWidth = LayoutUtil.getScreenWidth(Utils.getResContext());
        holder.name.setMaxWidth((int)(screenWidth * 0.54)); // 名字最大显示宽度为屏幕宽度的0.54倍
    }

    /**
     * Picks the avatar in order: device-type icon if the type is known, else a blue icon for a
     * phone number, else a default drawable when there is no uuid, else the local picture plus, at
     * most once per attendee key when a local picture exists, an asynchronous query.
     */
    private void setAvatar(@NonNull SubtitlesRecordHolder holder, SubtitlesRecordModel model) {
        if (RedirectProxy.redirect("setAvatar(com.huawei.hwmconf.presentation.adapter.SubtitlesRecordAdapter$SubtitlesRecordHolder,com.huawei.hwmconf.presentation.model.SubtitlesRecordModel)", new Object[]{holder, model}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
            return;
        }
        // If the user id no longer maps to an attendee, the avatar is left unchanged, so a
        // recycled row can keep the previous speaker's image.
        AttendeeInfo attendee = NativeSDK.getConfStateApi().getAttendeeByUserId(model.getUserId());
        if (attendee == null) {
            return;
        }
        // Built from uuid and device type, so the same user joined from two device types is
        // tracked as two entries.
        String attendeeIndex = getAttendeeIndex(attendee);
        // A return of -1 means the device type is unknown; any other value is used directly as a
        // drawable resource.
        int deviceTypeHead = DeviceTypeUtil.getDeviceTypeHead(attendee.getClientDeviceType());
        // The uuid tag lets the asynchronous callbacks below check that the row still belongs to
        // this attendee before they overwrite its image.
        holder.avatar.setTag(attendee.getUserUuid());
        if (deviceTypeHead == -1) {
            // 设备未知
            if (attendee.getNumber() != null && PhoneNumUtil.checkFormatPhone(attendee.getNumber())) {
                holder.avatar.setImageResource(R.drawable.hwmconf_participant_header_blue);
            } else {
                if (TextUtils.isEmpty(attendee.getUserUuid())) {
                    if (holder.avatar != null) {
                        holder.avatar.setImageDrawable(new CircleHeaderDefaultDrawable(Utils.getApp(), attendee.getPinyin(), model.getName()));
                    }
                } else {
                    // When a local picture was shown and this attendee key is already recorded, a
                    // query has been started before, so binding stops here; without a local
                    // picture the query is started on every bind.
                    if (setLocalAvatar(holder, attendee)) {
                        if (headPortraitRecord.contains(attendeeIndex)) {
                            return;
                        }
                    }
                    // Recorded before the query finishes, so a failed query still counts as done
                    // until clearRecord runs.
                    headPortraitRecord.add(attendeeIndex);
                    // Sets a global download mode on ConfUI before the query, so it affects other
                    // avatar queries made through ConfUI as well.
                    ConfUI.setHeadPortraitDownloadType(HeadPortraitDownloadType.DOWNLOAD_WHEN_NO_CACHE);
                    Observable.fromCallable(() -> {
                        RedirectProxy.Result result = RedirectProxy.redirect("lambda$setAvatar$0(com.huawei.hwmsdk.model.result.AttendeeInfo)", new Object[]{attendee}, null, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect);
                        if (result.isSupport) {
                            return (Bitmap) result.result;
                        }
                        // Runs on the subscription thread given below, not on the main thread,
                        // because the contact query may block.
                        return ConfUI.getQueryContactInfoStrategy().queryContactAvatar(attendee.getUserUuid(), attendee.getThirdAccount(), attendee.getNumber());
                    })
                            .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bitmap -> {
                                // Runs on the main thread because of observeOn, so the view
                                // updates inside are done on the UI thread.
                                if (RedirectProxy.redirect("lambda$setAvatar$1(com.huawei.hwmconf.presentation.adapter.SubtitlesRecordAdapter$SubtitlesRecordHolder,com.huawei.hwmsdk.model.result.AttendeeInfo,android.graphics.Bitmap)", new Object[]{holder, attendee, bitmap}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
                                    return;
                                }
                                // The queried bitmap is shown only after the theme color pick
                                // succeeds; the picked color itself is not applied.
                                ColorPicker.pickThemeColor(bitmap, new HwmCallback<Integer>() {
                                    {
                                        RedirectProxy.redirect("SubtitlesRecordAdapter$1(com.huawei.hwmconf.presentation.adapter.SubtitlesRecordAdapter,com.huawei.hwmconf.presentation.adapter.SubtitlesRecordAdapter$SubtitlesRecordHolder,com.huawei.hwmsdk.model.result.AttendeeInfo,android.graphics.Bitmap)", new Object[]{SubtitlesRecordAdapter.this, holder, attendee, bitmap}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$1$PatchRedirect);
                                    }

                                    @Override
                                    public void onSuccess(Integer color)
                                    {
                                        if (RedirectProxy.redirect("onSuccess(java.lang.Integer)", new Object[]{color}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$1$PatchRedirect).isSupport) {
                                            return;
                                        }
                                        // A recycled holder may now show another attendee; the tag
                                        // comparison drops a late result for the wrong row.
                                        if (holder.avatar != null && attendee.getUserUuid().equals(holder.avatar.getTag())) {
                                            holder.avatar.setImageBitmap(bitmap);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String errorDesc) {
                                        if (RedirectProxy.redirect("onFailed(int,java.lang.String)", new Object[]{new Integer(errorCode), errorDesc}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$1$PatchRedirect).isSupport) {
                                            return;
                                        }
                                        // On failure the row keeps the image it already had, the
                                        // local picture or default drawable set earlier.
                                        HCLog.error(TAG,"pick theme color failed");
                                    }
                                });

                            }, throwable -> {
                                if (RedirectProxy.redirect("lambda$setAvatar$2(com.huawei.hwmconf.presentation.adapter.SubtitlesRecordAdapter$SubtitlesRecordHolder,com.huawei.hwmsdk.model.result.AttendeeInfo,com.huawei.hwmconf.presentation.model.SubtitlesRecordModel,java.lang.Throwable)", new Object[]{holder, attendee, model, throwable}, null, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
                                    return;
                                }
                                // On a query error the row falls back to the initials-style
                                // default drawable, again only if the row still belongs to this
                                // attendee.
                                if (holder.avatar != null && attendee.getUserUuid().equals(holder.avatar.getTag())) {
                                    holder.avatar.setImageDrawable(new CircleHeaderDefaultDrawable(Utils.getApp(),
                                            attendee.getPinyin(), model.getName()));
                                }
                            });
                }
            }
        } else {
            // Known device types skip every picture lookup and show the type icon.
            holder.avatar.setImageResource(deviceTypeHead);
        }
    }

    /**
     * Returns true only when a local avatar path was found and its bitmap set; false means the
     * default drawable was shown or there was no image view.
     */
    private boolean setLocalAvatar(SubtitlesRecordHolder holder, AttendeeInfo attendee) {
        RedirectProxy.Result result = RedirectProxy.redirect("setLocalAvatar(com.huawei.hwmconf.presentation.adapter.SubtitlesRecordAdapter$SubtitlesRecordHolder,com.huawei.hwmsdk.model.result.AttendeeInfo)", new Object[]{holder, attendee}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        if (holder.avatar == null) {
            HCLog.error(TAG, "avatarImg is null");
            return false;
        }
        // Blocks the calling thread, here the bind on the main thread, for at most 200 ms; on
        // timeout the fallback emits an empty path, which takes the default-drawable branch below.
        String path =  HeadPortraitInfoImpl.getInstance(Utils.getApp()).getAvatarPathLocal(attendee.getUserUuid())
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .timeout(200, TimeUnit.MILLISECONDS, Observable.just(""))
                .blockingFirst();
        // An empty path, whether none was stored or the lookup timed out, shows the default
        // drawable built from pinyin and name.
        if (TextUtils.isEmpty(path)) {
            holder.avatar.setImageDrawable(new CircleHeaderDefaultDrawable(Utils.getApp(),
                    attendee.getPinyin(), attendee.getName()));
            return false;
        }
        // The decoded bitmap is set without a null check on the result of decoding.
        Bitmap bitmap = HeadPortraitUtil.decodeBitmapFromHeadPath(new HeadPortraitUpdatePath(path));
        holder.avatar.setImageBitmap(bitmap);
        return true;
    }

    /**
     * Null attendee gives an empty key.
     */
    private String getAttendeeIndex(AttendeeInfo attendee) {
        RedirectProxy.Result result = RedirectProxy.redirect("getAttendeeIndex(com.huawei.hwmsdk.model.result.AttendeeInfo)", new Object[]{attendee}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (attendee == null) {
            return "";
        }
        // Concatenates without a separator; for uuid "u1" and device type value 3 the key is
        // "u13".
        return  attendee.getUserUuid() + attendee.getClientDeviceType().getValue();
    }

    private void setName(SubtitlesRecordHolder holder, SubtitlesRecordModel model) {
        if (RedirectProxy.redirect("setName(com.huawei.hwmconf.presentation.adapter.SubtitlesRecordAdapter$SubtitlesRecordHolder,com.huawei.hwmconf.presentation.model.SubtitlesRecordModel)", new Object[]{holder, model}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
            return;
        }
        holder.name.setText(model.getName());
    }

    private void setSubtitlesMessage(SubtitlesRecordHolder holder, SubtitlesRecordModel model) {
        if (RedirectProxy.redirect("setSubtitlesMessage(com.huawei.hwmconf.presentation.adapter.SubtitlesRecordAdapter$SubtitlesRecordHolder,com.huawei.hwmconf.presentation.model.SubtitlesRecordModel)", new Object[]{holder, model}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
            return;
        }
        holder.content.setText(model.getMsg());
    }

    private void setTimestamp(SubtitlesRecordHolder holder, SubtitlesRecordModel model) {
        if (RedirectProxy.redirect("setTimestamp(com.huawei.hwmconf.presentation.adapter.SubtitlesRecordAdapter$SubtitlesRecordHolder,com.huawei.hwmconf.presentation.model.SubtitlesRecordModel)", new Object[]{holder, model}, this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The record's timestamp is taken as milliseconds since the epoch, as the Date constructor
        // requires.
        Date date = new Date(model.getTimeStamp());
        Resources resource = mContext.getResources();
        holder.timestamp.setText(ChatTimeFormatter.formatChatTime(resource, date, true));
    }

    /**
     * True when the visible part reaches the end of the content; for range 2000, extent 800 and
     * offset 1200 the sum is 2000, so it is true, while offset 1100 gives 1900 and false.
     */
    public boolean isLocatedAtBottom() {
        RedirectProxy.Result result = RedirectProxy.redirect("isLocatedAtBottom()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_adapter_SubtitlesRecordAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        // Content shorter than the view also counts as at the bottom, since extent then equals
        // range with offset 0.
        return mRecyclerView != null &&
                (mRecyclerView.computeVerticalScrollExtent() +mRecyclerView.computeVerticalScrollOffset()) >= mRecyclerView.computeVerticalScrollRange();
    }

}
