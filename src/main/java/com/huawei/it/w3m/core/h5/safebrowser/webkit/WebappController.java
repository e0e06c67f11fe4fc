package com.huawei.it.w3m.core.h5.safebrowser.webkit;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.huawei.it.w3m.core.h5.safebrowser.log.Log;
import com.huawei.it.w3m.core.h5.safebrowser.utils.XiaomiCompatible;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.works.h5.R;

/**
 * What the safe browser does for a page beyond loading it: file choosers (the answer comes back through
 * getActivityResult), downloads after the user agrees, and refusing pages whose certificate is not valid or
 * that ask for HTTP sign-in (the browser keeps no passwords).
 */
public class WebappController {
    private static final String TAG = "WebappController";
    public static final int FILE_CHOOSER_REQUEST = 0x5101;

    /**
     * Hears the screen's activity results.
     */
    public interface IActivityResult {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Hears the screen's permission answers.
     */
    public interface IPermissionResult {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    private final Activity activity;
    private ValueCallback<Uri[]> fileCallback;

    public WebappController(Activity activity) {
        this.activity = activity;
    }

    public IActivityResult getActivityResult() {
        return (requestCode, resultCode, data) -> {
            if (requestCode == FILE_CHOOSER_REQUEST && fileCallback != null) {
                fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                fileCallback = null;
            }
        };
    }

    public IPermissionResult getPermissionResult() {
        return (requestCode, permissions, grantResults) -> {
        };
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
            WebChromeClient.FileChooserParams params, View root) {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = callback;
        try {
            activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
        } catch (ActivityNotFoundException e) {
            fileCallback = null;
            callback.onReceiveValue(null);
            return false;
        }
        return true;
    }

    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        Log.w(TAG, "HTTP sign-in asked by " + host + " refused");
        handler.cancel();
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /**
     * Asks whether to download the file; yes hands it to the system's download manager.
     */
    public void showOpenFileClickDialog(Activity activity, String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        String name = URLUtil.guessFileName(url, contentDisposition, mimetype);
        W3Dialog dialog = new W3Dialog(activity);
        dialog.setTitle(activity.getString(R.string.welink_browser_download));
        dialog.setMessage(name);
        dialog.setNegativeButton(activity.getString(R.string.welink_browser_permission_request_cancel), null);
        dialog.setPositiveButton(activity.getString(R.string.welink_browser_permission_request_ok), (d, which) -> {
            DownloadManager.Request request;
            try {
                request = new DownloadManager.Request(Uri.parse(url));
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "download not supported for this address");
                return;
            }
            request.setMimeType(mimetype)
                    .addRequestHeader("User-Agent", userAgent)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
            ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        });
        dialog.setOnDismissListener(d -> XiaomiCompatible.setIsDialogShowing(false));
        dialog.show();
    }
}
