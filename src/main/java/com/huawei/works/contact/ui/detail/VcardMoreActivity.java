/*
 * Shows one contact detail field in full on its own screen, reading a title, text, type and
 * serialized user from the launching Intent. initData runs parseIntent first, since the title bar
 * and body read the fields it fills, then builds the back-arrow title bar, the body and the title
 * font size. When the type is "sign" (any case), the text is compiled into clickable spans, and a
 * pair of touch and long-press listeners lets the user select text; other types show the text
 * plainly. Every method first calls RedirectProxy.redirect with its own signature and, when the
 * answer reports isSupport, returns that answer's result instead of running its body.
 */
package com.huawei.works.contact.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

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
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.databinding.ContactsDetailMoreBinding;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.SignHelper;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.widget.SignEditText;
import com.huawei.works.contact.widget.VcardDetailMoreView;

/**
 * Parameterised with the shared BaseViewModel, but no view model calls appear here; the class only
 * drives the binding's title bar and moreView.
 */
public class VcardMoreActivity extends BaseMvvmActivity<BaseViewModel, ContactsDetailMoreBinding> {
    /**
     * Raw body text from the Intent; on the sign path it is compiled into spans, otherwise it is
     * shown as it is.
     */
    private String content;
    // Set by a long press so that the following touch-up is consumed.
    private boolean longPressing;
    /**
     * Created only on the sign path in initView, before setSignContent builds the phone-click
     * listener that uses it; it stays null for other types.
     */
    private SignHelper signHelper;
    private String title;
    /**
     * Compared case-insensitively with "sign" to choose how the body is rendered.
     */
    private String type;
    /**
     * Null when the Intent has no "user" extra; phone clicks are then ignored.
     */
    private UserInfo userInfo;

    public VcardMoreActivity() {
        if (RedirectProxy.redirect("VcardMoreActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect).isSupport) {
            return;
        }
        // Starts true, so an ACTION_UP that reaches the touch listener before any ACTION_DOWN is
        // consumed.
        this.longPressing = true;
    }

    /**
     * Builds the styled body text through SignEditText.compileSignText, passing two theme colors
     * and one listener for each kind of clickable span. The phone listener returns early while
     * moreView.isSelecting() is true, and the at and email listeners return that same flag as
     * their result.
     */
    private CharSequence getSignCompileContent(String str, UserInfo userInfo) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getSignCompileContent(java.lang.String,com.huawei.works.contact.entity.UserInfo)", new Object[]{str, userInfo}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (CharSequence) redirect.result;
        }
        // Held as a final local so the anonymous listeners can read the selection state later,
        // when spans are tapped.
        final VcardDetailMoreView moreView = ((ContactsDetailMoreBinding) getBinding()).moreView;
        return SignEditText.compileSignText(this, str, ResourceUtils.getColor(R.color.welink_main_color), ResourceUtils.getColor(R.color.contacts_light_black), new SignEditText.OnPhoneClickListener() {
            {
                // The initializer of each anonymous listener only calls redirect with its
                // constructor signature and discards the result; it changes no state.
                boolean isSupport = RedirectProxy.redirect("VcardMoreActivity$4(com.huawei.works.contact.ui.detail.VcardMoreActivity,com.huawei.works.contact.widget.VcardDetailMoreView,com.huawei.works.contact.entity.UserInfo)", new Object[]{VcardMoreActivity.this, moreView, userInfo}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$4$PatchRedirect).isSupport;
            }

            @Override // com.huawei.works.contact.widget.SignEditText.OnPhoneClickListener
            public void onPhoneClick(View view, String phone) {
                if (RedirectProxy.redirect("onPhoneClick(android.view.View,java.lang.String)", new Object[]{view, phone}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$4$PatchRedirect).isSupport || moreView.isSelecting()) {
                    return;
                }
                // signHelper is already set here, because these listeners are only built on the
                // sign path, after initView creates the SignHelper.
                if (userInfo != null) {
                    VcardMoreActivity.this.signHelper.handlePhoneClick(phone, userInfo);
                }
            }
        }, new SignEditText.OnLinkClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("VcardMoreActivity$5(com.huawei.works.contact.ui.detail.VcardMoreActivity,com.huawei.works.contact.widget.VcardDetailMoreView)", new Object[]{VcardMoreActivity.this, moreView}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$5$PatchRedirect).isSupport;
            }
        }, new SignEditText.OnAtClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("VcardMoreActivity$6(com.huawei.works.contact.ui.detail.VcardMoreActivity,com.huawei.works.contact.widget.VcardDetailMoreView)", new Object[]{VcardMoreActivity.this, moreView}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$6$PatchRedirect).isSupport;
            }

            @Override // com.huawei.works.contact.widget.SignEditText.OnAtClickListener
            public boolean onAtClick(View view, String str) {
                RedirectProxy.Result redirect = RedirectProxy.redirect("onAtClick(android.view.View,java.lang.String)", new Object[]{view, str}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$6$PatchRedirect);
                // Yields true while moreView is selecting and false otherwise; SignEditText
                // decides what that result means for the click.
                return redirect.isSupport ? ((Boolean) redirect.result).booleanValue() : moreView.isSelecting();
            }
        }, new SignEditText.OnEmailClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("VcardMoreActivity$7(com.huawei.works.contact.ui.detail.VcardMoreActivity,com.huawei.works.contact.widget.VcardDetailMoreView)", new Object[]{VcardMoreActivity.this, moreView}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$7$PatchRedirect).isSupport;
            }

            @Override // com.huawei.works.contact.widget.SignEditText.OnEmailClickListener
            public boolean onEmailClick(View view, String str) {
                RedirectProxy.Result redirect = RedirectProxy.redirect("onEmailClick(android.view.View,java.lang.String)", new Object[]{view, str}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$7$PatchRedirect);
                return redirect.isSupport ? ((Boolean) redirect.result).booleanValue() : moreView.isSelecting();
            }
        });
    }

    /**
     * Shows the title bar, puts the title in its middle text, and installs a tinted left-arrow
     * button that routes to onBackPressed.
     */
    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect).isSupport) {
            return;
        }
        MPNavigationBar navigationBar = ((ContactsDetailMoreBinding) getBinding()).titleBar.getRoot();
        navigationBar.setVisibility(0);
        navigationBar.setMiddleText("" + this.title);
        // The button is built with the module's host context, while its drawable is tinted with
        // this activity's context.
        MPImageButton mPImageButton = new MPImageButton(ContactsModule.getHostContext());
        mPImageButton.setImageDrawable(DrawableUtils.getTintedDrawable(this.context, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        navigationBar.setLeftNaviButton(mPImageButton);
        mPImageButton.setOnClickListener(new View.OnClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("VcardMoreActivity$1(com.huawei.works.contact.ui.detail.VcardMoreActivity)", new Object[]{VcardMoreActivity.this}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$1$PatchRedirect).isSupport;
            }

            @Override
            public void onClick(View view) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // The back arrow behaves like the system back key.
                VcardMoreActivity.this.onBackPressed();
            }
        });
    }

    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect).isSupport) {
            return;
        }
        // Calling equalsIgnoreCase on the literal tolerates a null type, which falls through to
        // the plain-text branch.
        if ("sign".equalsIgnoreCase(this.type)) {
            // SignHelper is given the binding root; it must exist before setSignContent runs,
            // because the phone listener built there calls it.
            this.signHelper = new SignHelper(this.context, ((ContactsDetailMoreBinding) getBinding()).getRoot());
            setSignContent();
            return;
        }
        ((ContactsDetailMoreBinding) getBinding()).moreView.setContent("" + this.content);
    }

    /**
     * Copies four extras into fields, and any missing extra leaves its field null. The cast throws
     * ClassCastException if "user" holds a Serializable that is not a UserInfo.
     */
    private void parseIntent(Intent intent) {
        if (RedirectProxy.redirect("parseIntent(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect).isSupport) {
            return;
        }
        this.title = intent.getStringExtra("title");
        this.content = intent.getStringExtra("content");
        this.userInfo = (UserInfo) intent.getSerializableExtra("user");
        this.type = intent.getStringExtra("type");
    }

    /**
     * Only the title's middle text view is resized, to the configured titleSize. initData calls
     * this last, after initTitleBar has filled that text.
     */
    private void setFontSize() {
        if (RedirectProxy.redirect("setFontSize()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect).isSupport) {
            return;
        }
        FontScaleConfig fontConfig = ViewUtil.getFontConfig();
        ViewUtil.setTextSize(((ContactsDetailMoreBinding) getBinding()).titleBar.getRoot().getMiddleTextView(), fontConfig.titleSize);
    }

    /**
     * Wires a long-press listener and a touch listener on the content view, then prepares
     * selection and sets the compiled multi-line text. Trace: a down clears longPressing, a long
     * press sets it and calls showSelection, and the following up returns true, so that up is
     * consumed. A quick tap leaves the flag false, so its up passes on to the view's own handling.
     */
    private void setSignContent() {
        if (RedirectProxy.redirect("setSignContent()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect).isSupport) {
            return;
        }
        final VcardDetailMoreView vcardDetailMoreView = ((ContactsDetailMoreBinding) getBinding()).moreView;
        vcardDetailMoreView.getTvContent().setOnLongClickListener(new View.OnLongClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect("VcardMoreActivity$2(com.huawei.works.contact.ui.detail.VcardMoreActivity,com.huawei.works.contact.widget.VcardDetailMoreView)", new Object[]{VcardMoreActivity.this, vcardDetailMoreView}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$2$PatchRedirect).isSupport;
            }

            @Override
            public boolean onLongClick(View view) {
                RedirectProxy.Result redirect = RedirectProxy.redirect("onLongClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$2$PatchRedirect);
                if (redirect.isSupport) {
                    return ((Boolean) redirect.result).booleanValue();
                }
                VcardMoreActivity.this.longPressing = true;
                vcardDetailMoreView.showSelection();
                // Returning false leaves the long click unconsumed, so the view's own long-click
                // handling still runs.
                return false;
            }
        });
        vcardDetailMoreView.getTvContent().setOnTouchListener(new View.OnTouchListener() {
            {
                boolean isSupport = RedirectProxy.redirect("VcardMoreActivity$3(com.huawei.works.contact.ui.detail.VcardMoreActivity)", new Object[]{VcardMoreActivity.this}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$3$PatchRedirect).isSupport;
            }

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                RedirectProxy.Result redirect = RedirectProxy.redirect("onTouch(android.view.View,android.view.MotionEvent)", new Object[]{view, motionEvent}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$3$PatchRedirect);
                if (redirect.isSupport) {
                    return ((Boolean) redirect.result).booleanValue();
                }
                // ACTION_UP: swallow it when it ends a long press
                if (motionEvent.getAction() == 1) {
                    return VcardMoreActivity.this.longPressing;
                }
                // ACTION_DOWN: a new gesture starts
                if (motionEvent.getAction() == 0) {
                    VcardMoreActivity.this.longPressing = false;
                }
                // All other actions, moves included, are left to the view.
                return false;
            }
        });
        vcardDetailMoreView.setVisibility(0);
        // Selection is set up before the text is assigned, and setSingleLine(false) lets a long
        // sign wrap over several lines.
        vcardDetailMoreView.initSelection();
        vcardDetailMoreView.getTvContent().setSingleLine(false);
        // The content is compiled from the same content and userInfo that parseIntent read, so
        // parseIntent must run first.
        vcardDetailMoreView.setContent(getSignCompileContent(this.content, this.userInfo));
    }

    @Override // com.huawei.works.contact.base.BaseMvvmActivity
    protected ViewBinding getActivityViewBinding() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getActivityViewBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (ViewBinding) redirect.result;
        }
        return inflateBinding();
    }

    @Override // com.huawei.works.contact.base.BaseMvvmActivity
    public View getNavigationBar() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getNavigationBar()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        return ((ContactsDetailMoreBinding) getBinding()).titleBar.getRoot();
    }

    @Override // com.huawei.works.contact.base.BaseMvvmActivity
    public int getLayoutId() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getLayoutId()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        return R.layout.contacts_activity_detail_more_layout;
    }

    /**
     * Uses the generated binding's single-argument inflate, which attaches the layout to no
     * parent.
     */
    protected ContactsDetailMoreBinding inflateBinding() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("inflateBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (ContactsDetailMoreBinding) redirect.result;
        }
        return ContactsDetailMoreBinding.inflate(getLayoutInflater());
    }

    @Override // com.huawei.works.contact.base.BaseMvvmActivity
    public void initData(Bundle bundle) {
        if (RedirectProxy.redirect("initData(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect).isSupport) {
            return;
        }
        parseIntent(getIntent());
        initTitleBar();
        initView();
        setFontSize();
    }

    /**
     * Each hotfixCallSuper__ method only calls the superclass version of the method with the
     * matching name, skipping this class's override.
     */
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
    public void hotfixCallSuper__initData(Bundle bundle) {
        super.initData(bundle);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_works_contact_ui_detail_VcardMoreActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(bundle);
    }
}
