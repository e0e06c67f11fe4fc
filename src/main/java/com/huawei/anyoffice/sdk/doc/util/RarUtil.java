/*
 * Reads RAR archives through native methods behind the CompressProcessor interface. Each
 * non-native method and the static initializer call RedirectProxy.redirect first; apart from the
 * constructor, a result reporting isSupport is returned in place of the normal work. getInstance
 * hands out one shared RarUtil. getFileList turns an empty listing into null when the archive
 * needs a password, and the three-argument extrace forwards to the four-argument one.
 */
package com.huawei.anyoffice.sdk.doc.util;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.Objects;

public class RarUtil implements CompressProcessor {
  /**
   * Set to null at class load and created lazily by getInstance.
   */
  private static RarUtil instance;
  
  static {
    if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_anyoffice_sdk_doc_util_RarUtil$PatchRedirect).isSupport)
      staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N(); 
  }
  
  public RarUtil() {
    RedirectProxy.redirect("RarUtil()", new Object[0], this, RedirectController.com_huawei_anyoffice_sdk_doc_util_RarUtil$PatchRedirect);
  }
  
  private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
    instance = null;
  }
  
  /**
   * As a static synchronized method this already holds the RarUtil.class lock, so the inner
   * synchronized block adds no exclusion and at most one instance is built here.
   */
  public static synchronized RarUtil getInstance() {
    RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null, RedirectController.com_huawei_anyoffice_sdk_doc_util_RarUtil$PatchRedirect);
    if (result.isSupport)
      return (RarUtil)result.result; 
    if (instance == null)
      synchronized (RarUtil.class) {
        instance = new RarUtil();
      }  
    return instance;
  }
  
  private native byte[] nativeExtract(String paramString1, String paramString2, String paramString3);
  
  private native ArrayList<CompressObject> nativeGetFileList(String paramString1, String paramString2, int paramInt);
  
  private native boolean nativeIsFileListNeedPassword(String paramString);
  
  public byte[] extrace(String paramString1, String paramString2, String paramString3) {
    RedirectProxy.Result result = RedirectProxy.redirect("extrace(java.lang.String,java.lang.String,java.lang.String)", new Object[] { paramString1, paramString2, paramString3 }, this, RedirectController.com_huawei_anyoffice_sdk_doc_util_RarUtil$PatchRedirect);
    // The 0 passed on only reaches the four-argument method's redirect arguments; nativeExtract
    // receives just the three strings.
    return result.isSupport ? (byte[])result.result : extrace(paramString1, paramString2, paramString3, 0);
  }
  
  @Override
  public byte[] extrace(String paramString1, String paramString2, String paramString3, int paramInt) {
    RedirectProxy.Result result = RedirectProxy.redirect("extrace(java.lang.String,java.lang.String,java.lang.String,int)", new Object[] { paramString1, paramString2, paramString3, new Integer(paramInt) }, this, RedirectController.com_huawei_anyoffice_sdk_doc_util_RarUtil$PatchRedirect);
    return result.isSupport ? (byte[])result.result : nativeExtract(paramString1, paramString2, paramString3);
  }
  
  @Override
  public ArrayList<CompressObject> getFileList(String paramString1, String paramString2, int paramInt) {
    RedirectProxy.Result result = RedirectProxy.redirect("getFileList(java.lang.String,java.lang.String,int)", new Object[] { paramString1, paramString2, new Integer(paramInt) }, this, RedirectController.com_huawei_anyoffice_sdk_doc_util_RarUtil$PatchRedirect);
    if (result.isSupport)
      return (ArrayList<CompressObject>)result.result; 
    // A null from the native call passes through unchanged, and the password check runs only for a
    // non-null empty list: size 0 with isFileListNeedPassword true gives null, and with false
    // gives the empty list.
    ArrayList<CompressObject> arrayList = nativeGetFileList(paramString1, paramString2, paramInt);
    // An empty list from an archive that needs a password is reported as null.
    return (!Objects.isNull(arrayList) && arrayList.size() == 0 && isFileListNeedPassword(paramString1)) ? null : arrayList;
  }
  
  /**
   * Also used by getFileList, so a redirect of this method changes whether an empty RAR listing
   * becomes null.
   */
  public boolean isFileListNeedPassword(String paramString) {
    RedirectProxy.Result result = RedirectProxy.redirect("isFileListNeedPassword(java.lang.String)", new Object[] { paramString }, this, RedirectController.com_huawei_anyoffice_sdk_doc_util_RarUtil$PatchRedirect);
    return result.isSupport ? ((Boolean)result.result).booleanValue() : nativeIsFileListNeedPassword(paramString);
  }
}
