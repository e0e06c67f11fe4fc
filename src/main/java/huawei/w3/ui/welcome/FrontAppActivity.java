package huawei.w3.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.core.system.SystemInfo;
import com.huawei.it.w3m.login.manager.LoginManager;

import huawei.w3.MainActivity;
import huawei.w3.R;
import huawei.w3.ui.privacy.PrivacyPromptDialog;
import huawei.w3.utils.GuidePagerResUtils;

import java.util.List;

/**
 * The screen of a signed-out app: shows the guide pages, asks for consent to the privacy statement first,
 * then lets the user sign in, which leads to the main screen.
 */
public class FrontAppActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welink_front_app_activity);
        findViewById(R.id.front_sign_in).setOnClickListener(v -> signIn());
        List<Integer> guidePages = GuidePagerResUtils.getGuidePagerImageIds(this);
        if (!guidePages.isEmpty()) {
            showGuidePage(guidePages, 0);
        }
        if (PrivacyManager.shouldSignPrivacy()) {
            boolean isUpdate = PrivacyManager.getInstance().isPrivacyUpdated();
            PrivacyPromptDialog privacyDialog = new PrivacyPromptDialog(this, !isUpdate, isUpdate);
            privacyDialog.setOnAgreeListener(dialog -> {
                PrivacyManager.getInstance().signPrivacy();
                dialog.dismiss();
            });
            privacyDialog.show();
        }
    }

    /**
     * Shows the guide page of this index; a tap on it shows the next one.
     */
    private void showGuidePage(List<Integer> pages, int index) {
        ImageView guide = findViewById(R.id.front_guide);
        guide.setImageResource(pages.get(index));
        guide.setOnClickListener(v -> showGuidePage(pages, (index + 1) % pages.size()));
    }

    private void signIn() {
        String account = ((EditText) findViewById(R.id.front_account)).getText().toString().trim();
        if (PrivacyManager.shouldSignPrivacy() || !LoginManager.getInstance().login(account, SystemInfo.getTenantId())) {
            ((EditText) findViewById(R.id.front_account)).setError(getString(R.string.welink_front_account_hint));
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
