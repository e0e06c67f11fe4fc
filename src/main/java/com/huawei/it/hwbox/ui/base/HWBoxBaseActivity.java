package com.huawei.it.hwbox.ui.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.constants.HWBoxConstant;
import com.huawei.it.hwbox.common.utils.HWBoxBasePublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplit2PublicTools;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean;
import com.huawei.it.hwbox.ui.util.HWBoxNetworkUtils;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;
import com.huawei.sharedrive.sdk.android.exception.ClientException;

import java.util.ArrayList;
import java.util.List;

/**
 * A cloud drive screen: a title area above the screen's own layout (bindLayout, if any), a loading indicator, and
 * the menu of the file it shows. On creation it runs initParams, then initView and initData. Menu actions reach
 * rename and share, which the screens override, and onBottomClickListener with the screens' own ids.
 */
public abstract class HWBoxBaseActivity extends FragmentActivity implements HWBoxTitleBar.OnTitleClick {
    protected Context mContext;
    protected HWBoxNetworkUtils wifiController = new HWBoxNetworkUtils();
    private FrameLayout titleArea;
    private ProgressBar loading;
    private boolean needToHideSoftInput = true;

    /** What a tap on one of the menu's items does. */
    interface MenuListener {
        void onBottomClickListener(int id, HWBoxBottomParam param);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initParams(savedInstanceState);
        if (bindLayout() != 0) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleArea = new FrameLayout(this);
            root.addView(titleArea, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            FrameLayout body = new FrameLayout(this);
            View page = getLayoutInflater().inflate(bindLayout(), body, false);
            body.addView(page);
            loading = new ProgressBar(this);
            loading.setVisibility(View.GONE);
            body.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
            initView(page);
            initData();
        }
    }

    @Override
    protected void onPause() {
        if (needToHideSoftInput && getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        super.onPause();
    }

    /** The screen's layout under the title; 0 for a screen that sets its own content. */
    protected int bindLayout() {
        return 0;
    }

    protected void initParams(Bundle savedInstanceState) {
    }

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected String getActivityName() {
        return getClass().getSimpleName();
    }

    /** Whether the soft keyboard is hidden when the screen goes to the background. */
    public void setNeedToHideSoftInput(boolean needToHideSoftInput) {
        this.needToHideSoftInput = needToHideSoftInput;
    }

    protected void refreshTitleBar(HWBoxTitleBar titleBar) {
        titleArea.removeAllViews();
        titleArea.addView(titleBar.createView(this, this));
    }

    /** The menu bar under the screen; a hidden one shows nothing. */
    protected void refreshBottomBar(HWBoxBottomParam param) {
    }

    /** The file's menu, opened from the title's "more" button. */
    protected void refreshMoreBar(HWBoxBottomParam param) {
        showMenu(this, param, this::onBottomClickListener);
    }

    @Override
    public void onTitleClickListener(View view, int id) {
        if (id == HWBoxTitleBar.BUTTON_BACK) {
            onBackPressed();
        }
    }

    public void onBottomClickListener(int id, HWBoxBottomParam param) {
        if (id == HWBoxBottomParam.ACTION_RENAME) {
            rename(param);
        } else if (id == HWBoxBottomParam.ACTION_SHARE) {
            share(param);
        }
    }

    protected void rename(HWBoxBottomParam param) {
    }

    protected void share(HWBoxBottomParam param) {
        if (param.getFileInfo() != null) {
            HWBoxSplit2PublicTools.shareFilesByFileInfo(this, param.getFileInfo());
        }
    }

    /**
     * The outcome of a rename: the screen shows the new name. Answers whether the screen handled a failure itself.
     */
    public boolean renameFile(boolean result, String newName, ClientException exception) {
        return false;
    }

    /** Messages for the screen from the page it hosts (108 show loading, 109 hide it, 105 close). */
    public void dealActivityFilesCallBack(HWBoxDealFilesCallBackBean bean) {
        if (bean.getMsgId() == 108) {
            showDialogLoading();
        } else if (bean.getMsgId() == 109) {
            hideDialogLoading();
        } else if (bean.getMsgId() == 105) {
            finish();
        }
    }

    protected void showDialogLoading() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    protected void hideDialogLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the menu of param's file: for an open document (menu type 18) rename, share, play (slides and PDF) and
     * back to the file; else open, download, share, online editing, and for a template using it for a new document
     * or saving a copy.
     */
    static void showMenu(Context context, HWBoxBottomParam param, MenuListener listener) {
        List<Integer> ids = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        String name = param.getFileInfo() == null ? "" : param.getFileInfo().getName();
        if (param.getMenuType() == 18) {
            add(context, ids, labels, HWBoxBottomParam.ACTION_RENAME, R.string.onebox_menu_rename);
            add(context, ids, labels, HWBoxBottomParam.ACTION_SHARE, R.string.onebox_menu_share);
            if (HWBoxBasePublicTools.isFileType(name, HWBoxConstant.PDF_TYPE)
                    || HWBoxBasePublicTools.isFileType(name, HWBoxConstant.PPT_TYPE)) {
                add(context, ids, labels, 32, R.string.onebox_menu_play);
            }
            add(context, ids, labels, 35, R.string.onebox_menu_view_file);
        } else {
            add(context, ids, labels, HWBoxBottomParam.ACTION_OPEN, R.string.onebox_menu_open);
            add(context, ids, labels, HWBoxBottomParam.ACTION_DOWNLOAD, R.string.onebox_menu_download);
            add(context, ids, labels, HWBoxBottomParam.ACTION_SHARE, R.string.onebox_menu_share);
            if (HWBoxBasePublicTools.isFileType(name, HWBoxConstant.OFFICE_TYPE)) {
                add(context, ids, labels, HWBoxBottomParam.ACTION_ONLINE_EDIT, R.string.onebox_menu_online_edit);
            }
            if (param.getFileInfo() != null && param.getFileInfo().getTemplateId() != null) {
                add(context, ids, labels, 37, R.string.onebox_menu_use_template);
                add(context, ids, labels, 41, R.string.onebox_menu_save_template);
            }
        }
        new AlertDialog.Builder(context).setItems(labels.toArray(new String[0]),
                (dialog, which) -> listener.onBottomClickListener(ids.get(which), param)).show();
    }

    private static void add(Context context, List<Integer> ids, List<String> labels, int id, int label) {
        ids.add(id);
        labels.add(context.getString(label));
    }

    /** The hot-fix layer's way to the activity's own onCreate. */
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
