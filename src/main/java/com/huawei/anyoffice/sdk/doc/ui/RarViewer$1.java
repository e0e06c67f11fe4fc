/*
 * Maps lowercase file extensions to icon image file names and fills itself in the constructor;
 * several extensions share one icon, for example doc, docx, dot and dotx all give
 * sdk_word_new.png.
 */
package com.huawei.anyoffice.sdk.doc.ui;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.HashMap;

public class RarViewer$1 extends HashMap<String, String> {
  RarViewer$1() {
    // When the redirect reports isSupport the constructor returns before any put, leaving the map
    // empty.
    if (RedirectProxy.redirect("RarViewer$1()", new Object[0], this, RedirectController.com_huawei_anyoffice_sdk_doc_ui_RarViewer$1$PatchRedirect).isSupport)
      return; 
    // HashMap matches keys exactly, so an uppercase "PDF" or a key with a leading dot finds no
    // entry.
    put("txt", "sdk_tex_new.png");
    put("doc", "sdk_word_new.png");
    put("docx", "sdk_word_new.png");
    put("dotx", "sdk_word_new.png");
    put("dot", "sdk_word_new.png");
    put("xls", "sdk_excel_new.png");
    put("xlsx", "sdk_excel_new.png");
    put("xlsm", "sdk_excel_new.png");
    put("csv", "sdk_excel_new.png");
    put("xltx", "sdk_excel_new.png");
    put("xlt", "sdk_excel_new.png");
    put("ppt", "sdk_ppt_new.png");
    put("pptx", "sdk_ppt_new.png");
    put("pps", "sdk_ppt_new.png");
    put("ppsx", "sdk_ppt_new.png");
    put("pot", "sdk_ppt_new.png");
    put("potx", "sdk_ppt_new.png");
    put("jpg", "sdk_image_new.png");
    put("jpeg", "sdk_image_new.png");
    put("png", "sdk_image_new.png");
    put("gif", "sdk_image_new.png");
    put("bmp", "sdk_image_new.png");
    put("pdf", "sdk_pdf_new.png");
    put("zip", "sdk_zip_new.png");
    put("rar", "sdk_zip_new.png");
    put("log", "sdk_log_new.png");
    put("apk", "sdk_apk_new.png");
    put("ipa", "sdk_ipa_new.png");
    put("dmg", "sdk_dmg_new.png");
    // This key is not a file extension; it maps to the generic document icon.
    put("*/*", "sdk_document_new.png");
  }
}
