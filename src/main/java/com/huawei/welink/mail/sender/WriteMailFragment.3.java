package com.huawei.welink.mail.sender;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.view.MyEditText;
import com.huawei.welink.mail.view.ReadCapsule;
import com.huawei.welink.mail.view.WriteCapsule;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.works.mail.data.bd.PersonBD;
import com.huawei.works.mail.data.bd.PersonFactory;
import com.huawei.works.mail.log.LogUtils;
import com.huawei.works.mail.utils.DisplayUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class WriteMailFragment extends Fragment implements WriteMailCallback, PermissionCallbacks {
    Activity activity;
    View mainView;

    WriteCapsule toCapsule;
    WriteCapsule ccCapsule;
    WriteCapsule bccCapsule;

    protected WriteCapsuleContainer toContainer;
    protected WriteCapsuleContainer ccContainer;
    protected WriteCapsuleContainer bccContainer;

    protected RichEditorNew bodyEditor;
    protected RichEditorNew historyEditor;
    protected MyEditText subjectEditText;

    Handler handler;
    private KeyListener editorKeyListener;

    private RelativeLayout bottomContainer;

    private TextView addContactLink;

    private TextView addCcBccView;
    private TextView ccLabelView;
    private TextView bccLabelView;

    private TextView fontSize5Btn;
    private String currentFontSize;
    private ImageView sendIcon;

    private boolean isHighlighted;
    private int fontColorIndex;

    boolean historyChanged;
    boolean isKeyboardShown;

    private boolean isCapsuleEnabled;


    private void applySoftInputMode(int mode) {
        if (RedirectProxy.redirect("setSoftInputMode(int)", new Object[]{new Integer(mode)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (getActivity() != null) {
            if (!CoreAdapter.wePlatformAPI().isSoftInputAdjustDisabled()) {
                // SOFT_INPUT_STATE_HIDDEN is always added to the given adjust mode, so the
                // keyboard stays hidden. Nothing is set when there is no activity or when the
                // platform disables soft-input adjusting.
                getActivity().getWindow().setSoftInputMode(mode | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
    }

    private ArrayList<PersonBD> getCapsuleContainerContacts(WriteCapsuleContainer container) {
        // When the redirect reports support, its result is returned in place of this method's own
        // body; every method here starts with the same check.
        RedirectProxy.Result result = RedirectProxy.redirect("getCapsuleContainerContacts(com.huawei.welink.mail.view.WriteCapsuleContainer)",
                new Object[]{container}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<PersonBD>) result.result;
        }
        List<ReadCapsule> capsules;
        // A null container gives an empty list rather than failing. Otherwise the container's
        // input is flushed before its capsule list is read.
        if (container == null) {
            capsules = new ArrayList<ReadCapsule>();
        } else {
            container.flushInput(false);
            capsules = container.getContactCapsuleList();
        }
        ArrayList<PersonBD> ccList = new ArrayList<PersonBD>();
        for (ReadCapsule capsule : capsules) {
            // Invalid capsules are skipped. The rest keep their order, and the contact id becomes
            // the person's account.
            if (capsule.isValid()) {
                PersonBD person = PersonFactory.create(capsule.getEmailAddress(), capsule.getDisplayName());
                person.setAccount(capsule.getContactId());
                ccList.add(person);
            }
        }
        return ccList;
    }

    /**
     * 设置字体颜色
     */
    private void onFontColorSetVal(SelectRangeStyleVal sv) {
        if (RedirectProxy.redirect("onFontColorSetVal(com.huawei.welink.mail.sender.SelectRangeStyleVal)",
                new Object[]{sv}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The match is exact and case-sensitive. Both #333333 and #000000 map to index 1, and any
        // other color leaves fontColorIndex as it was.
        if ("#333333".equals(sv.color)) {
            fontColorIndex = 1;
        } else if ("#cccccc".equals(sv.color)) {
            fontColorIndex = 2;
        } else if ("#f36f64".equals(sv.color)) {
            fontColorIndex = 3;
        } else if ("#039be5".equals(sv.color)) {
            fontColorIndex = 4;
        } else if ("#00c696".equals(sv.color)) {
            fontColorIndex = 5;
        } else if ("#000000".equals(sv.color)) {
            fontColorIndex = 1;
        }
    }

    /**
     * get content from webViews and use the content to save mail draft or send mail
     */
    private void saveOrSendMail(final View sendView) {
        if (RedirectProxy.redirect("getContent(android.view.View)", new Object[]{sendView}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Queued style and HTML runnables of both editors are cancelled on this handler first, so
        // none of them is still pending when the delayed save or send below runs.
        handler.removeCallbacks(bodyEditor.getGetStyleRunnable());
        handler.removeCallbacks(bodyEditor.getGetHtmlRunnable());
        handler.removeCallbacks(historyEditor.getGetStyleRunnable());
        handler.removeCallbacks(historyEditor.getGetHtmlRunnable());
        // Each editor's HTML length is divided by 100000 on its own, with integer division, so
        // sizes below 100000 add nothing. For example, 250000 and 120000 give 2 + 1 = 3.
        long length = (long) (bodyEditor.getHtmlLength() / 100000) + historyEditor.getHtmlLength() / 100000;
        bodyEditor.setRefreshDelay(0L);
        historyEditor.setRefreshDelay(0L);
        String logString = sendView == null ? "doSaveMailDraft" : "doSendMail";
        LogUtils.info("WriteMailFragment", "%s: %d", logString, length);
        // The delay is max((length + 1) * 55, 500) ms. With length 3 that is max(220, 500) = 500;
        // from length 9 upward it grows, so 20 gives 21 * 55 = 1155 ms.
        handler.postDelayed(new Runnable() {
            {
                RedirectProxy.redirect("WriteMailFragment$11(com.huawei.welink.mail.sender.WriteMailFragment,android.view.View)",
                        new Object[]{WriteMailFragment.this, sendView}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$11$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$11$PatchRedirect).isSupport) {
                    return;
                }
                // A null sendView means save the draft and leave; any other view means send. The
                // log label above follows the same rule.
                if (sendView == null) {
                    saveMailDraft2(false);
                    doBack2();
                } else {
                    doSendMail(sendView);
                }
            }
        }, Math.max((length + 1L) * 55L, 500L));
    }

    private void addCapsules() {
        if (RedirectProxy.redirect("addSubViewToContainer0()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Without a host activity, no capsules are created and the three capsule fields keep their
        // previous values.
        if (hostActivity() == null) {
            return;
        }
        int screenW = DisplayUtils.getScreenWidth(hostActivity());
        toCapsule = new WriteCapsule(hostActivity(), ((double) screenW), R.id.to_write_capsule_container, isCapsuleEnabled);
        ccCapsule = new WriteCapsule(hostActivity(), ((double) screenW), R.id.cc_write_capsule_container, isCapsuleEnabled);
        bccCapsule = new WriteCapsule(hostActivity(), ((double) screenW), R.id.bcc_write_capsule_container, isCapsuleEnabled);
        // When capsules are enabled, pressing Enter in any of the three fields does not turn the
        // typed text into a capsule.
        if (isCapsuleEnabled) {
            toCapsule.setIsEnterGenerateCapsule(false);
            ccCapsule.setIsEnterGenerateCapsule(false);
            bccCapsule.setIsEnterGenerateCapsule(false);
        }
        // The cursor is set up after all three capsules exist and before they are attached to
        // their containers.
        setWriteCapsuleCursor2();

        // Each hint click is routed to the matching container: to, cc or bcc.
        toCapsule.setOnHintViewClickListener(new WriteCapsule.OnHintViewClickListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$45(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$45$PatchRedirect);
            }

            @Override
            public void onHintViewClick(View v, String content) {
                if (RedirectProxy.redirect("onHintViewClick(android.view.View,java.lang.String)",
                        new Object[]{v, content}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$45$PatchRedirect).isSupport) {
                    return;
                }
                onHintViewClick2(v, toContainer, content);
            }
        });
        ccCapsule.setOnHintViewClickListener(new WriteCapsule.OnHintViewClickListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$46(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$46$PatchRedirect);
            }

            @Override
            public void onHintViewClick(View v, String content) {
                if (RedirectProxy.redirect("onHintViewClick(android.view.View,java.lang.String)",
                        new Object[]{v, content}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$46$PatchRedirect).isSupport) {
                    return;
                }
                onHintViewClick2(v, ccContainer, content);
            }
        });
        bccCapsule.setOnHintViewClickListener(new WriteCapsule.OnHintViewClickListener() {
            {
                RedirectProxy.redirect("WriteMailFragment$47(com.huawei.welink.mail.sender.WriteMailFragment)",
                        new Object[]{WriteMailFragment.this}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$47$PatchRedirect);
            }

            @Override
            public void onHintViewClick(View v, String content) {
                if (RedirectProxy.redirect("onHintViewClick(android.view.View,java.lang.String)",
                        new Object[]{v, content}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$47$PatchRedirect).isSupport) {
                    return;
                }
                onHintViewClick2(v, bccContainer, content);
            }
        });

        // Capsules are added to their containers only after their hint listeners are set.
        toContainer.addWriteCapsule(toCapsule);
        ccContainer.addWriteCapsule(ccCapsule);
        bccContainer.addWriteCapsule(bccCapsule);

        setCustomActionMenu2();

    }

    private String buildAddressList(ArrayList<PersonBD> addresses) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getEmailAddress(java.util.ArrayList)",
                new Object[]{addresses}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        StringBuilder result = new StringBuilder();
        // Null or empty input gives "". Otherwise entries are joined by commas with no space, e.g.
        // two people give "name1" <addr1>,"name2" <addr2>.
        if (addresses == null || addresses.isEmpty()) {
            return "";
        }
        for (int i = 0; i < addresses.size(); i++) {
            PersonBD address = addresses.get(i);
            if (i != 0) {
                result.append(",");
            }
            result.append("\"").append(address.getDisplayName()).append("\" ").append("<").append(address.getAddress()).append(">");
        }
        return result.toString();
    }

    private void handleGenericMotion(MotionEvent event) {
        if (RedirectProxy.redirect("onGenericMotion0(android.view.MotionEvent)", new Object[]{event}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // Action 12 is MotionEvent.ACTION_BUTTON_RELEASE and tool type 3 is TOOL_TYPE_MOUSE, so
        // only a mouse button release on the first pointer opens the attachment menu.
        if (event.getAction() == 12 && event.getToolType(0) == 3) {
            showPickAttachmentsActionMenu2();
        }
    }

    private void alphaAnimatorView2(final View view, int start, int end, final boolean toShowMainView) {
        if (RedirectProxy.redirect("alphaAnimatorView(android.view.View,int,int,boolean)",
                new Object[]{view, new Integer(start), new Integer(end), new Boolean(toShowMainView)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The int start and end are used as float alpha values, so 0 and 1 are the meaningful
        // inputs.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", start, end);
        objectAnimator.setDuration(200L);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            {
                RedirectProxy.redirect("WriteMailFragment$27(com.huawei.welink.mail.sender.WriteMailFragment,boolean,android.view.View)",
                        new Object[]{WriteMailFragment.this, new Boolean(toShowMainView), view}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$27$PatchRedirect);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (RedirectProxy.redirect("onAnimationEnd(android.animation.Animator)", new Object[]{animation}, this,
                        RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$27$PatchRedirect).isSupport) {
                    return;
                }
                super.onAnimationEnd(animation);
                // When fading out, the animated view is hidden at the end. When fading in,
                // mainView is made visible instead of the animated view.
                if (!toShowMainView) {
                    view.setVisibility(View.GONE);
                } else {
                    mainView.setVisibility(View.VISIBLE);
                }
            }

            @CallSuper
            public void hotfixCallSuper__onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        objectAnimator.start();
    }

    private String getInputContent2(String html, boolean isExistImg) {
        RedirectProxy.Result result = RedirectProxy.redirect("getInputContent(java.lang.String,boolean)",
                new Object[]{html, new Boolean(isExistImg)}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        Document doc = Jsoup.parse(html);
        // Pretty printing is off so that element.toString() below gives the markup unformatted.
        // The exact string match on the focus placeholder depends on this.
        doc.outputSettings().prettyPrint(false);
        Elements historyElements = doc.select("div[name=mail_hist_content]");
        if (!historyElements.isEmpty()) {
            historyElements.remove();
        }
        Elements backgroundElements = doc.select("div[name=AnyOffice-Background-Image]");
        if (!backgroundElements.isEmpty()) {
            backgroundElements.remove();
        }
        Iterator<Element> elms = doc.select("div[id=focus]").iterator();
        while (elms.hasNext()) {
            Node element = elms.next();
            // Only a focus div holding exactly this empty five-break placeholder is removed; a
            // focus div with any other content is kept.
            if ("<div id=\"focus\"><div><br><br><br><br><br></div></div>".equals(element.toString())) {
                element.remove();
            }
        }
        // getElementById removes only the first element with each of these ids.
        Node translateElements = doc.getElementById("translate");
        if (translateElements != null) {
            translateElements.remove();
        }

        Node hintElements = doc.getElementById("hint");
        if (hintElements != null) {
            hintElements.remove();
        }

        Node signatureElements = doc.getElementById("signature");
        if (signatureElements != null) {
            signatureElements.remove();
        }
        // Images are stripped unless the caller says the content has images. The result is the
        // inner HTML of body only, without the html or body tags.
        if (!isExistImg) {
            Elements imgElements = doc.getElementsByTag("img");
            if (!imgElements.isEmpty()) {
                imgElements.remove();
            }
        }
        return doc.body().html();
    }

    private void setVisibilityOfSendBtn2(MailHistory mailHistoryNew) {
        if (RedirectProxy.redirect("setVisibilityOfSendBtn(com.huawei.welink.mail.sender.MailHistory)",
                new Object[]{mailHistoryNew}, this,
                RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        String status = mailHistoryNew.getStatus();
        // The add-contact link shows when the status is empty or "1" and is hidden for any other
        // status.
        if (TextUtils.isEmpty(status)) {
            addContactLink.setVisibility(View.VISIBLE);
        } else {
            if (status.equals("1")) {
                addContactLink.setVisibility(View.VISIBLE);
            } else {
                addContactLink.setVisibility(View.GONE);
            }
        }
    }

}
