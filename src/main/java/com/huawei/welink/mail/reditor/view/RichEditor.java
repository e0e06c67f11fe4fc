package com.huawei.welink.mail.reditor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.huawei.welink.mail.sender.response.ResponseFactory;
import com.huawei.welink.mail.view.WeWebView;
import com.huawei.works.mail.data.bd.AttachmentBD;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 写邮件的富文本编辑器：WebView 中一块可编辑的正文(contenteditable)，以脚本执行格式命令；编辑器的内容、按键与选中处的样式
 * 经 JavaScript 接口回到这里，正文的 HTML 在此保留一份(getHtml)
 */
public class RichEditor extends WeWebView {
    /**
     * 编辑器页面已加载
     */
    public interface OnInitialLoadListener {
        /**
         * @param oid 编辑器的类型(1 正文，2 引用的原邮件)
         */
        void onAfterInitialLoad(boolean isReady, int oid);
    }

    /**
     * 按键
     */
    public interface OnKeyListener {
        void onKeyListener(String keyCode);
    }

    /**
     * 选中处的样式变了，或编辑器要得到焦点
     */
    public interface OnUpdateSelectRangeStyleListener {
        void onUpdateListener(String styleJson);

        void onRequire();
    }

    /**
     * 正文变了
     */
    public interface OnTextChangeListener {
        void onTextChange(String html);
    }

    private static final String EDITOR_PAGE = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
            + "content=\"width=device-width, initial-scale=1.0\"><style>#editor{min-height:120px;outline:none;"
            + "word-wrap:break-word;}#editor:empty:before{content:attr(placeholder);color:#999999;}</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var e=document.getElementById('editor');"
            + "e.addEventListener('input',function(){RE.onHtml(e.innerHTML);});"
            + "e.addEventListener('keyup',function(k){RE.onKey(''+k.keyCode);});"
            + "e.addEventListener('focus',function(){RE.onFocus();});"
            + "function focusCaret(){var f=document.getElementById('focus');if(f){var r=document.createRange();"
            + "r.setStart(f.firstElementChild||f,0);r.collapse(true);getSelection().removeAllRanges();getSelection().addRange(r);}}"
            + "function setBody(h){var t=document.createElement('template');t.innerHTML=h;"
            + "t.content.querySelectorAll('script,iframe,frame,object,embed').forEach(function(n){n.remove();});"
            + "t.content.querySelectorAll('*').forEach(function(n){for(var i=n.attributes.length-1;i>=0;i--){var a=n.attributes[i];"
            + "if(/^on/i.test(a.name)||/^javascript:/i.test(a.value.replace(/[\\s\\x00-\\x1f]/g,''))){n.removeAttribute(a.name);}}});"
            + "e.innerHTML='';e.appendChild(t.content);}"
            + "document.addEventListener('selectionchange',function(){RE.onStyle(JSON.stringify({"
            + "bold:document.queryCommandState('bold'),italic:document.queryCommandState('italic'),"
            + "underline:document.queryCommandState('underline'),color:document.queryCommandValue('foreColor'),"
            + "hiliteColor:document.queryCommandValue('hiliteColor'),font_size1:document.queryCommandValue('fontSize'),"
            + "font_size2:window.getComputedStyle(e).fontSize}));});"
            + "</script></body></html>";

    private final EditorWebViewClient editorWebViewClient = new EditorWebViewClient();

    private String html = "";

    private String placeHolder = "";

    private int editorType = 1;

    private long refreshDelay;

    private boolean loaded;

    private List<AttachmentBD> pictureAttachments = new ArrayList<>();

    private OnInitialLoadListener initialLoadListener;

    private OnKeyListener keyListener;

    private OnUpdateSelectRangeStyleListener styleListener;

    private OnTextChangeListener textChangeListener;

    private final Runnable getHtmlRunnable = () -> evaluateJavascript("document.getElementById('editor').innerHTML",
            value -> updateHtml(unquote(value)));

    private final Runnable getStyleRunnable = () -> evaluateJavascript("document.dispatchEvent(new Event('selectionchange'))", null);

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        setWebViewClient(editorWebViewClient);
        addJavascriptInterface(new Bridge(), "RE");
    }

    /**
     * 加载编辑器页面
     */
    public void initEditor() {
        loaded = false;
        loadDataWithBaseURL("file:///", EDITOR_PAGE, "text/html", "utf-8", null);
    }

    public void releaseEditor() {
        removeCallbacks(getHtmlRunnable);
        removeCallbacks(getStyleRunnable);
        removeJavascriptInterface("RE");
        stopLoading();
    }

    public void setEditorType(int editorType) {
        this.editorType = editorType;
        if (!loaded) {
            initEditor();
        }
    }

    public void setHtml(String contents) {
        html = contents == null ? "" : contents;
        exec("setBody(" + JSONObject.quote(html) + ")");
        if (textChangeListener != null) {
            textChangeListener.onTextChange(html);
        }
    }

    /**
     * @param timeout 等待编辑器报告的毫秒数(负数为不等)
     * @return 正文的 HTML
     */
    public String getHtml(long timeout) {
        return html;
    }

    public int getHtmlLength() {
        return html.length();
    }

    public Runnable getGetHtmlRunnable() {
        return getHtmlRunnable;
    }

    public Runnable getGetStyleRunnable() {
        return getStyleRunnable;
    }

    /**
     * 过一会儿向编辑器取一次正文
     */
    public void requestHtml(long delay) {
        removeCallbacks(getHtmlRunnable);
        postDelayed(getHtmlRunnable, Math.max(delay, refreshDelay));
    }

    public void setRefreshDelay(long delay) {
        refreshDelay = delay;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder == null ? "" : placeHolder;
        exec("document.getElementById('editor').setAttribute('placeholder'," + JSONObject.quote(this.placeHolder) + ")");
    }

    public void setPictureAttachments(List<AttachmentBD> attachments) {
        pictureAttachments = attachments;
    }

    public EditorWebViewClient getEditorWebViewClient() {
        return editorWebViewClient;
    }

    /**
     * @param focus true puts the caret at the start of the body's focus block (the place of the user's words), where
     *              there is one
     */
    public void setEditorFocus(boolean focus) {
        if (focus) {
            requestFocus();
            exec("document.getElementById('editor').focus();focusCaret()");
        } else {
            exec("document.getElementById('editor').blur()");
        }
    }

    public void focusEditor(boolean focus) {
        setEditorFocus(focus);
    }

    public void setBold() {
        exec("document.execCommand('bold',false,null)");
    }

    public void setItalic() {
        exec("document.execCommand('italic',false,null)");
    }

    public void setUnderline() {
        exec("document.execCommand('underline',false,null)");
    }

    /**
     * @param size 1 至 7
     */
    public void setFontSize(int size) {
        exec("document.execCommand('fontSize',false,'" + size + "')");
    }

    public void setTextColor(int color) {
        exec("document.execCommand('foreColor',false,'" + toCss(color) + "')");
    }

    public void setTextBackgroundColor(int color) {
        exec("document.execCommand('hiliteColor',false,'" + toCss(color) + "')");
    }

    public void setOnInitialLoadListener(OnInitialLoadListener listener) {
        initialLoadListener = listener;
    }

    public void setOnKeyListener(OnKeyListener listener) {
        keyListener = listener;
    }

    public void setOnUpdateSelectRangeStyleListener(OnUpdateSelectRangeStyleListener listener) {
        styleListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    private void exec(String script) {
        if (loaded) {
            evaluateJavascript(script, null);
        }
    }

    private void updateHtml(String contents) {
        if (contents != null && !contents.equals(html)) {
            html = contents;
            if (textChangeListener != null) {
                textChangeListener.onTextChange(html);
            }
        }
    }

    private static String toCss(int color) {
        return String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }

    private static String unquote(String value) {
        if (value == null || "null".equals(value)) {
            return null;
        }
        try {
            return new org.json.JSONArray("[" + value + "]").getString(0);
        } catch (org.json.JSONException e) {
            return value;
        }
    }

    /**
     * 编辑器页面的加载与正文图片：cid: 图片取自原邮件的目录，file: 图片取自附件
     */
    public class EditorWebViewClient extends WebViewClient {
        private long messageKey;

        /**
         * @param messageKey 原邮件的编号
         */
        public void setMessageKey(long messageKey) {
            this.messageKey = messageKey;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loaded = true;
            exec("setBody(" + JSONObject.quote(html) + ")");
            exec("document.getElementById('editor').setAttribute('placeholder'," + JSONObject.quote(placeHolder) + ")");
            if (initialLoadListener != null) {
                initialLoadListener.onAfterInitialLoad(true, editorType);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            for (AttachmentBD picture : pictureAttachments) {
                boolean cid = url.startsWith("cid:") && url.substring(4).equals(picture.getAttachID());
                if (cid || url.startsWith("file://") && url.endsWith(picture.getFileName())) {
                    return ResponseFactory.createResponse(picture.getFilePath(), null);
                }
            }
            return super.shouldInterceptRequest(view, request);
        }
    }

    private class Bridge {
        @JavascriptInterface
        public void onHtml(String contents) {
            post(() -> updateHtml(contents));
        }

        @JavascriptInterface
        public void onKey(String keyCode) {
            post(() -> {
                if (keyListener != null) {
                    keyListener.onKeyListener(keyCode);
                }
            });
        }

        @JavascriptInterface
        public void onFocus() {
            post(() -> {
                if (styleListener != null) {
                    styleListener.onRequire();
                }
            });
        }

        @JavascriptInterface
        public void onStyle(String json) {
            post(() -> {
                if (styleListener != null) {
                    styleListener.onUpdateListener(json);
                }
            });
        }
    }
}
