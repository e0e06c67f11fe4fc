/*
 * Shows the user's current selection from a selector in a dialog fragment, with a loading view, an
 * empty view, a title that carries a selection summary, and a letter bar for jumping through the
 * list. initData sets things up in a fixed order: loading on, font size, title, list and adapter,
 * letter bar, LiveData observers and touch handling, then the view model's loadData. After that
 * the observers hide the loading view and fill either the adapter or the empty view. The shared
 * ignoreScroll flag ties the letter bar to the scroll listener, so a letter jump is not
 * overwritten by the scroll events it causes. Every method first calls RedirectProxy.redirect with
 * a signature string and returns early, or returns result.result, when isSupport is set.
 */
package com.huawei.works.contact.ui.controller.selecteddialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.MainThread;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseDialogFragment;
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.databinding.SelectedDialogBinding;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.xlistview.XListViewExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectorSelectedDialogFragment extends BaseDialogFragment<SelectorSelectedDialogFragmentViewModel, SelectedDialogBinding> {
    /**
     * Created in initListView and used by the list observer and the letter bar, so initListView
     * must run before initDataListeners and initLetterBarListener, as initData does.
     */
    private SelectorSelectedDialogFragmentAdapter adapter;
    /**
     * Null until the first row click; onItemClick replaces it each time, so it holds only the
     * dialog opened most recently. The decor-view touch listener reads its touchOutside flag.
     */
    private SelectorSelectedSelectMobileDialog selectMobileDialog;
    /**
     * True from a letter-bar jump until 200 ms later. While it is set, onScroll stops mapping the
     * first visible row to a letter, so the tapped letter is not replaced during the jump.
     */
    private boolean ignoreScroll;

    public SelectorSelectedDialogFragment() {
        // Sets no state; every field keeps its default (null or false) until initData runs.
        if (RedirectProxy.redirect("SelectorSelectedDialogFragment()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport)
            ;
    }

    /**
     * Registers three observers tied to this fragment's lifecycle: the selected-user list, the
     * bottom selection map and state messages. Each of them reaches the binding and the adapter,
     * so they must be registered after initListView.
     */
    private void initDataListeners() {
        if (RedirectProxy.redirect("initDatalistener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }

        // 已选择的人员
        getViewModel().getSelectorHomeUserList().observe(this, new Observer() {

            {
                boolean isSupport = RedirectProxy.redirect("SelectorSelectedDialogFragment$2(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragment)", new Object[]{SelectorSelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$2$PatchRedirect).isSupport;
            }

            // A non-empty list fixes the list height, swaps the empty view for the list and hands
            // the data to the adapter. Letters in rows and the letter bar are updated only when
            // the selector option's isOrderBySelected is false.
            public void onListChanged(List<SelectorData> list) {
                if(RedirectProxy.redirect("onChanged(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$2$PatchRedirect).isSupport) {
                    return;
                }

                // Runs on every emission, including null and empty ones, so the loading view
                // turned on in initData is always hidden once a list arrives.
                hideLoading();
                if (!(list == null || list.isEmpty())) {
                    adjustListHeight();
                    getBinding().emptyView.setVisibility(View.GONE);
                    getBinding().listView.setVisibility(View.VISIBLE);
                    adapter.setData(list);
                    // The same option is read twice; both reads must agree so that row letters and
                    // the letter bar are shown or hidden together.
                    adapter.setShowLetter(!SelectorControllerDataManager.getInstance().getSelectorOption().isOrderBySelected);
                    if (!SelectorControllerDataManager.getInstance().getSelectorOption().isOrderBySelected) {
                        ActivityUtil.updateLetterView(getBinding().letterView, list);
                    }
                } else {
                    WeEmptyView emptyView = getBinding().emptyView;
                    emptyView.setEmptyContent(0, ResourceUtils.getString(R.string.contacts_no_contact_hint), null);
                    emptyView.setVisibility(View.VISIBLE);
                    // Replaces any rows left from an earlier non-empty emission with an empty
                    // list.
                    adapter.setData(new ArrayList<SelectorData>());
                }
            }

            @Override
            public void onChanged(Object value) {
                if(RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{value}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$2$PatchRedirect).isSupport) {
                    return;
                }

                // The Observer is raw, so the value arrives as Object and is cast here; a value
                // that is not a List would throw ClassCastException.
                onListChanged((List)value);
            }
        });

        // 已选择的对象变化时刷新标题
        SelectorControllerDataManager.getInstance().getBottomSelectedLiveData().observe(this, new Observer() {

            {
                boolean isSupport = RedirectProxy.redirect("SelectorSelectedDialogFragment$3(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragment)", new Object[]{SelectorSelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$3$PatchRedirect).isSupport;
            }

            private void updateTitleOnUi() {
                if(RedirectProxy.redirect("lambda$onChanged$0()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$3$PatchRedirect).isSupport) {
                    return;
                }

                updateTitle();
            }

            // The map argument itself is not read; updateTitle fetches the bottom selection map
            // again from SelectorControllerDataManager.
            public void onMapChanged(Map<String, String> map) {
                if(RedirectProxy.redirect("onChanged(java.util.Map)", new Object[]{map}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$3$PatchRedirect).isSupport) {
                    return;
                }

                // Nothing is posted once the host activity is gone or finishing, which keeps
                // updateTitle from touching the binding of a closing screen.
                if (getHostActivity() == null || getHostActivity().isFinishing()) {
                    return;
                }

                // runOnUiThread runs the update at once when already on the UI thread and posts it
                // otherwise, so the title is always set on the main thread.
                getHostActivity().runOnUiThread(() -> updateTitleOnUi());
            }

            @Override
            public void onChanged(Object value) {
                if(RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{value}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$3$PatchRedirect).isSupport) {
                    return;
                }

                // Raw Observer again: the value is cast to Map before it is handled.
                onMapChanged((Map)value);
            }
        });

        // 收到状态消息时隐藏 loading
        getViewModel().getMessageLiveData().observe(this, new Observer() {

            {
                boolean isSupport = RedirectProxy.redirect("SelectorSelectedDialogFragment$4(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragment)", new Object[]{SelectorSelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$4$PatchRedirect).isSupport;
            }

            // The message's contents are not inspected; any message counts as a state change that
            // ends loading and refreshes the title.
            public void onMessageChanged(Message message) {
                if(RedirectProxy.redirect("onChanged(android.os.Message)", new Object[]{message}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$4$PatchRedirect).isSupport) {
                    return;
                }

                hideLoading();
                SelectorSelectedDialogFragment.this.onStateMessageReceived();
            }

            @Override
            public void onChanged(Object value) {
                if(RedirectProxy.redirect("onChanged(java.lang.Object)", new Object[]{value}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                // Cast to Message; any other non-null type would throw ClassCastException.
                onMessageChanged((Message)value);
            }
        });
    }

    private void initDismissListener() {
        if (RedirectProxy.redirect("initDismissListener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }

        // Needs getDialog() to be non-null, which holds here because initData calls this after the
        // dialog and its binding exist.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            {
                boolean isSupport = RedirectProxy.redirect("SelectorSelectedDialogFragment$1(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragment)", new Object[]{SelectorSelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$1$PatchRedirect).isSupport;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RedirectProxy.Result result = RedirectProxy.redirect("onTouch(android.view.View,android.view.MotionEvent)", new Object[]{v, event}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$1$PatchRedirect);
                if(result.isSupport) {
                    return (Boolean)result.result;
                } else {
                    // Returning true consumes the touch, so the decor view's own touch handling is
                    // skipped while the mobile dialog reports touchOutside. With no mobile dialog
                    // opened yet it returns false and the touch proceeds normally.
                    return selectMobileDialog != null && selectMobileDialog.touchOutside;
                }
            }
        });
    }

    private void initLetterBarListener() {
        if (RedirectProxy.redirect("initLetterBarListener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }

        getBinding().letterView.setOnLetterListener(new LetterView.OnLetterListener() {

            {
                boolean isSupport = RedirectProxy.redirect("SelectorSelectedDialogFragment$8(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragment)", new Object[]{SelectorSelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$8$PatchRedirect).isSupport;
            }

            // Runs 200 ms after a letter jump. It clears ignoreScroll and sets the tapped letter,
            // so the bar ends on that letter even if scroll events during the jump pointed
            // elsewhere.
            private void updateLetter(String letter) {
                if(RedirectProxy.redirect("lambda$onTouchPosition$0(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$8$PatchRedirect).isSupport) {
                    return;
                }

                ignoreScroll = false;
                SelectorSelectedDialogFragment.this.getBinding().letterView.setCurrentLetter(letter);
            }

            @Override
            public void onTouchPosition(String letter) {
                if(RedirectProxy.redirect("onTouchPosition(java.lang.String)", new Object[]{letter}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$8$PatchRedirect).isSupport) {
                    return;
                }

                // Null or empty letters from the bar are ignored.
                if (TextUtils.isEmpty(letter)) {
                    return;
                }

                // "↑" jumps to list position 0, the very top including headers, and leaves
                // ignoreScroll alone because onScroll itself shows "↑" for row 0.
                if (letter.equals("↑")) {
                    getBinding().listView.setSelection(0);
                } else {
                    ignoreScroll = true;
                    // The adapter position counts only data rows, while ListView positions include
                    // headers. Example: with 2 headers and a section starting at adapter row 5,
                    // setSelection gets 7.
                    int position = adapter.getPositionForSection(letter);
                    getBinding().listView.setSelection(position + getBinding().listView.getHeaderViewsCount());
                    // Posted on the calling thread's looper; until it runs, scroll events caused
                    // by setSelection leave the letter unchanged.
                    new Handler(Looper.myLooper()).postDelayed(() -> updateLetter(letter), 200);
                }
            }
        });
    }

    // 列表高度为屏幕高度的 3/4
    private void adjustListHeight() {
        if(RedirectProxy.redirect("initListHeight()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }

        final ListView listView = getBinding().listView;
        final ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: heightPixels 2400 gives 1800 px; the int cast truncates any fraction. This runs
        // on every non-empty emission, so it follows the current display metrics.
        int height = (int) (getHostActivity().getResources().getDisplayMetrics().heightPixels * 0.75);
        params.height = height;
        listView.setLayoutParams(params);
    }

    private void initListView() {
        if (RedirectProxy.redirect("initListViewListener()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport)
            return;

        // Built with the host context. Its listeners are set further down in this method, before
        // any data can reach it.
        adapter = new SelectorSelectedDialogFragmentAdapter(getHostContext());
        final XListViewExt listView = getBinding().listView;
        listView.setAdapter(adapter);
        // Pull-to-load and pull-to-refresh are both off; new data arrives only through the view
        // model's LiveData.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            {
                boolean isSupport = RedirectProxy.redirect("SelectorSelectedDialogFragment$5(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragment,com.huawei.works.contact.widget.xlistview.XListViewExt)", new Object[]{SelectorSelectedDialogFragment.this, listView}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$5$PatchRedirect).isSupport;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)", new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$5$PatchRedirect).isSupport)
                    return;

                // The checks are ordered: row 0 always shows "↑", other header rows show "★", and
                // only data rows map to a letter. Example: with 2 headers, row 0 gives "↑", row 1
                // gives "★", and row 4 gives the letter of adapter row 2.
                if (firstVisibleItem == 0) {
                    getBinding().letterView.setCurrentLetter("↑");
                    return;
                }
                if (firstVisibleItem < listView.getHeaderViewsCount()) {
                    getBinding().letterView.setCurrentLetter("★");
                    return;
                }

                // Suppresses only the letter lookup; the "↑" and "★" cases above still update the
                // bar during a jump.
                if (ignoreScroll) return;

                String letter = adapter.getLetterByPosition(firstVisibleItem - listView.getHeaderViewsCount());
                getBinding().letterView.setCurrentLetter(letter);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if ((RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)", new Object[]{view, new Integer(scrollState)}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$5$PatchRedirect)).isSupport)
                    return;
            }
        });

        adapter.setOnCheckListener(new SelectorSelectedDialogFragmentAdapter.OnCheckListener() {

            {
                boolean isSupport = RedirectProxy.redirect("SelectorSelectedDialogFragment$6(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragment)", new Object[]{SelectorSelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$6$PatchRedirect).isSupport;
            }

            @Override
            public void onCheckClick(View view, SelectorData data) {
                if(RedirectProxy.redirect("onSelect(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{view, data}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$6$PatchRedirect).isSupport)
                    return;

                // The fragment changes no state of its own here; toggling the selection is left to
                // the view model.
                getViewModel().onSelect(data);
            }

            @Override
            public void onItemClick(View view, SelectorData data) {
                if (RedirectProxy.redirect("clickSelectMobile(android.view.View,com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{view, data}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$6$PatchRedirect).isSupport)
                    return;

                // data.data is cast to UserInfo, so a row holding any other type would throw
                // ClassCastException. The new dialog replaces the earlier reference read by the
                // touch listener.
                selectMobileDialog = SelectorSelectedSelectMobileDialog.newInstance(getHostActivity(), (UserInfo) data.data);
                selectMobileDialog.showDialog();
            }
        });

        getBinding().closeView.setOnClickListener(new View.OnClickListener() {

            {
                boolean isSupport = RedirectProxy.redirect("SelectorSelectedDialogFragment$7(com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragment)", new Object[]{SelectorSelectedDialogFragment.this}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$7$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$7$PatchRedirect).isSupport)
                    return;

                // Dismissing tears down the view, and onDestroyView then asks a
                // BaseVMSelectorActivity host to refresh its list.
                dismiss();
            }
        });
    }

    /**
     * Builds "base title + space + summary". The summary comes from the "select_left_title" entry
     * of the bottom selection map. When that entry is null or empty, the summary becomes a space
     * plus the formatted string for a count of 0, so two spaces separate the parts. It is called
     * from initData, on every bottom-selection change and on every state message.
     */
    private void updateTitle() {
        if (RedirectProxy.redirect("initTitle()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport)
            return;

        String title = ResourceUtils.getString(R.string.contacts_selected_dialog_title);

        String selectedTitle = SelectorControllerDataManager.getInstance().getBottomSelectedValueMap().get("select_left_title");
        String selectedTitle2 = TextUtils.isEmpty(selectedTitle) ? " " + ResourceUtils.getFormattedString(R.string.contacts_ID_MB_Part_Selceted1, 0) : selectedTitle;

        getBinding().titleView.setText(title + " " + selectedTitle2);
    }

    /**
     * Gives the title and the close button the text size from the shared font config, so both
     * follow the same font scale setting.
     */
    private void applyFontSize() {
        if (RedirectProxy.redirect("setFontSize()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport)
            return;

        FontScaleConfig config = ViewUtil.getFontConfig();
        ViewUtil.setTextSize(requireBinding().titleView, config.textSize);
        ViewUtil.setTextSize(requireBinding().closeView, config.textSize);
    }

    @Override
    public void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport)
            return;

        showLoading();
        applyFontSize();
        updateTitle();
        initListView();
        initLetterBarListener();
        initDataListeners();
        initDismissListener();

        getViewModel().loadData();
    }

    /**
     * Inflates the generated SelectedDialogBinding, or returns the redirect's result cast to that
     * type.
     */
    protected SelectedDialogBinding inflateBinding(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewBinding(android.view.LayoutInflater,android.view.ViewGroup,boolean)", new Object[]{inflater, group, new Boolean(attachToParent)}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect);
        return result.isSupport ? (SelectedDialogBinding) result.result : SelectedDialogBinding.inflate(inflater, group, attachToParent);
    }

    @Override
    @MainThread
    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport)
            return;

        super.hideLoading();
        getBinding().loadingView.setVisibility(View.GONE);
    }

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewBinding(android.view.LayoutInflater,android.view.ViewGroup,boolean)", new Object[]{inflater, group, new Boolean(attachToParent)}, this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect);
        return result.isSupport ? (ViewBinding) result.result : this.inflateBinding(inflater, group, attachToParent);
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport)
            return;

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (RedirectProxy.redirect("onDestroyView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport)
            return;

        if (getHostActivity() instanceof BaseVMSelectorActivity) {
            BaseVMSelectorActivity activity = (BaseVMSelectorActivity) getHostActivity();
            activity.refreshList();
        }

        super.onDestroyView();
    }

    @Override
    @MainThread
    public void showLoading() {
        if(RedirectProxy.redirect("showLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_controller_selecteddialog_SelectorSelectedDialogFragment$PatchRedirect).isSupport) {
            return;
        }

        super.showLoading();
        getBinding().loadingView.setVisibility(View.VISIBLE);
    }

    /** A state message from the view model: the title shows the selection as it is now. */
    private void onStateMessageReceived() {
        // Reads the map again from the data manager, so the title matches the selection at the
        // moment the message arrives.
        updateTitle();
    }
}
