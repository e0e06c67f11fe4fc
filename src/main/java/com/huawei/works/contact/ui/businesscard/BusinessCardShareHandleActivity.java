/*
 * Resolves a shared business-card link opened with a "shortCode" extra and routes the user to the
 * right contact screen. onCreate either turns the short code into a long code and hands it to the
 * platform's openUri, or passes the intent to BusinessCardShareHandlePresenter. The presenter
 * reports the looked-up contact back through refreshUI. refreshUI chooses among the internal
 * vcard, the add-external-contact screen and the external vcard, using the contact's isExternal
 * value and flags. Every method first consults RedirectProxy and returns early when the redirect
 * reports isSupport.
 */
package com.huawei.works.contact.ui.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.QueryDomainLongCodeTask;
import com.huawei.works.contact.task.QueryLongCodeTask;
import com.huawei.works.contact.ui.detail.VcardActivity;
import com.huawei.works.contact.ui.external.AddExternalUserDetailActivity;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the BusinessCardCallback for the presenter, which calls refreshUI once it has a
 * contact.
 */
public class BusinessCardShareHandleActivity extends BaseActivity implements BusinessCardCallback {
    /**
     * Set to this in onCreate before any presenter is created, so refreshUI can pass it to
     * ActivityUtil.openExternalVcard.
     */
    private Activity activity;
    
    private WeLoadingView loadingView;
    
    /**
     * Created either directly in onCreate or inside the short-code runnable when no long code
     * comes back; refreshUI reads its source info on the external-vcard path.
     */
    private BusinessCardShareHandlePresenter presenter;
    
    public BusinessCardShareHandleActivity() {
        if (RedirectProxy.redirect("BusinessCardShareHandleActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardShareHandleActivity$PatchRedirect).isSupport)
            return; 
    }
    
    /**
     * Builds the "addList" payload for AddExternalUserDetailActivity as a JSON array with one
     * object per user, each tagged with source QRCODE; for example one user with tenantId "t1" and
     * contactsId "u1" gives [{"tenantId":"t1","account":"u1","source":"QRCODE"}].
     */
    private String addExternalFriendsInfoList(List<UserInfo> userList) {
        RedirectProxy.Result result = RedirectProxy.redirect("addExternalFriendsInfoList(java.util.List)", new Object[] { userList }, this, RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardShareHandleActivity$PatchRedirect);
        if (result.isSupport)
            return (String)result.result; 
        if (userList != null && !userList.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (UserInfo info : userList) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("tenantId", info.tenantId);
                    jsonObject.put("account", info.contactsId);
                    jsonObject.put("source", "QRCODE");
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    // A user whose fields cannot be put is logged and left out, so the array can
                    // be shorter than the list.
                    LogUtil.error(e);
                } 
            } 
            return jsonArray.toString();
        } 
        // A null or empty list yields an empty string rather than "[]".
        return "";
    }
    
    /**
     * Serialises the fields the add-external-contact screen shows: icon URL, name, main mobile,
     * contacts id as userId and company as tenantName. It returns an empty string for a null user
     * or when a put fails.
     */
    private String showUserInfoToJsonString(UserInfo info) {
        RedirectProxy.Result result = RedirectProxy.redirect("showUserInfoToJsonString(com.huawei.works.contact.entity.UserInfo)", new Object[] { info }, this, RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardShareHandleActivity$PatchRedirect);
        if (result.isSupport)
            return (String)result.result; 
        if (info == null)
            return ""; 
        String userIconUrl = info.getUserIconUrl();
        String name = info.name;
        // The mobile used is the number that matches the user's main mobile code.
        String mobile = info.getMobileBySearchKey(info.getMainMobileCode());
        String company = info.company;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userIcon", userIconUrl);
            jsonObject.put("name", name);
            jsonObject.put("mobile", mobile);
            jsonObject.put("userId", info.contactsId);
            jsonObject.put("tenantName", company);
            return jsonObject.toString();
        } catch (JSONException e) {
            LogUtil.error(e);
            return "";
        } 
    }
    
    /**
     * Opens VcardActivity for the contact and then finishes this activity, so the handler does not
     * stay beneath it.
     */
    private void toVcard(UserInfo info) {
        if (RedirectProxy.redirect("toVcart(com.huawei.works.contact.entity.UserInfo)", new Object[] { info }, this, RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardShareHandleActivity$PatchRedirect).isSupport)
            return; 
        Intent intent = new Intent(this, VcardActivity.class);
        // The same contacts id is sent under "account" in account mode and under "employeeId"
        // otherwise.
        if (KeyboardUtils.isAccountMode()) {
            intent.putExtra("account", info.contactsId);
        } else {
            intent.putExtra("employeeId", info.contactsId);
        } 
        intent.putExtra("tenantId", info.tenantId);
        startActivity(intent);
        finish();
    }
    
    @Override
    public void refreshUI(UserInfo info) {
        if (RedirectProxy.redirect("refreshUI(com.huawei.works.contact.entity.UserInfo)", new Object[] { info }, this, RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardShareHandleActivity$PatchRedirect).isSupport)
            return; 
        // isExternal 0 or 1 goes straight to the internal vcard and 2 continues to the external
        // checks below. Any other value is logged and nothing is opened, which leaves this
        // activity on screen.
        int isExternal = info.isExternal;
        if (isExternal != 0 && isExternal != 1) {
            if (isExternal != 2) {
                LogUtil.error("BusinessCardShareHandleActivity", new StringBuilder().append("params is error. entity.isExternal: ").append(info.isExternal).toString());
                return;
            } 
        } else {
            toVcard(info);
            return;
        } 
        // An external contact already marked as a friend also opens the ordinary vcard.
        if (info.isExtermalFriend()) {
            toVcard(info);
            return;
        } 
        // A non-friend external contact goes to the add-external-contact screen only when external
        // contacts are enabled and it has a tenant id; otherwise it falls through to the external
        // vcard.
        if (ContactsModule.getInstance().isExternalContactEnabled() && !TextUtils.isEmpty(info.tenantId)) {
            Intent intent = new Intent(this, AddExternalUserDetailActivity.class);
            // Both JSON payloads are Uri-encoded before being put as string extras.
            intent.putExtra("user", Uri.encode(showUserInfoToJsonString(info)));
            intent.putExtra("isShow", true);
            ArrayList<UserInfo> arrayList = new ArrayList<>();
            arrayList.add(info);
            intent.putExtra("addList", Uri.encode(addExternalFriendsInfoList(arrayList)));
            startActivity(intent);
            finish();
            return;
        } 
        // Unlike the other branches, this one does not call finish.
        ActivityUtil.openExternalVcard(this.activity, info, this.presenter.getSourceInfo(), true);
    }
    
    @Override
    protected void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[] { bundle }, this, RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardShareHandleActivity$PatchRedirect).isSupport)
            return; 
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(bundle);
        setContentView(R.layout.contacts_business_share_handle_layout);
        getActionBar().hide();
        MDM.getInstance().applySecurityPolicy(this, "welink.contacts", false);
        this.activity = this;
        this.loadingView = (WeLoadingView)findViewById(R.id.contacts_business_card_loading);
        // The short code and domain come from the launching intent; without a short code no lookup
        // is made.
        final String shortCode = getIntent().getStringExtra("shortCode");
        final String domain = getIntent().getStringExtra("domain");
        ErrorLogger.log("BusinessCardShareHandleActivity", new StringBuilder().append("shortCode1=").append(shortCode).toString());
        ErrorLogger.log("BusinessCardShareHandleActivity", new StringBuilder().append("domain=").append(domain).toString());
        // With a short code, resolution runs inside a Runnable handed to the platform's execute,
        // using syncExecute tasks. Without one, the presenter handles the intent straight away.
        if (shortCode != null) {
            CoreAdapter.wePlatformAPI().execute(new Runnable() {
                    {
                        RedirectProxy.redirect("BusinessCardShareHandleActivity$1(com.huawei.works.contact.ui.businesscard.BusinessCardShareHandleActivity,java.lang.String,java.lang.String)", new Object[] { BusinessCardShareHandleActivity.this, domain, shortCode }, this, RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardShareHandleActivity$1$PatchRedirect);
                    }
                    
                    @Override
                    public void run() {
                        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_businesscard_BusinessCardShareHandleActivity$1$PatchRedirect).isSupport)
                            return; 
                        // longCode stays null when the domain lookup returns empty, which leads to
                        // the presenter fallback below.
                        String longCode = null;
                        try {
                            // Domains other than open-platform ones resolve the short code through their own service
                            if (!TextUtils.isEmpty(domain) && !domain.startsWith("open.")) {
                                String domainLongCode = (String)(new QueryDomainLongCodeTask(domain, shortCode)).syncExecute();
                                // An empty result from the domain service is not retried with
                                // QueryLongCodeTask.
                                if (!TextUtils.isEmpty(domainLongCode))
                                    longCode = domainLongCode; 
                            } else {
                                longCode = (String)(new QueryLongCodeTask(shortCode, domain)).syncExecute();
                            } 
                            ErrorLogger.log("BusinessCardShareHandleActivity", new StringBuilder().append("longCode=").append(longCode).toString());
                            // A non-empty long code is opened through the platform's openUri and
                            // this activity finishes. An empty or null one falls back to the
                            // presenter with the original intent.
                            if (!TextUtils.isEmpty(longCode)) {
                                CoreAdapter.wePlatformAPI().openUri(BusinessCardShareHandleActivity.this, longCode);
                                BusinessCardShareHandleActivity.this.finish();
                                return;
                            } 
                            BusinessCardShareHandleActivity.this.presenter = new BusinessCardShareHandlePresenter();
                            BusinessCardShareHandleActivity.this.presenter.handleIntent(BusinessCardShareHandleActivity.this, BusinessCardShareHandleActivity.this.getIntent());
                        } catch (Exception exception) {
                            // Any failure during lookup or hand-off ends the activity without
                            // showing a contact.
                            LogUtil.error(exception);
                            BusinessCardShareHandleActivity.this.finish();
                        } 
                    }
                });
        } else {
            this.presenter = new BusinessCardShareHandlePresenter();
            this.presenter.handleIntent(this, getIntent());
        } 
        // Status bar styling is applied on both paths; on the short-code path this happens right
        // after the Runnable is submitted.
        ActivityUtils.applyStatusBarStyle(this);
    }
    
    /**
     * Runs BaseActivity.onCreate directly, skipping this class's override with its injection,
     * layout and intent handling.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
