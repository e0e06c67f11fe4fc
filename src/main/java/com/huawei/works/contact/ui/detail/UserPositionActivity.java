/*
 * Shows one position text, passed in the launch intent, under a navigation bar with a back button.
 * initData builds the title bar, fills the text and applies the content font size, in that order.
 * Every method first calls RedirectProxy.redirect with its own signature. When the result's
 * isSupport is true, the method skips its own body, returning the patch's result where it has a
 * return value. The hotfixCallSuper__ methods give a patch a path to the superclass versions.
 */
package com.huawei.works.contact.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseMvvmActivity;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.databinding.UserPositionBinding;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.ViewUtil;

public class UserPositionActivity extends BaseMvvmActivity<BaseViewModel, UserPositionBinding> {
	/**
	 * Set to the simple class name by the static block, unless the redirect supports that block.
	 */
	private static String className = null;
	/**
	 * Holds the "position" extra read in initView, and is null until then.
	 */
	private String position;

	static {
		if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect).isSupport) {
			staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
		}
	}

	public UserPositionActivity() {
		if (RedirectProxy.redirect("UserPositionActivity()", new Object[0], this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect).isSupport) {
			return;
		}
		// When the redirect supports the constructor this assignment is skipped, but the field
		// still holds its default null.
		position = null;
	}

	/**
	 * Called once from the static block when the redirect does not support it.
	 */
	private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
		className = UserPositionActivity.class.getSimpleName();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect).isSupport) {
			return;
		}
		// Module injection is done before super.onCreate, so it comes before anything the base
		// class does during creation.
		ModuleInjector.getInstance().inject("welink.contacts");
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{savedInstanceState}, this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect).isSupport) {
			return;
		}
		// The order is title bar, then content, then font size. initView reads getIntent(), the
		// intent that started this activity.
		initTitleBar();
		initView(getIntent());
		setFontSize();
	}

	private void initTitleBar() {
		if (RedirectProxy.redirect("initTitleBar()", new Object[0], this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect).isSupport) {
			return;
		}
		// The bar is the root of the binding's noticeLayout, the same view that getNavigationBar
		// returns.
		MPNavigationBar titleBar = getBinding().noticeLayout.getRoot();
		titleBar.setTitle(ResourceUtils.getString(R.string.contacts_position));
		// The back button is created on the host context from ContactsModule and tinted with the
		// left-arrow drawable and the contacts_c333333 colour.
		MPImageButton backButton = new MPImageButton(ContactsModule.getHostContext());
		backButton.setImageDrawable(
				DrawableUtils.getTintedDrawable(accountManager, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
		titleBar.setLeftNaviButton(backButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			{
				boolean isSupport = RedirectProxy.redirect("UserPositionActivity$1(com.huawei.works.contact.ui.detail.UserPositionActivity)",
						new Object[]{UserPositionActivity.this}, this,
						RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$1$PatchRedirect).isSupport;
			}

			@Override
			public void onClick(View v) {
				if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
						RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$1$PatchRedirect).isSupport) {
					return;
				}
				// Back navigation goes through onBackPressed, so it behaves like the system back
				// key.
				onBackPressed();
			}
		});
	}

	private void initView(Intent intent) {
		if (RedirectProxy.redirect("initView(android.content.Intent)", new Object[]{intent}, this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect).isSupport) {
			return;
		}
		// KeyboardUtils.getStringExtra reads the "position" extra. For a null or empty value the
		// text view is left as the layout defines it.
		position = KeyboardUtils.getStringExtra(intent, "position");
		if (!TextUtils.isEmpty(position)) {
			getBinding().positionText.setText(position);
		}
	}

	private void setFontSize() {
		if (RedirectProxy.redirect("setFontSize()", new Object[0], this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect).isSupport) {
			return;
		}
		// Only the content size from the shared font scale config is applied, and only to the
		// position text.
		FontScaleConfig fontScaleConfig = ViewUtil.getFontScaleConfig();
		ViewUtil.setTextSize(getBinding().positionText, fontScaleConfig.contentSize);
	}

	/**
	 * Builds the binding from this activity's layout inflater; getActivityViewBinding delegates
	 * here.
	 */
	protected UserPositionBinding inflateViewBinding() {
		RedirectProxy.Result result = RedirectProxy.redirect("inflateViewBinding()", new Object[0], this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect);
		if (result.isSupport) {
			// A supported redirect supplies the binding itself in result.result, cast to
			// UserPositionBinding.
			return (UserPositionBinding) result.result;
		}
		return UserPositionBinding.inflate(getLayoutInflater());
	}

	@Override
	protected ViewBinding getActivityViewBinding() {
		RedirectProxy.Result result = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect);
		if (result.isSupport) {
			return (ViewBinding) result.result;
		}
		return inflateViewBinding();
	}


	@Override
	public int getLayoutId() {
		RedirectProxy.Result result = RedirectProxy.redirect("getLayoutId()", new Object[0], this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect);
		if (result.isSupport) {
			// The patch result is unboxed from Integer, so a patch must supply a non-null Integer
			// here.
			return (Integer) result.result;
		}
		return R.layout.contacts_detail_user_position_layout;
	}

	@Override
	public View getNavigationBar() {
		RedirectProxy.Result result = RedirectProxy.redirect("getNavigationBar()", new Object[0], this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect);
		if (result.isSupport) {
			return (View) result.result;
		}
		return getBinding().noticeLayout.getRoot();
	}

	/**
	 * This and the onResume and showLoading methods below add only the redirect check before
	 * delegating to the base class.
	 */
	@Override
	@MainThread
	public void hideLoading() {
		if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect).isSupport) {
			return;
		}
		super.hideLoading();
	}

	@Override
	protected void onResume() {
		if (RedirectProxy.redirect("onResume()", new Object[0], this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect).isSupport) {
			return;
		}
		super.onResume();
	}

	@Override
	@MainThread
	public void showLoading() {
		if (RedirectProxy.redirect("showLoading()", new Object[0], this,
				RedirectController.com_huawei_works_contact_ui_detail_UserPositionActivity$PatchRedirect).isSupport) {
			return;
		}
		super.showLoading();
	}

	// Entry points that let a hotfix patch reach the superclass implementations.
	@CallSuper
	public ViewBinding hotfixCallSuper__getActivityViewBinding() {
		return super.getActivityViewBinding();
	}

	@CallSuper
	public int hotfixCallSuper__getLayoutId() {
		return super.getLayoutId();
	}

	@CallSuper
	public View hotfixCallSuper__getNavigationBar() {
		return super.getNavigationBar();
	}

	@CallSuper
	public void hotfixCallSuper__hideLoading() {
		super.hideLoading();
	}

	@CallSuper
	public void hotfixCallSuper__initData(Bundle bundle) {
		super.initData(bundle);
	}

	/**
	 * Unlike its neighbours, this method overrides a superclass method of the same name.
	 */
	@Override
	@CallSuper
	public void hotfixCallSuper__onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@CallSuper
	public void hotfixCallSuper__onResume() {
		super.onResume();
	}

	@CallSuper
	public void hotfixCallSuper__showLoading() {
		super.showLoading();
	}
}
