package com.huawei.preconfui.view.activity;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.ConfSignInListPresenter;
import com.huawei.preconfui.model.ConfSignInGroupListBean;
import com.huawei.preconfui.model.ConfSignInItemBaseBean;
import com.huawei.preconfui.model.ConfSignInItemTitleBean;
import com.huawei.preconfui.model.ConfSignInResponse;
import com.huawei.preconfui.view.SignInView;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.List;

/**
 * The host's sign-in page: the sign-in QR link and the attendees grouped by status; tapping an
 * attendee sets the status by hand.
 */
public class ConfSignInListActivity extends BaseMvpActivity implements SignInView {
    private ConfSignInListPresenter presenter;

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_sign_in_list;
    }

    @Override
    public void setPresenter() {
        presenter = new ConfSignInListPresenter(this);
    }

    @Override
    public void initData() {
        presenter.initDataWithIntent(getIntent());
    }

    @Override
    public void setConfSubject(String confSubject) {
        ((TextView) findViewById(R.id.preconfui_sign_list_subject)).setText(confSubject);
    }

    @Override
    public void showSignInGroup(ConfSignInGroupListBean confSignInGroupListBean) {
        showSignInList(confSignInGroupListBean);
    }

    @Override
    public void showSignInList(ConfSignInGroupListBean bean) {
        runOnUiThread(() -> {
            LinearLayout rows = findViewById(R.id.preconfui_sign_list_rows);
            rows.removeAllViews();
            addSection(rows, R.string.preconfui_conf_sign_in_status_signed, bean.getSignInNumber(), bean.getSignInList());
            addSection(rows, R.string.preconfui_conf_sign_in_status_not_sign, bean.getNotSignInNumber(),
                    bean.getNotSignInList());
            addSection(rows, R.string.preconfui_conf_sign_in_status_leave, bean.getLeaveNumber(), bean.getLeaveList());
        });
    }

    private void addSection(LinearLayout rows, int title, int count, List<ConfSignInItemTitleBean> groups) {
        addRow(rows, getString(title) + " (" + count + ")", null);
        if (groups == null) {
            return;
        }
        for (ConfSignInItemTitleBean group : groups) {
            addRow(rows, group.getTitle(), group);
            for (ConfSignInItemBaseBean item : group.getList()) {
                ConfSignInResponse person = (ConfSignInResponse) item;
                addRow(rows, "    " + person.getUserName() + " " + person.getUserAccount(), person);
            }
        }
    }

    private void addRow(LinearLayout rows, String text, ConfSignInItemBaseBean item) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(0, 12, 0, 12);
        if (item != null) {
            row.setOnClickListener(v -> presenter.onItemClick(item));
        }
        rows.addView(row);
    }

    @Override
    public void setSignInText(String value) {
    }

    @Override
    public void setSignInTitle(String title) {
        setTitle(title);
    }

    @Override
    public void setSignInTagVisibility(int visibility) {
    }

    @Override
    public void showSignInPopWindow(List<PopWindowItem> signIn, PopWindowListener listener) {
        showStatusPopup(signIn, listener);
    }

    @Override
    public void showStatusPopup(List<PopWindowItem> items, PopWindowListener listener) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getItemName();
        }
        new AlertDialog.Builder(this).setItems(names, (d, which) -> listener.onItemClick(items.get(which), which))
                .show();
    }

    @Override
    public void setQrCodeUrl(String url) {
        ((TextView) findViewById(R.id.preconfui_sign_list_qr)).setText(url);
    }

    @Override
    public void setConfInfoVisibility(int visibility) {
        findViewById(R.id.preconfui_sign_list_info).setVisibility(visibility);
    }

    @Override
    public void setQrCodeValidity(String validity) {
        ((TextView) findViewById(R.id.preconfui_sign_list_validity)).setText(validity);
    }
}
