/*
 * Builds the privacy consent dialog. The constructor stores two flags, then setup fills in the
 * title, buttons, body text and policy links for one of three cases: first launch, policy update,
 * or a new region. Agree hands the dialog to an optional listener. Disagree dismisses the dialog
 * and exits the whole app.
 */
package huawei.w3.ui.privacy;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.core.privacy.link.PrivacyLinks;
import com.huawei.it.w3m.core.secondary.SecondaryUtils;
import com.huawei.it.w3m.core.system.AppExitHelper;
import com.huawei.it.w3m.core.system.SystemInfo;
import com.huawei.it.w3m.widget.dialog.HyperLinkDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import huawei.w3.R;

import java.util.Arrays;

public class PrivacyPromptDialog extends HyperLinkDialog {

    /**
     * 接受
     */
    public interface OnAgreeListener {
        void onAgree(PrivacyPromptDialog dialog);
    }

    /**
     * When null, agreeing only dismisses the dialog. When set, the listener receives the dialog
     * and this class does not dismiss it.
     */
    private OnAgreeListener agreeListener;
    /**
     * True selects the first-launch text with four links. When false, isUpdate decides the text.
     */
    private boolean firstTime;
    private boolean isUpdate;

    private void doAgree() {
        if (RedirectProxy.redirect("doAgree()", new Object[0], this, RedirectController.huawei_w3_ui_privacy_PrivacyPromptDialog$PatchRedirect).isSupport) {
            return;
        }
        // Dismissal is not done on this branch, so the listener must close the dialog itself if it
        // should go away.
        if (this.agreeListener != null) {
            this.agreeListener.onAgree(this);
        } else {
            dismiss();
        }
    }

    private void doDisagree() {
        if (RedirectProxy.redirect("doDisagree()", new Object[0], this, RedirectController.huawei_w3_ui_privacy_PrivacyPromptDialog$PatchRedirect).isSupport) {
            return;
        }
        // Dismiss runs before exitApp, so the dialog is closed before the app-wide exit starts.
        dismiss();
        AppExitHelper.exitApp();
    }

    private String getName() {
        RedirectProxy.Result result = RedirectProxy.redirect("getName()", new Object[0], this, RedirectController.huawei_w3_ui_privacy_PrivacyPromptDialog$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Product type 0 uses the privacy product name string. Any other value uses the app name.
        return getContext().getString(SystemInfo.getProductType() == 0 ? R.string.welink_privacy_product_name : R.string.welink_app_name);
    }

    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.huawei_w3_ui_privacy_PrivacyPromptDialog$PatchRedirect).isSupport) {
            return;
        }
        setTitle(getContext().getString(R.string.welink_privacy_prompt_title));
        // Both buttons pass through the click methods, so each step can be redirected on its own.
        setNegativeButton(getContext().getString(R.string.welink_privacy_disagree), (it, which) -> onDisagreeClick(it, which));
        setPositiveButton(getContext().getString(R.string.welink_privacy_agree), (it, which) -> onAgreeClick(it, which));
        // ARGB ff0d94ff is an opaque blue used for the button text colour.
        setButtonColor(Color.parseColor("#ff0d94ff"));
        isEnableLinkScroll(false);
    }

    private void onDisagreeClick(DialogInterface it, int which) {
        // The redirect key is a lambda signature string. Keep it as is, because it is the key
        // passed to the lookup.
        if (RedirectProxy.redirect("lambda$initView$0(android.content.DialogInterface,int)", new Object[]{it, new Integer(which)}, this, RedirectController.huawei_w3_ui_privacy_PrivacyPromptDialog$PatchRedirect).isSupport) {
            return;
        }
        doDisagree();
    }

    private void onAgreeClick(DialogInterface it, int which) {
        if (RedirectProxy.redirect("lambda$initView$1(android.content.DialogInterface,int)", new Object[]{it, new Integer(which)}, this, RedirectController.huawei_w3_ui_privacy_PrivacyPromptDialog$PatchRedirect).isSupport) {
            return;
        }
        doAgree();
    }

    private void setup() {
        if (RedirectProxy.redirect("setup()", new Object[0], this, RedirectController.huawei_w3_ui_privacy_PrivacyPromptDialog$PatchRedirect).isSupport) {
            return;
        }
        initView();
        String version;
        // First launch shows the Singapore (SG) and Chinese (CN) documents together, whatever the
        // current region is.
        if (this.firstTime) {
            // 不区分国内外，SG看《用户协议》、《隐私声明》，CN看《服务协议》、《隐私声明》
            setDetail(SecondaryUtils.isXCloud() ? getContext().getString(R.string.welink_privacy_desc_first_xcloud, getName()) : getContext().getString(R.string.welink_privacy_desc_first, getName()));
            // Four links in fixed order: SG agreement, SG statement, CN agreement, CN statement.
            setLinkTexts(Arrays.asList(
                    PrivacyLinks.createServiceAgreementLink(getContext().getString(R.string.welink_privacy_international_service_agreement), "SG"),
                    PrivacyLinks.createPrivacyStatementLink(getContext().getString(R.string.welink_privacy_international_privacy_statement), "SG"),
                    PrivacyLinks.createServiceAgreementLink(getContext().getString(R.string.welink_privacy_service_agreement), "CN"),
                    PrivacyLinks.createPrivacyStatementLink(getContext().getString(R.string.welink_privacy_privacy_statement), "CN")
            ), true, false);
        } else {
            // The version is read on every non-first path, but only the non-XCloud update text
            // uses it.
            version = PrivacyManager.getInstance().getPrivacyVersion();
            // Cases: isUpdate with XCloud uses the XCloud update text without a version. isUpdate
            // without XCloud inserts the version. Not isUpdate uses the new-region text.
            setDetail(
                    this.isUpdate
                            ? (SecondaryUtils.isXCloud() ? getContext().getString(R.string.welink_privacy_desc_update_xcloud) : getContext().getString(R.string.welink_privacy_desc_update, version))
                            : getContext().getString(R.string.welink_privacy_desc_new_region));
            // Only the two documents for the current region from PrivacyManager are linked here.
            setLinkTexts(Arrays.asList(
                    PrivacyLinks.createServiceAgreementLink(getContext().getString(R.string.welink_privacy_service_agreement), PrivacyManager.getInstance().getRegion()),
                    PrivacyLinks.createPrivacyStatementLink(getContext().getString(R.string.welink_privacy_privacy_statement), PrivacyManager.getInstance().getRegion())
            ), true, false);
        }
    }

    /**
     * Can be called after construction, because the listener is read only when Agree is clicked.
     */
    public void setOnAgreeListener(OnAgreeListener agreeListener) {
        if (RedirectProxy.redirect("setOnAgreeListener(huawei.w3.ui.privacy.PrivacyPromptDialog$OnAgreeListener)", new Object[]{agreeListener}, this, RedirectController.huawei_w3_ui_privacy_PrivacyPromptDialog$PatchRedirect).isSupport) {
            return;
        }
        this.agreeListener = agreeListener;
    }

    public PrivacyPromptDialog(@NonNull Context context, boolean firstTime, boolean isUpdate) {
        super(context);
        // If the redirect is supported, the flags keep their false defaults and setup never runs.
        if (RedirectProxy.redirect("PrivacyPromptDialog(android.content.Context,boolean,boolean)", new Object[]{context, new Boolean(firstTime), new Boolean(isUpdate)}, this, RedirectController.huawei_w3_ui_privacy_PrivacyPromptDialog$PatchRedirect).isSupport) {
            return;
        }
        this.firstTime = firstTime;
        this.isUpdate = isUpdate;
        // setup must run after both assignments, because it reads firstTime and isUpdate.
        setup();
    }
}
