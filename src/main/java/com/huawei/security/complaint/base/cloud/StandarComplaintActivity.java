/*
 * Shows a web complaint form in a WebView and gives its scripts a bridge that returns the
 * complaint metadata as JSON. initViews reads the intent extras and builds the page url from the
 * environment and UI language. initData sets up the title bar, the loading and empty views and the
 * WebView. When sceneId is "4", a chat message picker opens first, and its result is zipped,
 * Base64-encoded and stored in additionalContext before the page loads. File chooser requests from
 * the page open an image picker. The pending fileCallback is shared between onShowFileChooser and
 * onActivityResult, which routes request codes 1000 and 1001 to their handlers.
 */
package com.huawei.security.complaint.base.cloud;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.utility.PackageUtils;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.imagepicker.model.ImagePickerMode;
import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;
import com.huawei.it.w3m.widget.picker.ImagePickerBuilder;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.security.base.BaseTitleActivity;
import com.huawei.security.report.ui.ReportNoticeActivity;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandarComplaintActivity extends BaseTitleActivity {

    /**
     * Url.
     */
    private String url;

    /**
     * Default complaint page URL template.
     */
    private String urlTemplate = "https://service.example?lang=%s";

    /**
     * Lang Default Chinese zh-cn.
     */
    private String language = "zh-cn";

    /**
     * Host app complaint scene ID.
     */
    private String sceneId;

    /**
     * Host app complaint sub scene ID.
     */
    private String subSceneId;

    /**
     * Additional context passed in by the host app.
     */
    private JSONObject additionalContext;

    /**
     * Controls whether users can upload attachments (default is yes).
     */
    private int disableUserUpload = 0;

    /**
     * Chat ID.
     */
    private String chatId;

    /**
     * Chat type.
     */
    private String chatType;

    /**
     * Whether IM message upload is enabled.
     */
    private String enableIMMsgUpload;

    /**
     * Number of chat records entered by the user.
     */
    private int recordCount = 0;

    /**
     * loading view.
     */
    private WeLoadingView loadingView;

    /**
     * empty view.
     */
    private WeEmptyView emptyView;

    /**
     * webview.
     */
    private WebView webView;

    /**
     * Title bar action that opens the report notice screen; it is set and made visible in
     * initTitleBar.
     */
    private TextView rightButton;

    /**
     * Callback for the files chosen for the web page.
     */
    private ValueCallback<Uri[]> fileCallback;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // The layout supplies every view that initTitleBar, initData and initWebView look up by
        // id.
        setContentView(R.layout.mdm_complaint_standar_activity);
    }

    @Override
    protected void initData() {
        initTitleBar();
        loadingView = findViewById(R.id.loading_view);
        // The loading view starts visible and is hidden either by the progress callback at 90 or
        // by showEmptyView.
        loadingView.setVisibility(View.VISIBLE);
        emptyView = findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);
        // initWebView reads sceneId and url, which initViews fills, so those fields must already
        // be set when this runs.
        initWebView();
    }

    @Override
    protected void initViews() {
        sceneId = getIntent().getStringExtra("sceneId");
        subSceneId = getIntent().getStringExtra("subSceneId");

        String additionalContextStr = getIntent().getStringExtra("additionalContext");
        if (!TextUtils.isEmpty(additionalContextStr)) {
            // The extra is Base64 text of a JSON object; decoding uses NO_WRAP and the platform
            // default charset. If parsing fails, additionalContext stays null and is left out of
            // the bridge payload.
            additionalContextStr = new String(Base64.decode(additionalContextStr.getBytes(),
                    Base64.NO_WRAP));
            try {
                this.additionalContext = new JSONObject(additionalContextStr);
            } catch (JSONException e) {
                LogMdmUtil.e("CustomComplaintActivity", "initializeData additionalContext parse error!");
            }
        }

        String disableUserUploadStr = getIntent().getStringExtra("disableUserUpload");
        if (!TextUtils.isEmpty(disableUserUploadStr)) {
            try {
                // A non-numeric value is logged and the default 0 is kept.
                this.disableUserUpload = Integer.parseInt(disableUserUploadStr);
            } catch (NumberFormatException e) {
                LogMdmUtil.e("CustomComplaintActivity",
                        "initializeData disableUserUpload parse error!");
            }
        }
        enableIMMsgUpload = getIntent().getStringExtra("enableIMMsgUpload");
        chatType = getIntent().getStringExtra("chatType");
        // The intent key is "chatID", with a capital ID, unlike the field name.
        chatId = getIntent().getStringExtra("chatID");
        // The url depends only on the build environment and the UI language, not on any intent
        // extra.
        resolveUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1000: chat message picker, 1001: image picker
        if (requestCode == 1000) {
            handleChatEvidenceResult(resultCode, intent);
        } else if (requestCode == 1001) {
            // A picker result that arrives with no pending page callback is dropped, because
            // nothing is waiting to receive it.
            if (fileCallback == null) {
                return;
            }

            if (fileCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            }
        }
    }

    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1001 || fileCallback == null) {
            return;
        }

        Uri[] uris = null;
        // 65112: result code of the image picker when items were selected
        if (resultCode == 65112 && intent != null) {
            // Each selected MediaItem maps to its Uri in the same order, so picking two items
            // gives a two-element array.
            ArrayList<MediaItem> selectResults = intent.getParcelableArrayListExtra("selectedResult");
            uris = new Uri[selectResults.size()];
            for (int i = 0; i < selectResults.size(); i++) {
                uris[i] = selectResults.get(i).getUri();
            }
        }
        // Any other result code or a null intent sends null, which tells the WebView that no file
        // was chosen. The callback is cleared so that it is answered only once.
        fileCallback.onReceiveValue(uris);
        fileCallback = null;
    }

    private void handleChatEvidenceResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            try {
                String str = intent.getStringExtra("chatEvidence");
                if (!TextUtils.isEmpty(str)) {
                    // The chosen chat text becomes a one-record JSON list, then a zip, then a data
                    // URL under chatEvidence. It reaches the page through complainAddInfo.
                    byte[] bs = compressToZip(buildChatRecordJson(str));
                    if (additionalContext == null) {
                        additionalContext = new JSONObject();
                    }
                    additionalContext.put("chatEvidence",
                            "data:application/zip;base64," + Base64.encodeToString(bs, Base64.NO_WRAP));
                }
                // recordCount comes from the "number" extra and is sent as "record" only when it
                // is positive.
                recordCount = Integer.parseInt(intent.getStringExtra("number"));
            } catch (JSONException e) {
                LogMdmUtil.e("CustomComplaintActivity", "onActivityResult JSONException");
            }
            // For scene "4", this is the point where the page first loads.
            loadPage();
        } else {
            // Cancelling the chat picker closes the whole complaint screen, since the page was
            // never loaded.
            finish();
        }

    }

    private void openChatMessagePicker() {
        // The trailing 1000 after # matches the request code that onActivityResult routes to
        // handleChatEvidenceResult.
        String url = String.format("ui://welink.im/chooseChatMessages?bundleName=%s&chatType=%s&chatID=%s#%s",
                "welink.security", chatType, chatId, 1000);
        try {
            CoreAdapter.wePlatformAPI().openUri(this, url);
        } catch (Exception e) {
            LogMdmUtil.e("CustomComplaintActivity", "initWebview chooseChatMessages error!");
            // If the picker cannot be opened, the page loads without chat evidence so the loading
            // view is not left up with nothing behind it.
            loadPage();
        }
    }

    /**
     * Open the image picker.
     */
    private void openImagePicker() {
        // Allows up to 20 images or videos, each at most 20 * 1024 * 1024 = 20,971,520 bytes, with
        // multi-select on. The result returns under request code 1001.
        ImagePickerBuilder.create().setMode(ImagePickerMode.ALL)
                .setMaxCount(20).setMaxImageSize(20 * 1024 * 1024).setMaxVideoSize(20 * 1024 * 1024)
                .setConfirmText(getResources().getString(R.string.mdm_btn_done)).setMultiSelect(true)
                .start(this, 1001);
    }

    /**
     * Reload webview.
     */
    private void reload() {
        loadPage();
    }

    /**
     * Display empty view.
     */
    private void showEmptyView() {
        // Hides both the web view and the loading view; the retry listener reloads the same url
        // through loadPage.
        loadingView.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setOnRetryListener(new WeEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                reload();
            }
        });
        emptyView.showState(4, null, null);
    }

    private byte[] compressToZip(String msg) {
        // Returns a zip with one entry holding msg in the platform default charset, or null if an
        // IOException occurs before toByteArray.
        byte[] bs = null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(os);
        String entryname = buildZipEntryName();
        ZipEntry zipEntry = new ZipEntry(entryname);
        try {
            zos.putNextEntry(zipEntry);
            zos.write(msg.getBytes());
            zos.closeEntry();
            // finish writes the zip's central directory, so the bytes are read only after it and
            // close have completed.
            zos.finish();
            zos.close();
            bs = os.toByteArray();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // A second close has no effect on these streams. These calls matter when putNextEntry
            // or write threw before the first close.
            try {
                zos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bs;
    }

    /**
     * Returns null for an empty msg. Otherwise it builds one record with messageType 1, the
     * current local time as yyyy-MM-dd HH:mm:ss and the message text, wrapped in a one-element
     * chatRecordList.
     */
    private String buildChatRecordJson(String msg) throws JSONException {
        String jsonResult = null;
        if (!TextUtils.isEmpty(msg)) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("nickname", CoreAdapter.wePlatformAPI().getUserName());
            jsonObject.put("userId", CoreAdapter.wePlatformAPI().getUserName());
            jsonObject.put("receiverId", CoreAdapter.wePlatformAPI().getUserName());
            jsonObject.put("msgSendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            jsonObject.put("messageType", 1);
            jsonObject.put("msgId", CoreAdapter.wePlatformAPI().getUserName());
            jsonObject.put("seq", CoreAdapter.wePlatformAPI().getUserName());
            jsonObject.put("message", msg);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(0, jsonObject);
            JSONObject jsonObjectResult = new JSONObject();
            jsonObjectResult.put("chatRecordList", jsonArray);
            jsonResult = jsonObjectResult.toString();
        }
        return jsonResult;
    }

    private String buildZipEntryName() {
        // The name is "message-" plus fourteen digits, running from the year down to the second,
        // plus ".txt".
        return "message-" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".txt";
    }

    /**
     * Build JSON data structure.
     *
     * @return the complaint info as a JSON string
     */
    private String buildComplainInfoJson() {
        // The result always has appId, deviceId and disableUserUpload. sceneId and subSceneId are
        // added only when non-empty, record only when recordCount > 0, and additionalContext only
        // when it was parsed or built.
        JSONObject complainAddJson = new JSONObject();
        try {
            complainAddJson.put("appId", "YOUR_APP_ID");
            if (!TextUtils.isEmpty(sceneId)) {
                complainAddJson.put("sceneId", sceneId);
            }
            if (!TextUtils.isEmpty(subSceneId)) {
                complainAddJson.put("subSceneId", subSceneId);
            }

            //Device uniquely identifies DeviceId
            complainAddJson.put("deviceId", CoreAdapter.wePlatformAPI().getDeviceId());
            complainAddJson.put("disableUserUpload", disableUserUpload);
            if (recordCount > 0) {
                complainAddJson.put("record", recordCount);
            }
            if (this.additionalContext != null) {
                complainAddJson.put("additionalContext", additionalContext);
            }
        } catch (JSONException e) {
            // On a JSONException the keys added so far are still returned, so the page can get a
            // partial object.
            LogMdmUtil.e("CustomComplaintActivity", "getComplainAddInfoJson exception " + e.getMessage());
        }
        return complainAddJson.toString();
    }

    /**
     * complaint js interface.
     */
    class ComplainJsInterface {

        @JavascriptInterface
        public String complainAddInfo() {
            return buildComplainInfoJson();
        }

        @JavascriptInterface
        public String getAppPermission() {
            // Always reports permission as granted, as a fixed JSON string.
            return "{\"result\": true}";
        }
    }

    /**
     * Resolves the complaint page url from the environment and language.
     */
    private void resolveUrl() {
        // SIT and UAT use the test host on port 28443; any other environment uses the same
        // template as the field's initial value.
        switch (PackageUtils.getEnvironment()) {
            case SIT:
            case UAT:
                urlTemplate = "https://service-test.example:28443?lang=%s";
                break;
            default:
                urlTemplate = "https://service.example?lang=%s";
                break;
        }

        // The check is case-sensitive. A language such as "en" or "de" switches to en-us, while
        // any value containing "zh" keeps the zh-cn default.
        if (!CoreAdapter.wePlatformAPI().getLanguage().contains("zh")) {
            language = "en-us";
        }

        // The chosen tag fills the single %s, the lang query parameter.
        url = String.format(urlTemplate, language);
    }

    /**
     * Initialize title bar.
     */
    private void initTitleBar() {
        showTitle(getString(R.string.mdm_standard_complaint_title), R.id.title_text);
        (findViewById(R.id.back_iv)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // The right button opens ReportNoticeActivity and leaves this screen on the stack.
        rightButton = (TextView) findViewById(R.id.right_btn);
        rightButton.setText(getResources().getString(R.string.mdm_setting_report_tip));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(StandarComplaintActivity.this, ReportNoticeActivity.class);
                StandarComplaintActivity.this.startActivity(intent);
            }
        });
    }

    private void initWebView() {
        webView = findViewById(R.id.webview);
        // Remote debugging of the page is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings webSetting = webView.getSettings();
        //Enable Js
        webSetting.setJavaScriptEnabled(true);
        //Enable dom storage
        webSetting.setDomStorageEnabled(true);
        //Set the default text coding method
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setAllowContentAccess(true);

        // File access is allowed, but not from file URLs.
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        // Page scripts see the bridge as complainJSInterface; it is reachable only because
        // JavaScript is enabled above.
        webView.addJavascriptInterface(new ComplainJsInterface(), "complainJSInterface");

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the spinner once progress reaches 90, before the load fully completes.
                if (newProgress >= 90) {
                    loadingView.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A request that is still pending gets null first, so the earlier callback is
                // answered before the new one replaces it.
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
                fileCallback = filePathCallback;
                openImagePicker();
                // Returning true tells the WebView that the chooser is handled and that
                // fileCallback will be answered later from onActivityResult.
                return true;
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new load hides the error view, so a retry that succeeds shows the page
                // again.
                emptyView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures switch to the error view; a failed subresource leaves
                // the page visible.
                if (request.isForMainFrame()) {
                    showEmptyView();
                }
                super.onReceivedError(view, request, error);
            }
        });
        // Scene "4" first asks the user to pick chat messages. The page then loads from
        // handleChatEvidenceResult or from the picker's failure path.
        if ("4".equals(sceneId)) {
            openChatMessagePicker();
        } else {
            loadPage();
        }
    }

    /**
     * Load the url of webview.
     */
    private void loadPage() {
        // Both the web view and the spinner are made visible on each call, which also undoes
        // showEmptyView after a retry.
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same order as the dispatch screen: injection first, then super.onCreate, with
        // ActivityUtils.prepare running after the base setup.
        ModuleInjector.getInstance().inject("welink.security");
        super.onCreate(savedInstanceState);
        ActivityUtils.prepare(this);
    }

}
