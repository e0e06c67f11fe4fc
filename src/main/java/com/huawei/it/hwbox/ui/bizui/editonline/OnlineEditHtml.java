package com.huawei.it.hwbox.ui.bizui.editonline;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

/**
 * The page online documents run in: initEdit(editUrl, initUrl in Base64, access code) opens the document's edit
 * address in a full-page frame, init(previewUrl, share button name, token in Base64, access code) its preview (playPDF/playPPT show it as slides); and the file picker the editor asks for.
 */
public class OnlineEditHtml {
    private static final String HTML = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<style>html,body,iframe{margin:0;padding:0;border:0;width:100%;height:100%}</style></head><body>"
            + "<iframe id=\"editor\"></iframe><script>"
            + "var editUrl='';"
            + "function init(url,shareName,token,code){initEdit(url,'',code);}"
            + "function initEdit(url,initUrl,code){editUrl=url;"
            + "document.getElementById('editor').src=url+(code?'&accessCode='+encodeURIComponent(code):'');}"
            + "function playPDF(){document.getElementById('editor').src=editUrl+'&mode=play';}"
            + "function playPPT(){document.getElementById('editor').src=editUrl+'&mode=play';}"
            + "</script></body></html>";

    public static String getHtml() {
        return HTML;
    }

    /**
     * Asks the user for files to put into the document; the answer comes back (request 1) to the page, or to the
     * activity when there is no page.
     */
    public static void showFileChooser(Activity activity, Fragment page, ValueCallback<Uri[]> callback,
            WebChromeClient.FileChooserParams params) {
        Intent pick = params != null ? params.createIntent() : new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        if (page != null) {
            page.startActivityForResult(pick, 1);
        } else {
            activity.startActivityForResult(pick, 1);
        }
    }
}
