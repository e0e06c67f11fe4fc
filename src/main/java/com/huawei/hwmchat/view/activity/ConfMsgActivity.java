/*
 * Hosts the in-meeting chat screen. The container R.id.fragment_layout shows either a ChatFragment
 * or a PrivateChatSelectFragment, swapped back and forth through their listener callbacks, and a
 * ChatInputProvider on the chat layout handles text entry. restoreView closes the screen when no
 * conference is running; otherwise it restores or creates the ChatFragment, which initView then
 * adds. The ChatSettingsPresenter made in setPresenter drives the settings menu through
 * showPopupItems, closeMenu and setSureTextBgImg. Orientation changes switch between a white
 * portrait look and a transparent fullscreen landscape look, and close any open popup.
 */
package com.huawei.hwmchat.view.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huawei.chat.presenter.ChatSettingsPresenter;
import com.huawei.chat.view.ChatMenuView;
import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.common.ui.widget.popup.dialog.PopupListDialog;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmchat.util.OrientationCompatUtil;
import com.huawei.hwmchat.view.fragment.ChatFragment;
import com.huawei.hwmchat.view.fragment.PrivateChatSelectFragment;
import com.huawei.hwmchat.view.widget.ChatInputAndSendView;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.util.KeyboardUtil;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.component.ChatInputProvider;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;

import java.util.List;

@CloudlinkRouter("cloudlink://hwmeeting/conf?action=confmsg")
public class ConfMsgActivity extends InMeetingBaseActivity implements ChatMenuView,
        ChatFragment.ChatActionListener, PrivateChatSelectFragment.Callback,
        ChatInputAndSendView.InputDraftListener {
    private static final String TAG = ConfMsgActivity.class.getSimpleName();

    /**
     * Set only by restoreFragments, so it stays null when restoreView finishes early. Whether it
     * is added tells back handling and touch handling whether the chat page or the picker is
     * showing.
     */
    private ChatFragment chatFragment;
    private FrameLayout chatLayout;
    /**
     * Created in setPresenter and nulled in destroy. Every use is null-checked, so calls outside
     * that window do nothing.
     */
    private ChatSettingsPresenter presenter;
    /**
     * Built lazily by showPopupItems and reset to null on dismiss, so each menu after a dismissal
     * gets a new dialog.
     */
    private PopupListDialog popupDialog;
    private ChatInputProvider chatInputProvider;

    /**
     * Dismiss callback for the dialog. Clearing the field means a dialog closed by an outside
     * touch is not reused.
     */
    private void clearPopupDialog() {
        popupDialog = null;
    }

    /**
     * Only portrait and landscape are handled, so any other orientation value shows nothing.
     * Portrait shows a bottom sheet; landscape shows a side panel anchored to the right.
     */
    private void showPopWindow(int orientation, PopupWindowItemCallBack listener, List<PopWindowItem> items,
            String selectItem) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT || orientation == Configuration.ORIENTATION_LANDSCAPE) {
            HCLog.info(TAG, "showPopWindow rotation : " + orientation);
            boolean enable = false;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                enable = true;
            }
            // The item list and selection are applied on every show, so a reused dialog still
            // shows the latest menu.
            popupDialog.setItemClickListener(listener)
                    .setDismissCallback(() -> clearPopupDialog())
                    .setOutsideTouchable(true).setBackgroundColorRes(R.color.hwmconf_white)
                    .setWidth(-1).setItems(items).setSelectedItem(selectItem).
                    setCancelText(Utils.getResContext().getString(R.string.hwmconf_cancel_text)).
                    setShowTitle(false).setShowCancel(true).setShowDivider(true).setShowIcon(false);
            popupDialog.setHeight(-1);
            // Side mode is on exactly in landscape, which matches the RIGHT gravity chosen below.
            popupDialog.setSideMode(!enable);
            popupDialog.showWithGravity(enable ? Gravity.BOTTOM : Gravity.RIGHT);
        }
    }

    /**
     * Takes the instance the fragment manager saved under "ChatFragment" when there is saved
     * state; with no state, or nothing saved under that key, it creates a new one. The listener is
     * set in both cases, so the fragment reports back to this activity instance.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            chatFragment = (ChatFragment) fragmentManager.getFragment(savedInstanceState, "ChatFragment");
        }
        if (chatFragment == null) {
            HCLog.info(TAG," restoreFragments mChatFragment is null ");
            chatFragment = ChatFragment.newInstance();
        }
        chatFragment.setListener(this);
    }

    @Override
    public void initParamsFromIntent(Bundle savedInstanceState) {
    }

    /**
     * Called by the picker's back button. It returns the container to the chat page.
     */
    @Override
    public void onBackRequested() {
        showChatFragment();
    }

    /**
     * Opens the input panel pre-filled with the draft text coming from the chat page.
     */
    @Override
    public void onInputClicked(String msg) {
        if (chatInputProvider != null) {
            chatInputProvider.start(msg, true);
        }
    }

    /**
     * Replaces the chat page with the private-chat target picker, without adding a back stack
     * entry. chatFragment then reports isAdded false, which onBackPressed and dispatchTouchEvent
     * use to tell which page is showing.
     */
    @Override
    public void onPrivateSelectClicked() {
        PrivateChatSelectFragment privateChatSelect = PrivateChatSelectFragment.newInstance();
        privateChatSelect.setChatListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_layout, privateChatSelect).commit();
    }

    @Override
    public void onChatHidden() {
        if (chatInputProvider != null && chatInputProvider.isShowing()) {
            chatInputProvider.dismiss();
        }
    }

    @Override
    public void initNavigation() {
    }

    /**
     * Ignored while the activity is finishing. The dialog is built once with the first item list,
     * and later calls reuse it. Orientation is read here, and the show step runs on the UI thread.
     */
    @Override
    public void showPopupItems(List<PopWindowItem> item, String selectItem, PopupWindowItemCallBack listener) {
        if (isFinishing()) {
            return;
        }

        if (popupDialog == null) {
            popupDialog = new PopupListDialog(Utils.getResContext(),
                    R.style.hwmconf_popupLayout_dialog, item);

        }

        int orientation = getResources().getConfiguration().orientation;
        runOnUiThread(() -> showPopWindow(orientation,
                listener, item, selectItem));
    }

    /**
     * The status bar is tinted only when not in landscape, where onConfigurationChanged turns on
     * fullscreen.
     */
    @Override
    public void setNavigationColor(int colorResId) {
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isLandscape) {
            getWindow().setStatusBarColor(getResources().getColor(colorResId));
        }
    }

    /**
     * Keeps the chat page's input field in step with the text typed in the input panel.
     */
    @Override
    public void onDraftChanged(String messageContent) {
        if (chatFragment != null) {
            chatFragment.setInputText(messageContent);
        }
    }

    /**
     * On API 26, tablets get an unspecified orientation and phones keep their current setting;
     * every other API level uses the base behaviour.
     */
    @Override
    protected void setTabletScreenOrientation() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (LayoutUtil.isTablet(getApplication())) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        } else {
            super.setTabletScreenOrientation();
        }
    }

    @Override
    public int bindLayout() {
        // The soft input mode is set before the layout is bound, so the keyboard starts hidden and
        // the window pans rather than resizes when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.hwmconf_activity_confmsg_layout;
    }

    /**
     * Does nothing if setPresenter has not run yet.
     */
    @Override
    public void initData() {
        if (presenter != null) {
            presenter.initDataWithIntent(getIntent());
        }
    }

    /**
     * Closes both the settings menu and the input panel; nulling popupDialog forces a new dialog
     * next time.
     */
    @Override
    public void dismissPopup() {
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        if (chatInputProvider != null && chatInputProvider.isShowing()) {
            chatInputProvider.dismiss();
        }
    }

    /**
     * Adds chatFragment only if it exists and is not attached yet, so a fragment the manager
     * already restored is not added twice. The input provider keeps the keyboard open after each
     * send.
     */
    @Override
    public void initView() {
        LayoutUtil.setKeepScreenOn(this);
        chatLayout = findViewById(R.id.hwmconf_chat_layout);

        if (null != chatFragment && !chatFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_layout, chatFragment).commit();
        }

        chatInputProvider = new ChatInputProvider(this, chatLayout);
        chatInputProvider.setChatInputAndSendViewListener(this);
        chatInputProvider.setHideSoftBoardOnSend(false);
    }

    @Override
    public void destroy() {
        HCLog.info(TAG, " start onDestroy  task no: " + getTaskId());
        LayoutUtil.releaseScreenOn(this);
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    /**
     * When the SDK reports no ongoing conference, the screen closes and chatFragment stays null;
     * the fragment is restored only during a meeting.
     */
    @Override
    public void restoreView(Bundle savedInstanceState) {
        HCLog.info(TAG, " restoreView ");
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            HCLog.info(TAG, " restoreView not is not in conf finish ");
            finishUi();
            return;
        }

        restoreFragments(savedInstanceState);
    }

    /**
     * Clears the input panel after a send, because the keyboard stays open.
     */
    @Override
    public void onMessageSent() {
        if (chatInputProvider != null) {
            chatInputProvider.setText("");
        }
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Handles three cases. With no chat fragment, the default back runs. While the picker shows,
     * back returns to the chat page instead of leaving. While the chat page shows, the presenter
     * is told and the chat layout hidden, without calling super.
     */
    @Override
    public void onBackPressed() {
        if (null == chatFragment) {
            super.onBackPressed();
        } else if (!chatFragment.isAdded()) {
            onBackRequested();
        } else {
            if (null != presenter) {
                presenter.onBackPressed();
            }
            chatFragment.hideChatLayout();
        }
    }

    @Override
    public void onCloseRequested() {
        finishUi();
    }

    /**
     * BEHIND takes the orientation of the activity underneath; API 26 gets UNSPECIFIED instead.
     */
    @Override
    protected int getScreenOrientation() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        return ActivityInfo.SCREEN_ORIENTATION_BEHIND;
    }

    /**
     * Landscape sets a transparent background, fullscreen and a translucent status bar, and hides
     * the keyboard; portrait restores white and clears both flags. Popups are dismissed every
     * time, since their gravity and side mode were picked for the old orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            chatLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_transparent));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            hideSoftInput();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            chatLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_white));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        dismissPopup();
    }

    /**
     * Reapplies the orientation look on return, but toggles only FLAG_FULLSCREEN and leaves the
     * translucent status flag as it is.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Configuration configuration = getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            chatLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_transparent));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            chatLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_white));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onSureClicked() {
        if (presenter != null) {
            presenter.showChatSettingsMenu();
        }
    }

    @Override
    public void onRightButtonClicked() {
        onSureClicked();
    }

    @Override
    public void closeMenu() {
        if (chatFragment != null) {
            chatFragment.refreshList();
        }
    }

    @Override
    public void setSureTextBgImg(int imgId) {
        if (chatFragment != null) {
            chatFragment.setRightButtonBackground(imgId);
        }
    }

    @Override
    public void setPresenter() {
        presenter = new ChatSettingsPresenter(this);
    }

    @Override
    public void showToast(String msg, int duration, int gravity) {
        ToastBuilder.getInstance().setContextReference(Utils.getApp())
                .setText(msg).setDuration(duration).setGravity(gravity).show();
    }

    /**
     * The chat list is refreshed before finishing. The close animation is set after finish so that
     * it applies to this exit.
     */
    @Override
    public void finishUi() {
        if (chatFragment != null) {
            chatFragment.refreshList();
        }
        super.finish();
        overridePendingTransition(R.anim.hwmconf_close_enter_anim, R.anim.hwmconf_exit_alpha);
    }

    /**
     * Applies the orientation workaround only on API 26, matching the API 26 cases in
     * getScreenOrientation and setTabletScreenOrientation.
     */
    @Override
    protected void callOnCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            OrientationCompatUtil.fixOrientation(this);
        }
    }

    /**
     * While the chat page shows, touches go straight through. Otherwise, on ACTION_DOWN where
     * KeyboardUtil says the touch should hide the keyboard, the keyboard is hidden and focus
     * cleared before the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Fragment fragment = chatFragment;
        if (fragment != null && fragment.isAdded()) {
            return super.dispatchTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtil.isShouldHideKeyboard(getCurrentFocus(), event)) {
                hideSoftInput();
                clearEditTextFocus();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Puts the chat page back with its enter animation off, only when it exists and is not
     * attached, so repeated calls do nothing.
     */
    @Override
    public void showChatFragment() {
        Fragment fragment = chatFragment;
        if (null != fragment && !fragment.isAdded()) {
            chatFragment.setAnimateEnter(false);

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_layout, chatFragment).commit();
        }
    }
}
