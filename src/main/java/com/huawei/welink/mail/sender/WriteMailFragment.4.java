package com.huawei.welink.mail.sender;

import android.os.Build;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.welink.core.api.PermissionManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.reditor.view.RichEditorNew;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.mail.view.WriteCapsule;
import com.huawei.welink.mail.view.WriteCapsuleContainer;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.log.LogUtils;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

/**
 * Every method first hands its call to RedirectProxy; when the result reports isSupport, the
 * redirected result is returned and the body below is skipped.
 */
public class WriteMailFragment extends Fragment implements WriteMailCallback, PermissionManager.PermissionCallbacks {

    private static final String TAG = "WriteMailFragment";

    private ImageView cameraIconEnd;
    private String draftId;
    boolean isKeyboardShown;
    private List<AttachmentBD> attachments2;
    private boolean imageOnly;
    private boolean isHighlighted;
    private int fontColorIndex;
    String focusText;
    private String currentFontSize;
    String contentHtml;
    private boolean inBackground;
    private String invalidAddress;

    WriteMailPresenter presenter;
    protected RichEditorNew bodyEditor;

    private TextView addCcBccView;
    @SuppressWarnings("FieldCanBeLocal")
    private TextView ccLabel;
    protected WriteCapsuleContainer toContainer;
    protected WriteCapsuleContainer ccContainer;
    protected WriteCapsuleContainer bccContainer;
    private View ccDivider;

    protected RichEditorNew historyEditor;

    WriteCapsule toCapsule;
    WriteCapsule ccCapsule;
    WriteCapsule bccCapsule;

    private ImageView sendIcon;

    private KeyListener editorKeyListener;

    private RelativeLayout bottomPanel;
    @SuppressWarnings("FieldCanBeLocal")
    private RelativeLayout bottomContainer;

    /**
     * Returns the draft id together with the line breaks that precede it in the content.
     */
    private String getInsertString2(String content) {
        RedirectProxy.Result result = RedirectProxy.redirect("getInsertString(java.lang.String)", new Object[]{content}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(draftId)) {
            return "";
        }
        // Longer prefixes are checked first, because "\n" + draftId also matches inside "\n\n\n" +
        // draftId. For "abc\n\n\nID" this returns "\n\n\nID" rather than leaving two stray line
        // breaks.
        if (content.contains("\n\n\n" + draftId)) {
            return "\n\n\n" + draftId;
        } else if (content.contains("\n\n" + draftId)) {
            return "\n\n" + draftId;
        } else if (content.contains("\n" + draftId)) {
            return "\n" + draftId;
        } else {
            // The draft id is returned bare when no line break precedes it, or when it does not
            // occur in the content at all.
            return draftId;
        }
    }

    /**
     * Builds the placeholder hint of the body editor in the current font size.
     */
    private String onHint2() {
        RedirectProxy.Result result = RedirectProxy.redirect("onHint()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // 16px is used for "medium", null and any unlisted keyword.
        int fontSizei = 16;
        if ("xxx-large".equals(currentFontSize)) {
            fontSizei = 30;
        } else if ("xx-large".equals(currentFontSize)) {
            fontSizei = 28;
        } else if ("x-large".equals(currentFontSize)) {
            fontSizei = 24;
        } else if ("large".equals(currentFontSize)) {
            fontSizei = 18;
        }
        // Locale.ENGLISH keeps the %d digits ASCII in the CSS, whatever the device locale.
        String hint = String.format(Locale.ENGLISH, "<div id=\"hint\" style=\"color:#999999; font-size:%dpx;\">", fontSizei);
        String hintText = hostActivity() != null ? hostActivity().getResources().getString(R.string.mail_input_mail_text_here) : "";
        hint += hintText;
        hint += "<br><br><br><br></div>";
        // The placeholder is set on the body editor and cleared on the history editor as a side
        // effect, so both are updated even when the caller ignores the returned html.
        if (bodyEditor != null) {
            bodyEditor.setPlaceHolder(hint);
        }
        if (historyEditor != null) {
            historyEditor.setPlaceHolder("");
        }
        return hint;
    }


    private long getMessageKey2(MailHistory model) {
        RedirectProxy.Result result = RedirectProxy.redirect("getMessageKey(com.huawei.welink.mail.sender.MailHistory)", new Object[]{model}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        // The key stays 0 for an empty or unparsable string, and also for a null model, since the
        // resulting exception is caught below.
        long messageKey = 0L;
        try {
            String str = model.getMessageKey();
            if (!TextUtils.isEmpty(str)) {
                messageKey = Long.parseLong(str);
            }
        } catch (Exception err) {
            LogUtils.d(err);
        } finally {
           // Running in finally means both web view clients always receive the key, including the
           // 0 fallback.
           if (bodyEditor != null && bodyEditor.getEditorWebViewClient() != null) {
                bodyEditor.getEditorWebViewClient().setMessageKey(messageKey);
            }
           if (historyEditor != null && historyEditor.getEditorWebViewClient() != null) {
                historyEditor.getEditorWebViewClient().setMessageKey(messageKey);
            }
        }
        return messageKey;
    }

    final void autoSaveDraft2() {
        if (RedirectProxy.redirect("autoSaveDraft()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // A save happens at most once per stay in the background, and only if the presenter
        // reports changed content. The flag is reset either way.
        if (!inBackground) {
            return;
        }
        if (presenter != null && presenter.hasContentChanged()) {
            saveMailDraft2(true);
        }
        inBackground = false;
    }

    /**
     * Maps the stored pixel font size to its CSS size keyword.
     */
    private String getPreVale2(SelectRangeStyleVal val) {
        RedirectProxy.Result result = RedirectProxy.redirect("getPreVale(com.huawei.welink.mail.sender.SelectRangeStyleVal)", new Object[]{val}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (!TextUtils.isEmpty(val.font_size2) && "18px".equals(val.font_size2)) {
            return "large";
        } else if (!TextUtils.isEmpty(val.font_size2) && "24px".equals(val.font_size2)) {
            return "x-large";
        } else if (!TextUtils.isEmpty(val.font_size2) && "32px".equals(val.font_size2)) {
            return "xx-large";
        } else if (!TextUtils.isEmpty(val.font_size2) && "48px".equals(val.font_size2)) {
            return "xxx-large";
        }
        // Any other value, including null or empty, maps to "medium". For example, "24px" gives
        // "x-large".
        return "medium";
    }

    /**
     * Splits the mail html into the history part and the editable body part and loads both editors.
     */
    private void onHtml2(final MailHistory model, final String data) {
        if (RedirectProxy.redirect("onHtml(com.huawei.welink.mail.sender.MailHistory,java.lang.String)", new Object[]{model, data}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        String data2 = data;
        // A bare "<br>" is expanded into a focus block so that getElementById("focus") below finds
        // a body section.
        if (data.equals("<br>")) {
            data2 = data.replace("<br>", "<div id=\"focus\"><div><br></div><div><br><br><br><br></div></div>");
        }
        Document document = Jsoup.parse(data2);
        // This keeps toString() output unformatted, so the html moved between editors is not
        // reflowed.
        document.outputSettings().prettyPrint(false);
        Elements history = document.select("div[name=mail_hist_content]");
        String histStr = "";
        if (!history.isEmpty()) {
            Element histElement = history.get(0);
            histStr = histElement.toString();
            // Every matched element is removed from the document, but only the first one's html is
            // kept.
            history.remove();
        }
        Elements backgrounds = document.select("div[name=AnyOffice-Background-Image]");
        String bgStr = "";
        if (!backgrounds.isEmpty()) {
            Element bgElement = backgrounds.get(0);
            bgStr = bgElement.toString();
            backgrounds.remove();
        }

        // The background block comes before the history block in the html loaded into the history
        // editor.
        contentHtml = bgStr + histStr;
        if (historyEditor != null && !TextUtils.isEmpty(contentHtml)) {

            // The runnable reads contentHtml when it runs, 100 ms later, so any reassignment in
            // between changes what gets loaded.
            historyEditor.postDelayed(new Runnable() {
                {
                    RedirectProxy.redirect("WriteMailFragment$37(com.huawei.welink.mail.sender.WriteMailFragment)", new Object[]{WriteMailFragment.this}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$37$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$37$PatchRedirect).isSupport) {
                        return;
                    }
                    // After this rename, the html in the history editor carries no "focus" id,
                    // which stays with the body part.
                    contentHtml = contentHtml.replace("<div id=\"focus\">", "<div id=\"hist_focus\">");
                    if (historyEditor != null) {
                        historyEditor.setHtml(contentHtml);
                    }
                }
            }, 100);
        } else {
            if (historyEditor != null) {
                historyEditor.setVisibility(View.GONE);
            }
        }

        Element focus2 = document.getElementById("focus");

        // This is called even when the result is discarded, so the editor placeholders are always
        // refreshed.
        String bodyContent = onHint2();

        if (focus2 != null) {
            focusText = focus2.Z0();
            // An empty focus block keeps the hint as body content
            String focusHtml = focus2.toString();
            if (!"<div id=\"focus\"><div><br><br><br><br><br></div></div>".equals(focusHtml)) {
                bodyContent = focusHtml;
            }
        } else {
            // Without a focus block the body starts empty, with no hint.
            bodyContent = "";
        }

        Node translate = document.getElementById("translate");
        String translateStr = "";
        if (translate != null) {
            translateStr = translate.toString();
        }

        Node sign = document.getElementById("signature");

        // A signature element already present in the document takes precedence over the model's
        // signature.
        String signatureStr = MailUtil.getInstance().reloadBody(model.getSignature(), false);

        if (sign != null) {
            signatureStr = sign.toString();
        }

        if (bodyEditor != null) {
            // The order is body, then translation, then signature.
            bodyEditor.setHtml(bodyContent + translateStr + signatureStr);
        }
    }

    private boolean checkHasInvalidAddress2() {
        RedirectProxy.Result result = RedirectProxy.redirect("checkHasInvalidAddress()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean hasInvalidAddress = false;
        // Containers are checked in to, cc, bcc order, stopping at the first invalid address.
        // invalidAddress then holds that address, or otherwise the value from the last container
        // queried.
        if (toContainer != null && !TextUtils.isEmpty(invalidAddress = toContainer.getInvalidAddress())) {
            hasInvalidAddress = true;
        }
        if (!hasInvalidAddress && ccContainer != null && !TextUtils.isEmpty(invalidAddress = ccContainer.getInvalidAddress())) {
            hasInvalidAddress = true;
        }
        if (!hasInvalidAddress && bccContainer != null && !TextUtils.isEmpty(invalidAddress = bccContainer.getInvalidAddress())) {
            hasInvalidAddress = true;
        }
        return hasInvalidAddress;
    }

    private void onImagePickerContract2(boolean isKeyboardShown) {
        if (RedirectProxy.redirect("onImagePickerContract(boolean)", new Object[]{new Boolean(isKeyboardShown)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // The keyboard state is recorded before the picker opens, so it is available to the picker
        // callback.
        this.isKeyboardShown = isKeyboardShown;
        AlbumPicker.open(new ImagePickerCallback(this));
    }


    private void setWriteCapsuleCursor2() {
        if (RedirectProxy.redirect("setWriteCapsuleCursor()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // setTextCursorDrawable(int) exists only from API 29. All three capsules must already be
        // non-null here.
        if (Build.VERSION.SDK_INT >= 29) {
            if (PlatformApi.isCloudVersion()) {
                toCapsule.setTextCursorDrawable(R.drawable.mail_login_page_edittext_cursor_bg);
                ccCapsule.setTextCursorDrawable(R.drawable.mail_login_page_edittext_cursor_bg);
                bccCapsule.setTextCursorDrawable(R.drawable.mail_login_page_edittext_cursor_bg);
            } else {
                toCapsule.setTextCursorDrawable(R.drawable.mail_color_cursor);
                ccCapsule.setTextCursorDrawable(R.drawable.mail_color_cursor);
                bccCapsule.setTextCursorDrawable(R.drawable.mail_color_cursor);
            }
        } else {
            // Before API 29 the cursor drawable can only be set through reflection
            try {
                Field field2 = TextView.class.getDeclaredField("mCursorDrawableRes");
                field2.setAccessible(true);
                if (PlatformApi.isCloudVersion()) {
                    field2.set(toCapsule, R.drawable.mail_login_page_edittext_cursor_bg);
                    field2.set(ccCapsule, R.drawable.mail_login_page_edittext_cursor_bg);
                    field2.set(bccCapsule, R.drawable.mail_login_page_edittext_cursor_bg);
                } else {
                    field2.set(toCapsule, R.drawable.mail_color_cursor);
                    field2.set(ccCapsule, R.drawable.mail_color_cursor);
                    field2.set(bccCapsule, R.drawable.mail_color_cursor);
                }
            } catch (Exception e) {
                // If reflection fails, the capsules keep their default cursor.
                LogUtils.a(e);
            }
        }
    }

    /**
     * Returns the body content without the inserted draft id.
     */
    private String getTranslateContent2() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTranslateContent()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // bodyEditor must be non-null here.
        String content = bodyEditor.getHtml(-1L);
        String strResult;
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        if (content.contains("<div>")) {
            strResult = getInputContent2(content, false);
        } else {
            String insertString = getInsertString2(content);
            int insertIndex = content.indexOf(insertString);
            int startIndex = 0;
            // When the insert string is not found, startIndex is the content length, and delete
            // removes nothing because StringBuilder clamps the end to the length.
            if (insertIndex <= 0) {
                startIndex = content.length();
            } else {
                startIndex = content.substring(0, insertIndex).length();
            }
            StringBuilder contentSb = new StringBuilder(content);
            int insertLen = insertString.length();
            // Example: for "Hi\nID" with draftId "ID", the insert string "\nID" starts at 2, so
            // chars 2 to 5 are deleted, leaving "Hi".
            if (insertLen > 0) {
                contentSb.delete(startIndex, startIndex + insertLen);
            }
            strResult = contentSb.toString();
        }
        LogUtils.b(TAG, strResult);
        return strResult;
    }

    private void showCcBccContainer2(boolean show) {
        if (RedirectProxy.redirect("showCcBccContainer(boolean)", new Object[]{new Boolean(show)}, this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect).isSupport) {
            return;
        }
        if (show) {
            // The cc and bcc rows are opened only once. The add-contact icons are hidden on all
            // three rows, and the cc capsule gets focus and the keyboard.
            if (ccContainer.getVisibility() == View.GONE) {
                addCcBccView.setVisibility(View.GONE);
                ccDivider.setVisibility(View.VISIBLE);
                ccContainer.setVisibility(View.VISIBLE);
                bccContainer.setVisibility(View.VISIBLE);
                toContainer.setAddContactImgVisibility(View.GONE);
                ccContainer.setAddContactImgVisibility(View.GONE);
                bccContainer.setAddContactImgVisibility(View.GONE);
                if (ccCapsule != null) {
                    ccCapsule.requestFocus();
                    showKeyboard(ccCapsule);
                }
            }
        } else {
            // Passing false never hides the rows. It only reveals them when cc or bcc already
            // holds a valid recipient.
            if (hasValidEmailRecipient(ccContainer) || hasValidEmailRecipient(bccContainer)) {
                addCcBccView.setVisibility(View.GONE);
                toContainer.setAddContactImgVisibility(View.GONE);
                ccDivider.setVisibility(View.VISIBLE);
                ccContainer.setVisibility(View.VISIBLE);
                bccContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean checkHasOuterAddress2() {
        RedirectProxy.Result result = RedirectProxy.redirect("checkHasOuterAddress()", new Object[0], this, RedirectController.com_huawei_welink_mail_sender_WriteMailFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean hasOuterAddress = false;
        // The check stops at the first container with an outer address, in to, cc, bcc order. Null
        // containers are skipped, giving false when all three are null.
        if (toContainer != null) {
            hasOuterAddress = toContainer.hasOuterAddress();
        }
        if (!hasOuterAddress && ccContainer != null) {
            hasOuterAddress = ccContainer.hasOuterAddress();
        }
        if (!hasOuterAddress && bccContainer != null) {
            hasOuterAddress = bccContainer.hasOuterAddress();
        }
        return hasOuterAddress;
    }

}
