package com.huawei.works.contact.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.ResultMeseage;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.AddOutsideContactRequest;
import com.huawei.works.contact.task.RequestCallback;
import com.huawei.works.contact.util.ActivityUtil;

/**
 * Adds an outside contact (name, mobile, e-mail, company) on the contacts server; the contact is then kept on
 * this phone and handed back under "data".
 */
public class AddOuterContactActivity extends BaseActivity {
    private EditText nameEdit;
    private EditText mobileEdit;
    private EditText emailEdit;
    private EditText companyEdit;
    private Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        MPNavigationBar titleBar = new MPNavigationBar(this);
        titleBar.setTitle(getString(R.string.contacts_outside_title));
        root.addView(titleBar);
        nameEdit = addField(root, R.id.contacts_outside_name, R.string.contacts_outside_name, InputType.TYPE_CLASS_TEXT);
        mobileEdit = addField(root, R.id.contacts_outside_mobile, R.string.contacts_outside_mobile, InputType.TYPE_CLASS_TEXT);
        emailEdit = addField(root, R.id.contacts_outside_email, R.string.contacts_outside_email, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        companyEdit = addField(root, R.id.contacts_outside_company, R.string.contacts_outside_company, InputType.TYPE_CLASS_TEXT);
        saveButton = new Button(this);
        saveButton.setId(R.id.contacts_outside_save);
        saveButton.setText(R.string.contacts_save);
        saveButton.setOnClickListener(v -> save());
        root.addView(saveButton);
        setContentView(root);
    }

    private EditText addField(LinearLayout root, int id, int hint, int inputType) {
        EditText edit = new EditText(this);
        edit.setId(id);
        edit.setHint(hint);
        edit.setSingleLine(true);
        edit.setInputType(inputType);
        root.addView(edit);
        return edit;
    }

    /** A name and a mobile number or e-mail are needed. */
    private void save() {
        UserInfo user = new UserInfo();
        user.name = nameEdit.getText().toString().trim();
        user.mobileCodeAll = mobileEdit.getText().toString().trim();
        user.email = emailEdit.getText().toString().trim();
        user.company = companyEdit.getText().toString().trim();
        user.isExternal = 1;
        if (TextUtils.isEmpty(user.name) || (TextUtils.isEmpty(user.mobileCodeAll) && TextUtils.isEmpty(user.email))) {
            ToastUtil.showToast(this, getString(R.string.contacts_outside_incomplete));
            return;
        }
        saveButton.setEnabled(false);
        new AddOutsideContactRequest(AddOutsideContactRequest.OperationType.ADD, user).setCallback(new RequestCallback<String, ResultMeseage>() {
            @Override
            public void onSuccess(RetrofitResponse<String> response, ResultMeseage message) {
                if (message == null || !message.isSuccess) {
                    onFailure(new BaseException(-1, message == null ? "" : message.message));
                    return;
                }
                ActivityUtil.syncOutsideContact(true, false, user);
                setResult(Activity.RESULT_OK, new Intent().putExtra("data", user));
                finish();
            }

            @Override
            public void onFailure(BaseException e) {
                saveButton.setEnabled(true);
                ToastUtil.showToast(AddOuterContactActivity.this, getString(R.string.contacts_outside_add_failed));
            }
        }).execute();
    }
}
