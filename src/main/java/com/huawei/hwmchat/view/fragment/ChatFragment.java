/*
 * Implements the in-meeting chat screen as a Fragment that acts as the view side of a
 * ChatPresenter. The presenter is created in onCreate, calls back into the ChatView methods here
 * to fill the list, the input box and the private-chat selector, and receives user actions such as
 * send, copy, resend and target selection. The layout is inflated once and cached in rootView. Its
 * setup binds the title bar, message list, input box, panel and private-chat views, then asks the
 * presenter to restore the list. Orientation drives much of the state: landscape hides the back
 * arrow, shows a tappable empty area and makes the input non-focusable, and onConfigurationChanged
 * reapplies this. Navigation actions and background colours go out through the ChatActionListener
 * set by the host, and clicks pass through UiHook advice before handleClick dispatches them by
 * view id.
 */
package com.huawei.hwmchat.view.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.huawei.toast.ToastBuilder;
import com.huawei.chat.presenter.ChatPresenter;
import com.huawei.chat.view.ChatView;
import com.huawei.chat.view.adapter.ChatAdapter2;
import com.huawei.chat.view.adapter.ChatHelperListener;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmchat.model.ItemType;
import com.huawei.hwmchat.util.KeyboardUtil;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmchat.util.PrivateChatUtil;
import com.huawei.hwmchat.util.ScreenUtil;
import com.huawei.hwmchat.util.ToolbarHelper;
import com.huawei.hwmchat.view.widget.ChatPopupWindow;
import com.huawei.hwmchat.view.widget.SelectionActionModeCallback;
import com.huawei.hwmchat.view.widget.SpanPasteEditText;
import com.huawei.hwmchat.view.widget.pulltorefresh.SoftDownListView;
import com.huawei.hwmconf.sdk.constant.FunctionInterruptUTConstant;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会议中聊天界面fragment
 */
public class ChatFragment extends Fragment implements ChatView, View.OnClickListener {

    /**
     * Built in initListView for the hosting activity and null before the view exists, so every
     * ChatView callback that uses it checks for null first.
     */
    protected ChatAdapter2 chatAdapter;

    protected SoftDownListView listView;

    private static final String TAG = ChatFragment.class.getSimpleName();

    /**
     * Inflated once in onCreateView and returned unchanged on later calls; onDestroy clears it so
     * the next onCreateView inflates and binds a fresh layout.
     */
    private View rootView;

    private View rtmMessageView;

    private RelativeLayout navigationLayout;

    private View titleBackView;

    private TextView titleText;

    private View titleBack;

    private View rightButton;

    private TextView sendButton;

    private SpanPasteEditText inputEditText;

    private ViewGroup moreLayout;

    private View chatLayout;

    private View emptyView;

    /**
     * Package-private so PrivateSelectClickListener and TitleRightClickListener can read it when a
     * click arrives; null until setListener is called, and each use checks for that.
     */
    ChatActionListener listener;

    /**
     * Character limit for the input box; applyMaxWordCount replaces it with the configured value
     * unless that value is 0, and it stays at 3000 if the config request fails.
     */
    private int maxWordCount = 3000;

    private boolean pendingFlag = false;

    private ToolbarHelper toolbarHelper;

    /**
     * Created by the first showPopupMenu and reused afterwards; refreshList dismisses it and sets
     * this back to null so the next menu builds a new window.
     */
    private ChatPopupWindow popupWindow = null;

    private TextView privateChatNameView;

    private ImageView selectIcon;

    private View selectLayout;

    /**
     * Set by onConfigurationChanged and consumed by the next scrollToBottom, so the list resize
     * that follows a rotation keeps the current position instead of jumping to the end.
     */
    protected boolean skipNextScroll;

    /**
     * First visible row reported by the previous scroll callback; compared with the new value to
     * detect when the list leaves or returns to its top row.
     */
    private int firstVisibleItem = 0;

    private ChatPresenter presenter;

    private TextView permissionView;

    private TextView privateLabelView;

    /**
     * Read only in playEnterAnimation, so setAnimateEnter must be called before onCreateView to
     * change whether the slide-in runs; the layout is made visible either way.
     */
    private boolean animateEnter = true;

    public ChatFragment() {
        HCLog.info(TAG, " new ChatFragment ");
    }

    public static ChatFragment newInstance() {
        ChatFragment chatFragment = new ChatFragment();
        HCLog.info(TAG, " newInstance chatFragment " + chatFragment);
        return chatFragment;
    }

    private void focusInputOnCreate() {
        focusInput();
    }

    /**
     * Runs on every list size change; a pending skipNextScroll suppresses exactly one call and is
     * reset here.
     */
    private void scrollToBottom() {
        if (skipNextScroll) {
            skipNextScroll = false;
            return;
        }
        if (listView != null) {
            // Integer.MAX_VALUE asks for the largest possible position, which the list clamps to
            // its last row, so the newest message is shown.
            listView.setSelection(Integer.MAX_VALUE);
            // The background colour depends on whether the first row is visible, so it is
            // recomputed 100 ms later, after the new selection has been laid out.
            listView.postDelayed(() -> updateBackgroundColor(), 100);
        }
    }

    private void initInputViews() {
        if (rootView == null) {
            return;
        }
        sendButton = rootView.findViewById(R.id.hwmconf_confmsg_message_send);
        sendButton.setOnClickListener(this);
        inputEditText = rootView.findViewById(R.id.et_txt_input);
        // 横屏下默认软键盘不抬起
        inputEditText.setFocusable(!(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE));
        inputEditText.setOnClickListener(this);
        inputEditText.setOnKeyClickListener(new SpanPasteEditText.EnterKeyListener() {
            @Override
            public void onEnterPressed() {
                sendMessage();
            }
        });
        // Only IME_ACTION_NEXT is consumed: it hides the soft keyboard and drops focus; any other
        // action returns false and falls through to default handling.
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    InputMethodManager imm =
                            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    inputEditText.clearFocus();
                    handled = true;
                }
                return handled;
            }
        });
        // The configured length limit arrives asynchronously and is applied on the main thread
        // because it changes the EditText; on error only a log line is written and the current
        // limit stays.
        UsgConfigImpl.getInstance(Utils.getApp()).getImTextLimit()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(maxCharacterCount -> applyMaxWordCount(maxCharacterCount), throwable -> HCLog.error(TAG,
                " ChatPresenter on error "));
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Enables send only when the text has non-whitespace content: for example "  " trims
            // to length 0, setSendEnabled(true) runs and the button is disabled, while " hi "
            // trims to 2 and enables it.
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int length = (text == null) ? 0 : text.trim().length();
                setSendEnabled(length <= 0);
            }
        });
        inputEditText.setCustomSelectionActionModeCallback(new SelectionActionModeCallback());
    }

    /**
     * Applies the limit both to the view's own message length setting and as a LengthFilter;
     * setFilters replaces every filter already on the view with this single one.
     */
    private void applyMaxWordCount(Integer count) throws Throwable {
        if (inputEditText != null) {
            HCLog.info(TAG, " maxWordCount is " + count);
            // A count of 0 means keep the current limit: with the default, 0 leaves 3000, while
            // 500 sets both the filter and the message length to 500.
            maxWordCount = count != 0 ? count : maxWordCount;
            inputEditText.setMaxMessageLength(maxWordCount);
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxWordCount);
            inputEditText.setFilters(filters);
        }
    }

    /**
     * The flag is inverted: true disables the send button through setVisible(false), and false
     * enables it.
     */
    private void setSendEnabled(boolean b) {
        if (b) {
            setVisible(false);
        } else {
            setVisible(true);
        }
    }

    /**
     * Wires the adapter's row actions to the presenter, and the list's touch, size and scroll
     * events to keyboard hiding, auto-scroll and background colour.
     */
    private void initListView() {
        chatAdapter = new ChatAdapter2(getActivity());
        chatAdapter.setListView(listView);
        chatAdapter.setHelperListener(new ChatHelperListener() {
            @Override
            public void onCopyClick(View view, ChatMessage chatMessageEntity) {
                // Row actions are ignored once onDestroy has released the presenter.
                if (presenter == null) {
                    return;
                }
                presenter.showCopyMenu(view, chatMessageEntity);
            }

            @Override
            public void onResendClick(View view, ChatMessage chatMessageEntity) {
                if (presenter == null) {
                    return;
                }
                presenter.resendMessage(view, chatMessageEntity);
            }

            @Override
            public void onSelectClick(View view, ChatMessage itemEntity) {
                // Only received text messages can pick a private chat target; taps on other row
                // types are dropped before the presenter is consulted.
                if (itemEntity.getItemType() != ItemType.MsgRecvText) {
                    return;
                }
                if (presenter == null) {
                    return;
                }
                presenter.selectPrivateTarget(view, itemEntity);
            }
        });
        listView.setAdapter(chatAdapter);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false keeps the list's own scrolling and clicks working; the release
                // of each touch only hides the soft keyboard on top of that.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismissDialog();
                }
                return false;
            }
        });
        listView.setOnSizeChangeListener(new SoftDownListView.OnSizeChangeListener() {
            @Override
            public void onSizeChanged() {
                // Each size change of the list pins it to the newest message, subject to
                // skipNextScroll.
                scrollToBottom();
            }
        });
        listView.setOnXScrollListener(new SoftDownListView.OnXScrollListener() {
            @Override
            public void onXScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onXScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                // Colour changes only when the top row is crossed: scrolling from row 0 to 3 sets
                // the input background, 3 to 5 changes nothing, and 5 back to 0 restores the chat
                // background; the parameter shadows the field, hence ChatFragment.this.
                if (ChatFragment.this.firstVisibleItem == 0 && firstVisibleItem > 0) {
                    setCount(R.color.hwmconf_chat_fragment_input_bg);
                }
                if (ChatFragment.this.firstVisibleItem > 0 && firstVisibleItem == 0) {
                    setCount(R.color.hwmconf_chat_bg);
                }
                ChatFragment.this.firstVisibleItem = firstVisibleItem;
            }
        });
        // Touches inside adapter rows are reported separately, so they also hide the keyboard on
        // release.
        chatAdapter.setTouchListener(new ChatAdapter2.TouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    dismissDialog();
                }
            }
        });
    }

    private void initListLayout() {
        if (rootView == null) {
            return;
        }
        listView = rootView.findViewById(R.id.lvChatHistory);
        listView.setPullDown(true);
        initListView();
    }

    private void setPresenter() {
        HCLog.info(TAG, " setPresenter ");
        presenter = new ChatPresenter(this);
    }

    /**
     * The presenter is created here, before onCreateView, so it already exists when view setup
     * asks it to restore the chat list; it receives the saved state to register its listeners.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        HCLog.info(TAG, " enter onCreate " + this);
        super.onCreate(savedInstanceState);
        setPresenter();
        if (presenter != null) {
            presenter.registerListeners(savedInstanceState);
        }
    }

    private void initPrivateChatViews() {
        if (rootView == null) {
            return;
        }
        privateChatNameView = rootView.findViewById(R.id.private_chat_name);
        selectIcon = rootView.findViewById(R.id.iv_select);
        permissionView = rootView.findViewById(R.id.tv_chat_permission);
        privateLabelView = rootView.findViewById(R.id.private_label);
        selectLayout = rootView.findViewById(R.id.ll_select);
        // The selector uses its own listener class, which reads this fragment's listener at click
        // time.
        selectLayout.setOnClickListener(new PrivateSelectClickListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        HCLog.info(TAG, " onCreateView " + this);
        // On a repeated call with a cached rootView none of the setup below runs again, and the
        // same view is returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hwmconf_fragment_chat_layout, container, false);
            rtmMessageView = rootView.findViewById(R.id.hwmeeting_query_rtm_message);
            navigationLayout = rootView.findViewById(R.id.hwmeeting_chat_fragment);
            titleBackView = rootView.findViewById(R.id.conf_title_back_view);
            titleBackView.setVisibility(View.VISIBLE);
            titleBackView.setOnClickListener(this);
            titleText = rootView.findViewById(R.id.conf_title_text);
            titleText.setText(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_chat));
            titleBack = rootView.findViewById(R.id.conf_title_back);
            emptyView = rootView.findViewById(R.id.hwmconf_chat_fragment_empty);
            emptyView.setOnClickListener(this);
            chatLayout = rootView.findViewById(R.id.hwmconf_chat_fragment_layout);
            // In landscape the back arrow is hidden and the empty area is shown; tapping that area
            // is handled like the back button in handleClick.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                titleBack.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            rightButton = rootView.findViewById(R.id.conf_title_right_btn);
            // The title right button is shown only when the local role is host or co-host; for any
            // other role it is GONE.
            boolean isHostCoHostOrPresenter =
                    NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST || NativeSDK.getConfStateApi()
                            .getSelfRole() == ConfRole.ROLE_COHOST;
            rightButton.setVisibility(isHostCoHostOrPresenter ? View.VISIBLE : View.GONE);
            // This button is handled by TitleRightClickListener, not by this fragment's onClick.
            rightButton.setOnClickListener(new TitleRightClickListener(this));
            updateStatusBarMargin();
            // List setup precedes input setup, and both precede restoreChatList, so the adapter
            // and input box exist by the time the presenter restores the list.
            initListLayout();
            initInputViews();
            initMoreLayout();
            initPrivateChatViews();
            if (presenter != null) {
                presenter.restoreChatList();
            }
            // Runs only when rootView is first created, so a reused view does not slide in again.
            playEnterAnimation();
        }
        return rootView;
    }

    private void updateStatusBarMargin() {
        if (navigationLayout != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) navigationLayout.getLayoutParams();
            // The margin is reset first so that rotating to landscape removes a status-bar margin
            // set earlier in portrait.
            params.topMargin = 0;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.topMargin = LayoutUtil.getStatusBarHeight(getContext());
            }
            navigationLayout.setLayoutParams(params);
        }
    }

    private void playEnterAnimation() {
        Animation enterAntimation = AnimationUtils.loadAnimation(Utils.getResContext(),
                com.ralrerel.hccommonui.R.anim.hwmconf_enter_right);
        // The 250 ms duration overrides the animation resource, and setFillAfter keeps the final
        // position after it ends.
        enterAntimation.setDuration(250);
        enterAntimation.setFillAfter(true);
        if (chatLayout != null) {
            if (animateEnter) {
                chatLayout.startAnimation(enterAntimation);
            }
            chatLayout.setVisibility(View.VISIBLE);
            // True when the empty area is missing or GONE, which is the portrait case; that value
            // is passed on to control status bar visibility.
            boolean isEmpty = emptyView == null || emptyView.getVisibility() == View.GONE;
            if (getActivity() != null) {
                LayoutUtil.setStatusBarVisibility(getActivity(), isEmpty);
            }
        }
    }

    private void focusInput() {
        if (inputEditText != null) {
            inputEditText.setVisibility(View.VISIBLE);
            inputEditText.requestFocus();
        }
    }

    private void initMoreLayout() {
        if (rootView == null) {
            return;
        }
        moreLayout = rootView.findViewById(R.id.more_layout);
        // The panel height comes from ScreenUtil for the current screen and is recomputed in
        // onConfigurationChanged after each rotation.
        ViewGroup.LayoutParams params = moreLayout.getLayoutParams();
        params.height = ScreenUtil.getPanelHeight(getActivity());
        moreLayout.setLayoutParams(params);
        moreLayout.setBackgroundColor(getResources().getColor(com.huawei.hwmmobileconfui.R.color.hwmconf_w3_widget_button_text_xf04b3d));
        toolbarHelper = new ToolbarHelper(getActivity());
        toolbarHelper.init();
        // Input focus is requested at the end of view setup, after the input box has been found.
        focusInputOnCreate();
    }

    /**
     * Rotation is handled in place: panel height, back arrow, empty area, input focusability, top
     * margin and colours are all re-derived from the new orientation.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Set before any layout change so that the list resize caused by rotation does not scroll
        // to the bottom.
        skipNextScroll = true;
        if (moreLayout != null) {
            ViewGroup.LayoutParams params = moreLayout.getLayoutParams();
            params.height = ScreenUtil.getPanelHeight(getActivity());
            moreLayout.setLayoutParams(params);
        }
        if (titleBack != null) {
            titleBack.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
        }
        if (inputEditText != null) {
            // Landscape turns off both focus modes so tapping the box does not raise the keyboard;
            // handleClick then forwards the text through onInputClicked.
            inputEditText.setFocusable(!(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE));
            inputEditText.setFocusableInTouchMode(!(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE));
            inputEditText.clearFocus();
        }
        updateStatusBarMargin();
        // Same colour rule as updateBackgroundColor: chat background while the first row is
        // visible, input background otherwise.
        setCount(isShowing() ? R.color.hwmconf_chat_bg : R.color.hwmconf_chat_fragment_input_bg);
        // An open popup menu is dismissed on every rotation.
        refreshList();
    }

    /**
     * Picks the chat background when isShowing reports the first row visible, or when no adapter
     * exists, and the input background otherwise.
     */
    private void updateBackgroundColor() {
        setCount(isShowing() ? R.color.hwmconf_chat_bg : R.color.hwmconf_chat_fragment_input_bg);
    }

    @Override
    public void onDestroy() {
        HCLog.info(TAG, " start onDestroy " + this);
        super.onDestroy();
        // Unregistering and dropping the presenter makes the adapter row callbacks and sendMessage
        // skip presenter calls from now on.
        if (presenter != null) {
            presenter.unregisterListeners();
            presenter = null;
        }
        // Releasing rootView makes the next onCreateView inflate a new layout instead of reusing
        // this one.
        rootView = null;
    }

    /**
     * Positions the list three times: directly, again after the next layout pass through post, and
     * with a smooth scroll to start; end is the pixel offset from the top, and end <= 0 means
     * plain selection.
     */
    @Override
    public void updateRange(int start, int end) {
        scrollToPosition(start, end);
        if (listView != null) {
            listView.post(() -> scrollToPosition(start, end));
            listView.smoothScrollToPosition(start);
        }
    }

    /**
     * Places row start so that its top sits end pixels below the list's top edge; does nothing
     * before the list is bound.
     */
    final void scrollToPositionWithOffset(int start, int end) {
        if (listView == null) {
            return;
        }
        listView.setSelectionFromTop(start, end);
    }

    /**
     * For example (12, 0) posts setSelection(12), while (12, 40) places row 12 forty pixels below
     * the top at once.
     */
    private void scrollToPosition(int start, int end) {
        if (end <= 0) {
            listView.post(() -> setListSelection(start));
            return;
        }
        scrollToPositionWithOffset(start, end);
    }

    private void setListSelection(int start) {
        listView.setSelection(start);
    }

    @Override
    public void showObject(Object object) {
        if (chatAdapter != null) {
            chatAdapter.replaceMessage(object);
        }
    }

    public void setAnimateEnter(boolean animateEnter) {
        this.animateEnter = animateEnter;
    }

    /**
     * A resource id of 0 hides the button; any other id becomes its background and makes it
     * visible.
     */
    public void setRightButtonBackground(int resourceId) {
        if (rightButton == null) {
            return;
        }
        if (resourceId == 0) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setBackgroundResource(resourceId);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        if (inputEditText != null) {
            inputEditText.setText(message);
        }
    }

    @Override
    public void setMessages(List<ChatMessage> chatMessageEntities) {
        if (chatAdapter != null) {
            chatAdapter.setMessages(chatMessageEntities);
        }
    }

    /**
     * state is a View visibility constant applied to both the target name and the selector icon;
     * the width cap, 200dp or 82dp, is chosen from the target currently held by
     * PrivateChatManager, not from the target argument.
     */
    @Override
    public void updateItemAt(ChatItem target, int state) {
        if (privateChatNameView != null) {
            ChatItem lastSelectedChatItem = PrivateChatManager.INSTANCE.getPrivateChatTarget();
            @DimenRes int dimenRes = PrivateChatUtil.needsWideName(lastSelectedChatItem)
                ? R.dimen.hwmconf_dp_200 : R.dimen.hwmconf_dp_82;
            privateChatNameView.setMaxWidth(getResources().getDimensionPixelSize(dimenRes));
            privateChatNameView.setVisibility(state);
            updatePrivateChatTarget(target);
        }
        if (selectIcon != null) {
            selectIcon.setVisibility(state);
        }
    }

    /**
     * Moves the input cursor to start through LayoutUtil's selection helper.
     */
    @Override
    public void removeItemAt(int start) {
        if (inputEditText != null) {
            LayoutUtil.setEditTextSelectionSafe(inputEditText, start);
        }
    }

    /**
     * pending decides only visibility; the label text is set to the given string resource in both
     * cases.
     */
    @Override
    public void setFlagAt(boolean pending, @StringRes int text) {
        privateLabelView.setVisibility(pending ? View.VISIBLE : View.GONE);
        privateLabelView.setText(text);
    }

    /**
     * position is used as a View visibility constant for the send button.
     */
    @Override
    public void scrollToPosition(int position) {
        if (sendButton != null) {
            sendButton.setVisibility(position);
        }
    }

    /**
     * Only tells the host through onChatHidden; nothing is removed from the list here.
     */
    @Override
    public void clearList() {
        if (listener == null) {
            return;
        }
        listener.onChatHidden();
    }

    /**
     * Applies the colour to the navigation layout and forwards the same resource id to the host
     * through setNavigationColor.
     */
    @Override
    public void setCount(@ColorRes int colorId) {
        HCLog.info(TAG, " setNavigationBackgroundColor: " + colorId);
        // Skipped when the fragment is not attached, because Fragment.getResources needs an
        // attached context and throws otherwise.
        if (!isAdded()) {
            return;
        }
        if (navigationLayout != null) {
            navigationLayout.setBackgroundColor(getResources().getColor(colorId));
        }
        if (listener != null) {
            listener.setNavigationColor(colorId);
        }
    }

    @Override
    public void setRefreshing(boolean enable) {
        if (inputEditText != null) {
            inputEditText.setEnabled(enable);
        }
    }

    /**
     * Reports the adapter's last-item visibility, and false before the adapter exists.
     */
    @Override
    public boolean isInputEnabled() {
        if (chatAdapter != null) {
            return chatAdapter.isLastItemVisible();
        }
        return false;
    }

    /**
     * Checks run in order: input bound, target valid, target permitted; each failure records a
     * function-interrupt event with its own error code and returns without sending, and only the
     * invalid-target case also shows a toast.
     */
    private void sendMessage() {
        String strText;
        if (inputEditText == null) {
            HCLog.error(TAG, " onSendBtnClick inputEt is null ");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_VIEW_INVALID.getErrorCode(),
                "onSendBtnClick inputEt is null");
            return;
        }
        PrivateChatManager privateChatManager = PrivateChatManager.INSTANCE;
        ChatItem lastSelectedChatItem = privateChatManager.getPrivateChatTarget();
        if (PrivateChatUtil.isInvalidTarget(lastSelectedChatItem)) {
            showToast(getString(R.string.hwmconf_private_chat_fail_toast));
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_SENDER_INVALID.getErrorCode(),
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_SENDER_INVALID.getErrorDesc());
            return;
        }
        if (!privateChatManager.isValidityTargetInPermission(lastSelectedChatItem)) {
            HCLog.error(TAG, "msg send failed!");
            Foundation.getUTHandle().addUTFuncInterrupt("func_interrupt_join_conf_ctrl",
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_TARGET_INVALID.getErrorCode(),
                FunctionInterruptUTConstant.FunctionInterruptErrorCode.SEND_MSG_TARGET_INVALID.getErrorDesc());
            return;
        }
        // The text is sent as typed, untrimmed; the host still gets onMessageSent even when the
        // presenter has already been released.
        strText = inputEditText.getText().toString();
        if (presenter != null) {
            presenter.sendMessage(strText);
        }
        if (listener != null) {
            listener.onMessageSent();
        }
    }

    /**
     * Puts title into the input box; null is ignored and leaves the current text.
     */
    @Override
    public void showTitle(String title) {
        if (inputEditText != null) {
            if (title != null) {
                inputEditText.setText(title);
            }
        }
    }

    public void setListener(ChatActionListener listener) {
        this.listener = listener;
    }

    @Override
    public SoftDownListView getListView() {
        return listView;
    }

    /**
     * Focuses the input and shows the cursor before replacing its text.
     */
    public void setInputText(String text) {
        if (inputEditText != null) {
            inputEditText.requestFocus();
            inputEditText.setCursorVisible(true);
            inputEditText.setText(text);
        }
    }

    /**
     * Returns an empty string before the input box is bound.
     */
    @Override
    public String getInputText() {
        if (inputEditText != null) {
            return inputEditText.getText().toString();
        }
        return "";
    }

    /**
     * visible controls only whether the send button is enabled; its visibility is not changed.
     */
    @Override
    public void setVisible(boolean visible) {
        if (sendButton != null) {
            sendButton.setEnabled(visible);
        }
    }

    /**
     * Writes message into the note view inside rtmMessageView; selectItem controls whether that
     * block is visible.
     */
    @Override
    public void showError(String message) {
        ((TextView) rtmMessageView.findViewById(R.id.hwmeeting_query_rtm_message_note)).setText(message);
    }

    @Override
    public void showHint(String message) {
        if (inputEditText != null) {
            inputEditText.setHint(message);
        }
    }

    /**
     * Dismisses and forgets the popup menu, so the next showPopupMenu builds it again;
     * onConfigurationChanged calls this on each rotation.
     */
    @Override
    public void refreshList() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Does nothing when the activity is gone or finishing; otherwise it reuses or creates the
     * popup, offsets it by the navigation back container height when that view exists, fixes its
     * width at 80dp and shows the given entries.
     */
    @Override
    public void showPopupMenu(View parent, List<String> strings,
            AdapterView.OnItemClickListener itemClickListener) {
        if (getActivity() == null
                || getActivity().isFinishing()
        ) {
            HCLog.error(TAG, " showPopupWindow activity is null or activity is finishing ");
            return;
        }
        if (popupWindow == null) {
            popupWindow = new ChatPopupWindow(getActivity());
        }
        View navigationBack = getActivity().getWindow().getDecorView()
                .findViewById(R.id.navigation_back_container);
        if (navigationBack != null) {
            popupWindow.setYOffset(navigationBack.getHeight());
        }
        popupWindow.setAnchorView(parent);
        popupWindow.setWidth(LayoutUtil.dip2px(Utils.getApp(), 80));
        popupWindow.setItems(strings);
        popupWindow.setTouchable(true);
        popupWindow.show();
        // The item click listener is attached after show on every call, so a reused popup reports
        // to the listener from the latest call.
        popupWindow.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void showToast(String message) {
        ToastBuilder.getInstance().setContextReference(getActivity()).setText(message).show();
    }

    /**
     * Slides the chat layout out to the right only when it is visible, and sets it GONE when the
     * animation ends; calling it while hidden does nothing.
     */
    public void hideChatLayout() {
        if ((chatLayout != null) && (chatLayout.getVisibility() == View.VISIBLE)) {
            Animation exitRightAntimation = AnimationUtils.loadAnimation(Utils.getResContext(),
                    com.ralrerel.hccommonui.R.anim.hwmconf_exit_right);
            exitRightAntimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (chatLayout != null) {
                        chatLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            chatLayout.startAnimation(exitRightAntimation);
        }
    }

    /**
     * Only requests focus for the input box; hiding the soft keyboard is done by dismissDialog.
     */
    @Override
    public void hideKeyboard() {
        if (inputEditText != null) {
            inputEditText.requestFocus();
        }
    }

    /**
     * Reports whether the adapter's first item is visible, and true before the adapter exists, so
     * the colour logic then uses the chat background.
     */
    @Override
    public boolean isShowing() {
        if (chatAdapter != null) {
            return chatAdapter.isFirstItemVisible();
        }
        return true;
    }

    /**
     * Static join point data describing onClick(View), built once and combined with the fragment
     * and the clicked view on each click for UiHook's advice.
     */
    private static final Factory FACTORY = new Factory("ChatFragment.java", ChatFragment.class);

    private static final JoinPoint.StaticPart JOIN_POINT_PART = FACTORY.makeSJP("method-execution",
            FACTORY.makeMethodSig("1", "onClick", "com.huawei.hwmchat.view.fragment.ChatFragment",
            "android.view.View", "view", "", "void"), 0);

    /**
     * Passes through UiHook's click advice, which runs handleClickBody.
     */
    @Override
    public void onClick(View view) {
        UiHook.aspectOf().aroundJoinClickPoint(new SearchAroundClosure(new Object[] {this, view,
            Factory.makeJP(JOIN_POINT_PART, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static body run once UiHook's advice lets the click proceed; the join point is not used and
     * the work goes to handleClick.
     */
    static void handleClickBody(ChatFragment fragment, View view, JoinPoint joinPoint) {
        fragment.handleClick(view);
    }

    /**
     * Dispatches by view id: the send button sends, an input tap in landscape forwards its text,
     * the right button and the back view or empty area go to the host listener, and any other id
     * only logs.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.hwmconf_confmsg_message_send) {
            sendMessage();
        } else if (id == R.id.et_txt_input) {
            if (inputEditText != null) {
                // Portrait taps are not forwarded, since the box is focusable there and opens the
                // keyboard itself.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    String text = inputEditText.getText().toString();
                    if (listener != null) {
                        listener.onInputClicked(text);
                    }
                }
            }
        } else if (id == R.id.conf_title_right_btn) {
            if (listener != null) {
                listener.onRightButtonClicked();
            }
        } else if (id == R.id.conf_title_back_view || id == R.id.hwmconf_chat_fragment_empty) {
            if (listener != null) {
                listener.onBackClicked();
            }
        } else {
            HCLog.info(TAG, "onClick run else");
        }
    }

    /**
     * A user target shows its name, null shows the select prompt, and other targets map their
     * userId: -1 to the select prompt, -2 to everyone and -3 to all in the waiting room.
     */
    private void updatePrivateChatTarget(ChatItem target) {
        if (PrivateChatUtil.isUserTarget(target)) {
            privateChatNameView.setText(target.getName());
        } else if (target == null) {
            privateChatNameView.setText(R.string.hwmconf_private_chat_select);
        } else {
            Map<Integer, Integer> itemTextId = new HashMap<>();
            itemTextId.put(-1, R.string.hwmconf_private_chat_select);
            itemTextId.put(-2, R.string.hwmconf_everyone);
            itemTextId.put(-3, R.string.hwmconf_waitingroom_all);
            privateChatNameView.setText(itemTextId.get(target.getUserId()));
        }
    }

    /**
     * visible is a View visibility constant applied to rtmMessageView.
     */
    @Override
    public void selectItem(int visible) {
        rtmMessageView.setVisibility(visible);
    }

    /**
     * Fills the permission text from PrivateChatManager and hides it when
     * ConfRoleUtil.isTargetOrSelfInWaitingRoom returns true for the current private target.
     */
    @Override
    public void showEmptyView() {
        permissionView.setText(PrivateChatManager.getChatPermissionDesc());
        boolean showPermissionLabel = !ConfRoleUtil.isTargetOrSelfInWaitingRoom(PrivateChatManager.INSTANCE.getPrivateChatTarget());
        permissionView.setVisibility(showPermissionLabel ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the soft keyboard for the input box; every touch release on the list or its rows calls
     * this.
     */
    @Override
    public void dismissDialog() {
        KeyboardUtil.hideSoftInput(getActivity(), inputEditText);
    }

    /**
     * enabled toggles whether the private target selector accepts clicks; does nothing before it
     * is bound.
     */
    @Override
    public void setLoading(boolean enabled) {
        if (selectLayout == null) {
            return;
        }
        selectLayout.setClickable(enabled);
    }

    /**
     * Host callbacks; the fragment holds one listener set by setListener and checks it for null
     * before each call.
     */
    public interface ChatActionListener {
        /**
         * Sent from the title back view and, in landscape, from the empty area.
         */
        void onBackClicked();

        /**
         * Sent after sendMessage has passed its checks and handed the text to the presenter.
         */
        void onMessageSent();

        /**
         * Sent for landscape taps on the input box, with its current text.
         */
        void onInputClicked(String text);

        /**
         * Sent from clearList.
         */
        void onChatHidden();

        /**
         * Sent from setCount with the colour resource id it applied to the navigation layout.
         */
        void setNavigationColor(int colorId);

        /**
         * Sent from PrivateSelectClickListener when the selector is tapped.
         */
        void onPrivateSelectClicked();

        /**
         * Sent from TitleRightClickListener, and from handleClick for the same button id.
         */
        void onRightButtonClicked();
    }
}
