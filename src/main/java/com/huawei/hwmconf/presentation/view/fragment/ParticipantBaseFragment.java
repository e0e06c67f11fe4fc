/*
 * Shows a participant action sheet for a conference attendee, with a profile header whose avatar
 * is filled in two stages: first from a locally cached path or a default drawable, then from an
 * asynchronously queried contact avatar. showParticipantBottomSheet picks or creates the profile
 * item, builds the PopupLayout once, and then configures and shows it on the UI thread according
 * to the screen orientation. Between onAttach and onDetach the fragment is registered with
 * EventBus, so avatar update events and updateHeadPortrait can swap the drawable of a popup that
 * is already open. mParticipantPopupLayout and profileItem are shared state across these paths.
 * Every method first calls RedirectProxy.redirect and returns early, or returns the redirected
 * result, when isSupport is true.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.contact.api.impl.HeadPortraitInfoImpl;
import com.huawei.hwmbiz.eventbus.HeadPortraitUpdatePath;
import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupLayout;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.utils.colorpick.ColorPicker;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.model.HeadPortraitDownloadType;
import com.huawei.hwmconf.presentation.util.DeviceTypeUtil;
import com.huawei.hwmconf.presentation.util.HeadPortraitUtil;
import com.huawei.hwmconf.presentation.view.ParticipantBaseView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PhoneNumUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ParticipantBaseFragment extends Fragment implements ParticipantBaseView {

    /**
     * Assigned in the static initializer through staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N
     * rather than at declaration, so it stays null if the redirect there reports isSupport.
     */
    private static String TAG;

    /**
     * Kept while non-null and reused by later showParticipantBottomSheet calls. It is cleared on
     * dismiss and on configuration change, so the next show constructs a fresh popup.
     */
    protected PopupLayout mParticipantPopupLayout;

    /**
     * Header row for the attendee shown in the popup. It is reset on every
     * showParticipantBottomSheet call and written asynchronously by the avatar callbacks.
     */
    private PopWindowItem profileItem;

    public ParticipantBaseFragment() {
        boolean isSupport = RedirectProxy.redirect("ParticipantBaseFragment()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport;
    }

    /**
     * Dismisses any open popup and drops the reference, so the next show rebuilds it instead of
     * reusing a layout built for the old configuration.
     */
    private void hideParticipantPopupLayout() {
        if (RedirectProxy.redirect("hideParticipantPopupLayout()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
            return;
        }
        PopupLayout popupLayout = this.mParticipantPopupLayout;
        if (popupLayout != null) {
            popupLayout.dismiss();
            this.mParticipantPopupLayout = null;
        }
    }

    /**
     * Chooses the avatar in priority order: a locally cached avatar file, then a device-type head
     * resource, then a blue phone header for a valid phone number, and finally a drawable drawn
     * from the attendee's pinyin and name.
     */
    private void setDefaultHeadPortrait(AttendeeInfo attendeeInfo) {
        if (RedirectProxy.redirect("setDefaultHeadPortrait(com.huawei.hwmsdk.model.result.AttendeeInfo)", new Object[]{attendeeInfo}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
            return;
        }
        int deviceTypeHead = DeviceTypeUtil.getDeviceTypeHead(attendeeInfo.getClientDeviceType());
        // Blocks the calling thread for at most 200 ms while the lookup runs on the sub-thread
        // scheduler. On timeout it yields the empty string, so a slow lookup falls through to the
        // default branches below.
        String avatarPath = HeadPortraitInfoImpl.getInstance(Utils.getApp()).getAvatarPathLocal(attendeeInfo.getUserUuid()).subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .timeout(200L, TimeUnit.MILLISECONDS, Observable.just("")).blockingFirst();
        if (TextUtils.isEmpty(avatarPath)) {
            if (deviceTypeHead == -1) {
                if (attendeeInfo.getNumber() != null && PhoneNumUtil.checkFormat(attendeeInfo.getNumber())) {
                    this.profileItem.setUserProfileResId(R.drawable.hwmconf_participant_header_blue);
                    return;
                } else {
                    this.profileItem.setUserProfileResId(0);
                    this.profileItem.setUserProfileDrawable(new CircleHeaderDefaultDrawable(Utils.getApp(), attendeeInfo.getPinyin(), attendeeInfo.getName()));
                    return;
                }
            }
            this.profileItem.setUserProfileResId(deviceTypeHead);
            return;
        }
        Bitmap decodeBitmapFromHeadPath = HeadPortraitUtil.decodeBitmapFromHeadPath(new HeadPortraitUpdatePath(avatarPath));
        this.profileItem.setUserProfileResId(0);
        this.profileItem.setUserProfileDrawable(new BitmapDrawable(Utils.getApp().getResources(), decodeBitmapFromHeadPath));
    }

    /**
     * Shows a default avatar immediately, then replaces it when the contact avatar query returns.
     * A null attendee or a missing profileItem leaves the header untouched.
     */
    private void setUserProfileHead(AttendeeInfo attendeeInfo) {
        if (RedirectProxy.redirect("setUserProfileHead(com.huawei.hwmsdk.model.result.AttendeeInfo)", new Object[]{attendeeInfo}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
            return;
        }
        if (attendeeInfo == null || this.profileItem == null) {
            return;
        }
        PopWindowItem headerItem = this.profileItem;
        this.profileItem.setUserProfile(true);
        setDefaultHeadPortrait(attendeeInfo);
        // Sets the download type to FORCE_DOWNLOAD globally in ConfUI before the avatar query
        // below is started.
        ConfUI.setHeadPortraitDownloadType(HeadPortraitDownloadType.FORCE_DOWNLOAD);
        // The query runs on the sub-thread scheduler and its result is delivered on the Android
        // main thread, so the profileItem updates below happen on the UI thread.
        Observable.fromCallable(() -> {
            RedirectProxy.Result redirect = RedirectProxy.redirect("lambda$setUserProfileHead$2(com.huawei.hwmsdk.model.result.AttendeeInfo)", new Object[]{attendeeInfo}, null, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect);
            return redirect.isSupport ? (Bitmap) redirect.result : ConfUI.getQueryContactInfoStrategy().queryContactAvatar(attendeeInfo.getUserUuid(), attendeeInfo.getThirdAccount(), attendeeInfo.getNumber());
        }).subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule()).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmap -> {
            if (RedirectProxy.redirect("lambda$setUserProfileHead$3(com.huawei.hwmsdk.model.result.AttendeeInfo,android.graphics.Bitmap)", new Object[]{attendeeInfo, bitmap}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
                return;
            }
            if (headerItem != this.profileItem) {
                return;
            }
            // A null bitmap means the query found no avatar, so the default portrait is chosen
            // again.
            if (bitmap == null) {
                HCLog.info(TAG, "setUserProfileHead bitmap is null");
                setDefaultHeadPortrait(attendeeInfo);
                return;
            }
            // On success, the header is replaced with a circular drawable built from the bitmap.
            // The picked color is not passed on. On failure, only an error is logged and the
            // default portrait chosen earlier stays in place.
            ColorPicker.pickThemeColor(bitmap, new HwmCallback() {
                {
                    boolean isSupport = RedirectProxy.redirect("ParticipantBaseFragment$1(com.huawei.hwmconf.presentation.view.fragment.ParticipantBaseFragment,android.graphics.Bitmap)", new Object[]{ParticipantBaseFragment.this, bitmap}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$1$PatchRedirect).isSupport;
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    if (RedirectProxy.redirect("onFailed(int,java.lang.String)", new Object[]{new Integer(errorCode), errorMessage}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$1$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, "pick theme color failed");
                }

                @Override
                public void onSuccess(Object result) {
                    if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{result}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$1$PatchRedirect).isSupport) {
                        return;
                    }
                    // Narrows the untyped callback result to Integer and forwards it to the typed
                    // overload.
                    onSuccess((Integer) result);
                }

                public void onSuccess(Integer color) {
                    if (RedirectProxy.redirect("onSuccess(java.lang.Integer)", new Object[]{color}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$1$PatchRedirect).isSupport) {
                        return;
                    }
                    headerItem.setUserProfileDrawable(new CircleHeaderDefaultDrawable(bitmap));
                }
            });
        }, e -> {
            if (RedirectProxy.redirect("lambda$setUserProfileHead$4(com.huawei.hwmsdk.model.result.AttendeeInfo,java.lang.Throwable)", new Object[]{attendeeInfo, e}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
                return;
            }
            if (headerItem != this.profileItem) {
                return;
            }
            // Any error from the query or the subscriber falls back to the default portrait
            // instead of leaving the header blank.
            setDefaultHeadPortrait(attendeeInfo);
        });
    }

    /**
     * Holds the static initialization of TAG so the static block can route it through
     * RedirectProxy.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = ParticipantBaseFragment.class.getSimpleName();
    }

    /**
     * Hook for subclasses that supplies the first group of item ids passed to setGroupIds. The
     * base class returns an empty list.
     */
    protected List<Integer> getGroupOneId() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getGroupOneId()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect);
        return redirect.isSupport ? (List) redirect.result : Collections.emptyList();
    }

    /**
     * Second group of item ids for setGroupIds. It is empty unless a subclass overrides it.
     */
    protected List<Integer> getGroupTwoId() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getGroupTwoId()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect);
        return redirect.isSupport ? (List) redirect.result : Collections.emptyList();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (RedirectProxy.redirect("onAttach(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onAttach(context);
        // Pairs with the unregister in onDetach. Without registration, subscriberPortraitState
        // never receives HeadPortraitUpdatePath events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{configuration}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onConfigurationChanged(configuration);
        // An open popup is dismissed on rotation and rebuilt on the next show with the new
        // orientation's layout.
        hideParticipantPopupLayout();
    }

    @Override
    public void onDetach() {
        if (RedirectProxy.redirect("onDetach()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Mutates the caller's list: the first non-null item flagged as a user profile is removed from
     * it and shown as the header instead of a normal row. If the activity is missing or finishing,
     * nothing is shown.
     */
    public void showParticipantBottomSheet(AttendeeInfo attendeeInfo, List<PopWindowItem> list, String title, PopupDialogItemCallBack itemCallBack, boolean showCancel) {
        if (RedirectProxy.redirect("showParticipantBottomSheet(com.huawei.hwmsdk.model.result.AttendeeInfo,java.util.List,java.lang.String,com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack,boolean)", new Object[]{attendeeInfo, list, title, itemCallBack, new Boolean(showCancel)}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
            return;
        }
        Activity activity = getActivity();
        // Reset before the activity check so a header from an earlier attendee never carries over,
        // even when this call returns early.
        this.profileItem = null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            PopWindowItem popWindowItem = list.get(i);
            if (popWindowItem != null && popWindowItem.isUserProfile()) {
                this.profileItem = popWindowItem;
                // Removing during iteration is safe here only because the loop breaks right after,
                // so later profile-flagged items stay in the list.
                list.remove(popWindowItem);
                break;
            }
        }
        // Without a profile item in the list, one is built from the title and attendee and made
        // non-clickable. With neither a profile item nor an attendee, profileItem stays null.
        if (this.profileItem == null && attendeeInfo != null) {
            this.profileItem = new PopWindowItem(Utils.getResContext(), title);
            setUserProfileHead(attendeeInfo);
            this.profileItem.setClickable(false);
        }
        // An existing popup keeps its instance. The current list still reaches it through setItems
        // below.
        if (this.mParticipantPopupLayout == null) {
            this.mParticipantPopupLayout = new PopupLayout(activity, R.style.hwmconf_popupLayout_dialog, list);
        }
        // Read on the calling thread and captured by the lambda. 1 is portrait and 2 is landscape
        // in Android's Configuration constants.
        int orientation = getResources().getConfiguration().orientation;
        activity.runOnUiThread(() -> {
            if (RedirectProxy.redirect("lambda$showParticipantBottomSheet$1(int,com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack,java.util.List,java.lang.String,boolean)", new Object[]{new Integer(orientation), itemCallBack, list, title, new Boolean(showCancel)}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
                return;
            }
            boolean isPortrait = true;
            // Any other orientation, such as undefined (0), only logs and returns. The popup stays
            // built but is not shown.
            if (orientation != Configuration.ORIENTATION_PORTRAIT && orientation != Configuration.ORIENTATION_LANDSCAPE) {
                HCLog.info(TAG, "rotation: " + orientation);
                return;
            }
            HCLog.info(TAG, "showPopWindow rotation : " + orientation);
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                isPortrait = false;
            }
            // The dismiss listener clears the field, which forces the next call to build a new
            // PopupLayout. Width -1 is match-parent.
            this.mParticipantPopupLayout.setItemCallBack(itemCallBack).setOnDismissListener(() -> {
                if (RedirectProxy.redirect("lambda$showParticipantBottomSheet$0()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
                    return;
                }
                this.mParticipantPopupLayout = null;
            }).setShowProfile(true).setProfileItem(this.profileItem).setGroupIds(getGroupOneId(), getGroupTwoId()).setBackgroundColor(R.color.hwmconf_white).setWidth(-1).setItems(list).setTitle(title).setCancelText(Utils.getResContext().getString(R.string.hwmconf_cancel_text)).setCancelable(true).setCanceledOnTouchOutside(true).setShowCancel(showCancel).setShowDivider(true).setFullScreen(false);
            this.mParticipantPopupLayout.setHeight(-1);
            // In landscape the cancel button is hidden regardless of the showCancel argument.
            if (!isPortrait) {
                this.mParticipantPopupLayout.setShowCancel(false);
            }
            // Gravity: bottom in portrait, right side in landscape
            this.mParticipantPopupLayout.show(isPortrait ? 80 : 5);
            // Logs the orientation flag followed by half the screen width. It has no effect on the
            // layout.
            HCLog.info(TAG, isPortrait + "showPopWindow rotation : " + (LayoutUtil.getScreenWidth(Utils.getResContext()) / 2));
        });
    }

    /**
     * Delivered on the main thread. It only updates an open popup, using the decoded bitmap, and
     * does nothing when decoding yields null or no popup exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberPortraitState(HeadPortraitUpdatePath headPortraitUpdatePath) {
        if (RedirectProxy.redirect("subscriberPortraitState(com.huawei.hwmbiz.eventbus.HeadPortraitUpdatePath)", new Object[]{headPortraitUpdatePath}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "receive portraitState:" + headPortraitUpdatePath);
        Bitmap decodeBitmapFromHeadPath = HeadPortraitUtil.decodeBitmapFromHeadPath(headPortraitUpdatePath);
        PopupLayout popupLayout = this.mParticipantPopupLayout;
        if (decodeBitmapFromHeadPath == null || popupLayout == null) {
            return;
        }
        popupLayout.updateProfileDrawable(new BitmapDrawable(Utils.getApp().getResources(), decodeBitmapFromHeadPath));
    }

    /**
     * Lets the presenter push a new avatar into the open popup. When no popup is showing, the
     * bitmap is dropped.
     */
    @Override // com.huawei.hwmconf.presentation.view.ParticipantBaseView
    public void updateHeadPortrait(@NonNull Bitmap bitmap) {
        if (RedirectProxy.redirect("updateHeadPortrait(android.graphics.Bitmap)", new Object[]{bitmap}, this, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
            return;
        }
        PopupLayout popupLayout = this.mParticipantPopupLayout;
        if (popupLayout != null) {
            popupLayout.updateProfileDrawable(new BitmapDrawable(Utils.getApp().getResources(), bitmap));
        }
    }

    static {
        // TAG is initialized only when the redirect does not handle the static block.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_fragment_ParticipantBaseFragment$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Exposes the Fragment implementation of onAttach under a separate name, so it can be called
     * without running this class's override.
     */
    @CallSuper
    public void hotfixCallSuper__onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Reaches Fragment.onConfigurationChanged directly, skipping the popup dismissal done in this
     * class's override.
     */
    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Calls Fragment.onDetach without the EventBus unregister done in this class's override.
     */
    @CallSuper
    public void hotfixCallSuper__onDetach() {
        super.onDetach();
    }
}
