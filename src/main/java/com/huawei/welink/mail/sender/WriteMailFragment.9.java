package com.huawei.welink.mail.sender;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.view.WriteCapsule;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.DensityUtils;

/**
 * Both redirect lookups and the style panels funnel through this fragment. Every method first asks
 * RedirectProxy, and when the answer reports isSupport the redirected result replaces the body
 * below.
 */
public class WriteMailFragment extends Fragment implements WriteMailCallback, PermissionCallbacks {
    View styleMaskView;
    /**
     * Size from the last backspace-driven style update, not yet shown as current. Empty means no
     * backspace sequence is under way.
     */
    private String pendingFontSize;
    WriteCapsule toCapsule;
    private ImageView toolbarIconFifth;
    protected WriteCapsuleContainer capsuleContainer;
    private ImageView styleImageView;
    private ImageView fontColorItemFourth;
    private String currentFontSize;
    private boolean isEditing;
    private boolean isFontBold;
    private boolean isFontItalic;
    private boolean isFontUnderline;
    /**
     * Set only from hiliteColor in onUpdateListener. An update with an empty hiliteColor leaves it
     * unchanged.
     */
    private boolean isHighlighted;
    boolean toggleState;
    private boolean fontSizePanelOpen;
    private boolean fontColorPanelOpen;
    private boolean fontTypePanelOpen;
    private WriteCapsuleContainer.AddContactListener capsuleListener;
    /**
     * Set per keystroke by richEditBodyOnKeyListener before the delayed style read runs, so
     * onUpdateListener sees the key that triggered it.
     */
    boolean isBackspace;
    Handler styleHandler;
    Runnable styleRunnable;
    int storedCount;

    /**
     * Static bridge so inner classes can reach the private method. The signature string is the
     * redirect lookup key and does not follow a rename of this method.
     */
    static void callScheduleImageUpdate(WriteMailFragment fragment, String json) {
        if (RedirectProxy.redirect("access$8900(com.huawei.welink.mail.sender.WriteMailFragment,java.lang.String)",
                new Object[]{fragment, json}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.scheduleImageUpdate(json);
    }

    /**
     * Exact reverse of doFontColorOpenAnimation. Every start value here must equal the matching
     * end value there, or icons jump when the panel closes.
     */
    private void doFontColorCloseAnimation() {
        if (RedirectProxy.redirect("doFontColorCloseAnimation()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Views and animators are touched only on the UI thread. runOnUiThread runs inline when
        // already on it and posts otherwise.
        hostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$24(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$24$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$24$PatchRedirect).isSupport) {
                    return;
                }
                // Cleared before the animations start, so a second close request sees the panel as
                // closed.
                WriteMailFragment.setFontColorPanelOpen(WriteMailFragment.this, false);
                // 8 is View.GONE. The mask is hidden at once, while the panel itself fades out.
                WriteMailFragment.this.styleMaskView.setVisibility(8);
                WriteMailFragment fragment1 = WriteMailFragment.this;
                WriteMailFragment.callPanelFadeAnimator(fragment1, WriteMailFragment.getFontColorPanel(fragment1), 1, 0, false);
                WriteMailFragment fragment2 = WriteMailFragment.this;
                // Color items slide from their fanned positions (0, 57, 2×57, 3×57, 4×57) back to
                // the common stack offset 72.
                WriteMailFragment.callTranslationXAnimatorView(fragment2, WriteMailFragment.getFontColorItemFirst(fragment2), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F));
                WriteMailFragment fragment3 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment3, WriteMailFragment.getFontColorItemSecond(fragment3),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F));
                WriteMailFragment fragment4 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment4, WriteMailFragment.getFontColorItemThird(fragment4),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 2,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F));
                WriteMailFragment fragment5 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment5, WriteMailFragment.getFontColorItemFourth(fragment5),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 3,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F));
                WriteMailFragment fragment6 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment6, WriteMailFragment.getFontColorItemFifth(fragment6),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 4,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F));
                WriteMailFragment fragment7 = WriteMailFragment.this;
                // The first two toolbar icons return from -72 to rest, and the last three return
                // from 4×72.
                WriteMailFragment.callTranslationXAnimatorView(fragment7, WriteMailFragment.getToolbarIconFirst(fragment7),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * -1, 0.0F);
                WriteMailFragment fragment8 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment8, WriteMailFragment.getToolbarIconSecond(fragment8),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * -1, 0.0F);
                WriteMailFragment fragment9 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment9, WriteMailFragment.getToolbarIconThird(fragment9),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
                WriteMailFragment fragment10 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment10, WriteMailFragment.getToolbarIconFourth(fragment10),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
                WriteMailFragment fragment11 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment11, WriteMailFragment.getToolbarIconFifth(fragment11),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
            }
        });
    }

    /**
     * Applies the style at the caret, reported as JSON, to the toolbar state, and closes any open
     * style panel while the user is typing.
     */
    private void onUpdateListener(String json) {
        if (RedirectProxy.redirect("onUpdateListener(java.lang.String)", new Object[]{json}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Close any open style panel once the user starts editing
        if (isEditing) {
            if (fontSizePanelOpen) {
                doFontSizeCloseAnimation();
            }
            if (fontColorPanelOpen) {
                doFontColorCloseAnimation();
            }
            if (fontTypePanelOpen) {
                doFontTypeCloseAnimation2();
            }
        }
        // Gson returns null for a null or empty string, so val.font_size1 below then throws. The
        // caller must pass a JSON object.
        SelectRangeStyleVal val = new Gson().fromJson(json, SelectRangeStyleVal.class);
        String font_size1;
        // An empty font_size1 falls back to getPreVale2.
        if (!TextUtils.isEmpty(val.font_size1)) {
            font_size1 = val.font_size1;
        } else {
            font_size1 = getPreVale2(val);
        }
        LogUtils.info("WriteMailFragment", "onUpdateListener {%s}: [%s] <%s> (%s)", isBackspace, currentFontSize, font_size1, pendingFontSize);
        // On backspace, the size change trails by one update. The first reported size is only
        // parked in pendingFontSize, and current stays as it was.
        if (isBackspace && TextUtils.isEmpty(pendingFontSize)) {
            pendingFontSize = font_size1;
        } else if (isBackspace && !TextUtils.isEmpty(pendingFontSize) && pendingFontSize.equals(font_size1)) {
            currentFontSize = font_size1;
        } else if (isBackspace) {
            currentFontSize = pendingFontSize;
            pendingFontSize = font_size1;
        } else {
            // Any other key adopts the size at once and ends the backspace sequence.
            currentFontSize = font_size1;
            pendingFontSize = "";
        }
        // Bold, italic and underline are always overwritten, unlike color and highlight, which
        // change only when the value is non-empty.
        isFontBold = val.bold;
        isFontItalic = val.italic;
        isFontUnderline = val.underline;
        if (!TextUtils.isEmpty(val.color)) {
            onFontColorSetVal2(val);
        }
        if (!TextUtils.isEmpty(val.hiliteColor)) {
            // The comparison is exact and case-sensitive. Only "#fffaa5" counts as highlighted,
            // and white or any other color clears the flag.
            if ("#fffaa5".equals(val.hiliteColor)) {
                isHighlighted = true;
            } else if ("#ffffff".equals(val.hiliteColor)) {
                isHighlighted = false;
            } else {
                isHighlighted = false;
            }
        }
    }

    /**
     * Always starts from `from`, so a view still mid-slide snaps to `from` before animating. Every
     * panel transition uses the same 200 ms.
     */
    private void translationXAnimatorView(View view, float from, float to) {
        if (RedirectProxy.redirect("translationXAnimatorView(android.view.View,float,float)",
                new Object[]{view, new Float(from), new Float(to)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{from, to});
        animator.setDuration(200L);
        animator.start();
    }

    static ImageView getToolbarIconFifth(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$6400(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ImageView) result.result;
        }
        return fragment.toolbarIconFifth;
    }

    static WriteCapsule getToCapsule(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$900(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (WriteCapsule) result.result;
        }
        return fragment.toCapsule;
    }

    /**
     * Font color panel. The first two toolbar icons slide left by 72 and the last three slide
     * right by 4×72, while the color items move in from 72 to their 57-step slots.
     */
    private void doFontColorOpenAnimation() {
        if (RedirectProxy.redirect("doFontColorOpenAnimation()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        hostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$23(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$23$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$23$PatchRedirect).isSupport) {
                    return;
                }
                // The panel is reset before it is marked open and before the other two panels are
                // hidden.
                WriteMailFragment.callResetFontColorPanel(WriteMailFragment.this);
                WriteMailFragment.setFontColorPanelOpen(WriteMailFragment.this, true);
                WriteMailFragment.getFontSizePanel(WriteMailFragment.this).setVisibility(8);
                WriteMailFragment.getFontColorPanel(WriteMailFragment.this).setVisibility(0);
                WriteMailFragment.getFontTypePanel(WriteMailFragment.this).setVisibility(8);
                WriteMailFragment fragment1 = WriteMailFragment.this;
                WriteMailFragment.callPanelFadeAnimator(fragment1, WriteMailFragment.getFontColorPanel(fragment1), 0, 1, true);
                WriteMailFragment fragment2 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment2, WriteMailFragment.getToolbarIconFirst(fragment2), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * -1);
                WriteMailFragment fragment3 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment3, WriteMailFragment.getToolbarIconSecond(fragment3), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * -1);
                WriteMailFragment fragment4 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment4, WriteMailFragment.getToolbarIconThird(fragment4), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment5 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment5, WriteMailFragment.getToolbarIconFourth(fragment5), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment6 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment6, WriteMailFragment.getToolbarIconFifth(fragment6), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment7 = WriteMailFragment.this;
                // The first color item lands at 0, and each later one sits one 57 step further
                // out, up to 4×57 for the fifth.
                WriteMailFragment.callTranslationXAnimatorView(fragment7, WriteMailFragment.getFontColorItemFirst(fragment7),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F), 0.0F);
                WriteMailFragment fragment8 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment8, WriteMailFragment.getFontColorItemSecond(fragment8),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F));
                WriteMailFragment fragment9 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment9, WriteMailFragment.getFontColorItemThird(fragment9),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 2);
                WriteMailFragment fragment10 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment10, WriteMailFragment.getFontColorItemFourth(fragment10),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 3);
                WriteMailFragment fragment11 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment11, WriteMailFragment.getFontColorItemFifth(fragment11),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 4);
            }
        });
    }

    /**
     * The WebView is detached from its parent before destroy(). A null view throws inside the try,
     * and that exception is only logged.
     */
    private void releaseWebView(WebView view) {
        if (RedirectProxy.redirect("releaseWebView(android.webkit.WebView)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        try {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            view.destroy();
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    static boolean getToggleState(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$10300(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return fragment.toggleState;
    }

    /**
     * Exact reverse of doFontSizeOpenAnimation. Keep the start values equal to the open
     * animation's end values.
     */
    private void doFontSizeCloseAnimation() {
        if (RedirectProxy.redirect("doFontSizeCloseAnimation()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        hostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$26(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$26$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$26$PatchRedirect).isSupport) {
                    return;
                }
                // Cleared first, so the isEditing check in onUpdateListener does not close this
                // panel a second time.
                WriteMailFragment.setFontSizePanelOpen(WriteMailFragment.this, false);
                WriteMailFragment.this.styleMaskView.setVisibility(8);
                WriteMailFragment fragment1 = WriteMailFragment.this;
                WriteMailFragment.callPanelFadeAnimator(fragment1, WriteMailFragment.getFontSizePanel(fragment1), 1, 0, false);
                WriteMailFragment fragment2 = WriteMailFragment.this;
                // The first toolbar icon never moves for the size panel, so it animates 0 to 0.
                WriteMailFragment.callTranslationXAnimatorView(fragment2, WriteMailFragment.getToolbarIconFirst(fragment2), 0.0F, 0.0F);
                WriteMailFragment fragment3 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment3, WriteMailFragment.getToolbarIconSecond(fragment3),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
                WriteMailFragment fragment4 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment4, WriteMailFragment.getToolbarIconThird(fragment4),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
                WriteMailFragment fragment5 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment5, WriteMailFragment.getToolbarIconFourth(fragment5),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
                WriteMailFragment fragment6 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment6, WriteMailFragment.getToolbarIconFifth(fragment6),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4, 0.0F);
                WriteMailFragment fragment7 = WriteMailFragment.this;
                // Size items collapse from 0, 57, 2×57, 3×57 and 4×57 back onto the first item at
                // 0.
                WriteMailFragment.callTranslationXAnimatorView(fragment7, WriteMailFragment.getFontSizeItemFirst(fragment7), 0.0F, 0.0F);
                WriteMailFragment fragment8 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment8, WriteMailFragment.getFontSizeItemSecond(fragment8),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F), 0.0F);
                WriteMailFragment fragment9 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment9, WriteMailFragment.getFontSizeItemThird(fragment9),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 2, 0.0F);
                WriteMailFragment fragment10 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment10, WriteMailFragment.getFontSizeItemFourth(fragment10),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 3, 0.0F);
                WriteMailFragment fragment11 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment11, WriteMailFragment.getFontSizeItemFifth(fragment11),
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 4, 0.0F);
            }
        });
    }

    /**
     * Returns the assigned value so the call can be used as an expression. When redirected, the
     * field is left unchanged and the redirected value is returned.
     */
    static boolean setToggleState(WriteMailFragment fragment, boolean value) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$10302(com.huawei.welink.mail.sender.WriteMailFragment,boolean)",
                new Object[]{fragment, new Boolean(value)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.toggleState = value;
        return value;
    }

    /**
     * Marks the user as typing. The next onUpdateListener then closes any open style panel.
     */
    static boolean setEditing(WriteMailFragment fragment, boolean value) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$3602(com.huawei.welink.mail.sender.WriteMailFragment,boolean)",
                new Object[]{fragment, new Boolean(value)}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        fragment.isEditing = value;
        return value;
    }

    static ImageView getFontColorItemFourth(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$6500(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ImageView) result.result;
        }
        return fragment.fontColorItemFourth;
    }

    static int getStoredCount(WriteMailFragment fragment) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$9000(com.huawei.welink.mail.sender.WriteMailFragment)",
                new Object[]{fragment}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return fragment.storedCount;
    }

    /**
     * Debounces style and HTML reads. Each keystroke cancels the runnables still pending and
     * re-posts them, so only the last key in a burst triggers a read.
     */
    private void richEditBodyOnKeyListener(RichEditorNew ren, String keyCode) {
        if (RedirectProxy.redirect("richEditBodyOnKeyListener(com.huawei.welink.mail.reditor.view.RichEditorNew,java.lang.String)",
                new Object[]{ren, keyCode}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Key code 8 is backspace
        if ("8".equals(keyCode)) {
            isBackspace = true;
        } else {
            isBackspace = false;
            // A non-backspace key ends the backspace sequence, so onUpdateListener starts again
            // from an empty pending size.
            pendingFontSize = "";
        }
        isEditing = true;
        // Delay grows with the body length, kept between 100 and 1000 ms
        long delay = ren.getHtmlLength() / 1000;
        // Integer division by 1000 puts every body under 100,000 characters at the 100 ms floor.
        // For example, 250,000 gives 250 ms, and 2,000,000 is capped at 1000 ms.
        if (delay < 100L) {
            delay = 100L;
        } else if (delay > 1000L) {
            delay = 1000L;
        }
        // styleRunnable is only cancelled here, never re-posted, so a keystroke drops any pending
        // run of it.
        styleHandler.removeCallbacks(styleRunnable);
        // The callbacks are removed before postDelayed. Without this, each keystroke would add
        // another read of the whole body.
        styleHandler.removeCallbacks(ren.getGetStyleRunnable());
        styleHandler.postDelayed(ren.getGetStyleRunnable(), delay);
        styleHandler.removeCallbacks(ren.getGetHtmlRunnable());
        styleHandler.postDelayed(ren.getGetHtmlRunnable(), delay);
    }

    static void callDoUiThreadRun2(WriteMailFragment fragment) {
        if (RedirectProxy.redirect("access$10400(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{fragment},
                null, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.doUiThreadRun2();
    }

    static void callRichEditBodyOnKeyListener(WriteMailFragment fragment, RichEditorNew ren, String keyCode) {
        if (RedirectProxy.redirect("access$3700(com.huawei.welink.mail.sender.WriteMailFragment,com.huawei.welink.mail.reditor.view.RichEditorNew,java.lang.String)",
                new Object[]{fragment, ren, keyCode}, null,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        fragment.richEditBodyOnKeyListener(ren, keyCode);
    }

    /**
     * Font size panel. The first toolbar icon stays in place, and the other four slide out by 4×72
     * while the size items fan out from the first item.
     */
    private void doFontSizeOpenAnimation() {
        if (RedirectProxy.redirect("doFontSizeOpenAnimation()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        hostActivity().runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect("WriteMailFragment$25(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$25$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$25$PatchRedirect).isSupport) {
                    return;
                }
                // The panel is reset before it is marked open and shown, so stale selection state
                // is never visible during the fade.
                WriteMailFragment.callResetFontSizePanel(WriteMailFragment.this);
                WriteMailFragment.setFontSizePanelOpen(WriteMailFragment.this, true);
                // 0 is View.VISIBLE and 8 is View.GONE. Only one of the three style panels is ever
                // visible after an open.
                WriteMailFragment.getFontSizePanel(WriteMailFragment.this).setVisibility(0);
                WriteMailFragment.getFontColorPanel(WriteMailFragment.this).setVisibility(8);
                WriteMailFragment.getFontTypePanel(WriteMailFragment.this).setVisibility(8);
                WriteMailFragment fragment1 = WriteMailFragment.this;
                WriteMailFragment.callPanelFadeAnimator(fragment1, WriteMailFragment.getFontSizePanel(fragment1), 0, 1, true);
                WriteMailFragment fragment2 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment2, WriteMailFragment.getToolbarIconFirst(fragment2), 0.0F, 0.0F);
                WriteMailFragment fragment3 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment3, WriteMailFragment.getToolbarIconSecond(fragment3), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment4 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment4, WriteMailFragment.getToolbarIconThird(fragment4), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment5 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment5, WriteMailFragment.getToolbarIconFourth(fragment5), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment6 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment6, WriteMailFragment.getToolbarIconFifth(fragment6), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 72.0F) * 4);
                WriteMailFragment fragment7 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment7, WriteMailFragment.getFontSizeItemFirst(fragment7), 0.0F, 0.0F);
                WriteMailFragment fragment8 = WriteMailFragment.this;
                // Each later size item ends one 57 step further out, so the fifth item rests at
                // 4×57 from the first.
                WriteMailFragment.callTranslationXAnimatorView(fragment8, WriteMailFragment.getFontSizeItemSecond(fragment8), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F));
                WriteMailFragment fragment9 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment9, WriteMailFragment.getFontSizeItemThird(fragment9), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 2);
                WriteMailFragment fragment10 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment10, WriteMailFragment.getFontSizeItemFourth(fragment10), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 3);
                WriteMailFragment fragment11 = WriteMailFragment.this;
                WriteMailFragment.callTranslationXAnimatorView(fragment11, WriteMailFragment.getFontSizeItemFifth(fragment11), 0.0F,
                        DensityUtils.dip2px(WriteMailFragment.this.getContext(), 57.0F) * 4);
            }
        });
    }
}
