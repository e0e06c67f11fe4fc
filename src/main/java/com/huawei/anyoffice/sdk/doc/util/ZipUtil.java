/*
 * Reads and writes ZIP archives with zip4j behind the CompressProcessor interface. Archives are
 * opened with the ISO-8859-1 charset so entry names keep their raw bytes, and getFileName
 * re-decodes them as UTF-8 or GBK. getFileList reports each non-directory entry under that decoded
 * name, and extrace matches the requested name against it and then reads the bytes with
 * readFileBytes. compressFolderToZip builds an output path and hands the work to ZipCompressor. A
 * RedirectProxy result reporting isSupport replaces the normal work in each method.
 */
package com.huawei.anyoffice.sdk.doc.util;

import com.huawei.anyoffice.sdk.log.Log;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.AbstractFileHeader;
import net.lingala.zip4j.model.FileHeader;

public class ZipUtil implements CompressProcessor {
  /**
   * Filled with the simple class name in the static helper and used as the log tag.
   */
  private static String TAG;
  
  private static ZipUtil instance;
  
  static {
    if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_anyoffice_sdk_doc_util_ZipUtil$PatchRedirect).isSupport)
      staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N(); 
  }
  
  public ZipUtil() {
    RedirectProxy.redirect("ZipUtil()", new Object[0], this, RedirectController.com_huawei_anyoffice_sdk_doc_util_ZipUtil$PatchRedirect);
  }
  
  // Entry names are read as ISO-8859-1; decode them as UTF-8, or as GBK when they are not valid UTF-8.
  private String getFileName(String paramString) {
    RedirectProxy.Result result = RedirectProxy.redirect("getFileName(java.lang.String)", new Object[] { paramString }, this, RedirectController.com_huawei_anyoffice_sdk_doc_util_ZipUtil$PatchRedirect);
    if (result.isSupport)
      return (String)result.result; 
    // The name was read as ISO-8859-1, so each char is in 0 to 255 and encodes back to one byte,
    // recovering the original name bytes.
    byte[] arrayOfByte = paramString.getBytes(StandardCharsets.ISO_8859_1);
    paramString = new String(arrayOfByte, StandardCharsets.UTF_8);
    // Valid UTF-8 re-encodes to the same byte count, while an invalid sequence becomes a
    // replacement character that re-encodes to three bytes; a changed length is taken as the sign
    // to try GBK.
    if (paramString.getBytes(StandardCharsets.UTF_8).length != arrayOfByte.length)
      try {
        return new String(arrayOfByte, "GBK");
      } catch (UnsupportedEncodingException unsupportedEncodingException) {
        Log.e(TAG, unsupportedEncodingException.getMessage());
        // An empty name then cannot equal a non-empty name asked for in extrace.
        return "";
      }  
    return paramString;
  }
  
  public static synchronized ZipUtil getInstance() {
    RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null, RedirectController.com_huawei_anyoffice_sdk_doc_util_ZipUtil$PatchRedirect);
    if (result.isSupport)
      return (ZipUtil)result.result; 
    // getInstance is static synchronized and so already holds the ZipUtil.class lock; one instance
    // is created and then reused.
    if (instance == null)
      synchronized (ZipUtil.class) {
        instance = new ZipUtil();
      }  
    return instance;
  }
  
  private byte[] readFileBytes(ZipInputStream paramZipInputStream) throws IOException {
    RedirectProxy.Result result = RedirectProxy.redirect("readFileBytes(net.lingala.zip4j.io.inputstream.ZipInputStream)", new Object[] { paramZipInputStream }, this, RedirectController.com_huawei_anyoffice_sdk_doc_util_ZipUtil$PatchRedirect);
    if (result.isSupport)
      return (byte[])result.result; 
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    // Reads in 8192-byte chunks and writes only the i bytes each read returned; with full reads, a
    // 20000-byte entry takes 8192, 8192 and 3616 before -1. The caller closes the stream.
    byte[] arrayOfByte = new byte[8192];
    while (true) {
      int i = paramZipInputStream.read(arrayOfByte);
      if (i == -1)
        break; 
      byteArrayOutputStream.write(arrayOfByte, 0, i);
    } 
    return byteArrayOutputStream.toByteArray();
  }
  
  private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
    TAG = ZipUtil.class.getSimpleName();
    instance = null;
  }
  
  public boolean compressFolderToZip(String paramString1, String paramString2, String paramString3) {
    RedirectProxy.Result result = RedirectProxy.redirect("compressFolderToZip(java.lang.String,java.lang.String,java.lang.String)", new Object[] { paramString1, paramString2, paramString3 }, this, RedirectController.com_huawei_anyoffice_sdk_doc_util_ZipUtil$PatchRedirect);
    if (result.isSupport)
      return ((Boolean)result.result).booleanValue(); 
    // Joins folder paramString3 and file name paramString2: "/out" with "a.zip" gives
    // "/out/a.zip", and "/out/" gives the same; an empty folder makes both sides -1, leaving just
    // "a.zip".
    int i = paramString3.lastIndexOf("/");
    if (paramString3.length() - 1 == i) {
      paramString2 = paramString3 + paramString2;
    } else {
      paramString2 = paramString3 + "/" + paramString2;
    } 
    ZipCompressor zipCompressor = new ZipCompressor(paramString2);
    // paramString1 is the source handed to ZipCompressor.compress; only IOException is turned into
    // false.
    try {
      zipCompressor.compress(paramString1);
      return true;
    } catch (IOException iOException) {
      Log.e(TAG, "compressLogToZip compress zip error!");
      return false;
    } 
  }
  
  @Override
  public byte[] extrace(String paramString1, String paramString2, String paramString3, int paramInt) {
    RedirectProxy.Result result = RedirectProxy.redirect("extrace(java.lang.String,java.lang.String,java.lang.String,int)", new Object[] { paramString1, paramString2, paramString3, new Integer(paramInt) }, this, RedirectController.com_huawei_anyoffice_sdk_doc_util_ZipUtil$PatchRedirect);
    if (result.isSupport)
      return (byte[])result.result; 
    ZipFile zipFile = new ZipFile(paramString1);
    zipFile.setCharset(Charset.forName(StandardCharsets.ISO_8859_1.name()));
    if (!zipFile.isValidZipFile()) {
      Log.e(TAG, "file is not valid");
      return null;
    } 
    try {
      // The password is set only for encrypted archives, and paramString2 must then be non-null,
      // since a NullPointerException from toCharArray is not caught here.
      if (zipFile.isEncrypted())
        zipFile.setPassword(paramString2.toCharArray()); 
    } catch (ZipException zipException) {
      Log.e(TAG, "set password error: " + zipException.getMessage());
      return null;
    } 
    try {
      // Scans in header order: the first entry whose decoded name equals paramString3 wins, no
      // match gives null, and paramInt is not read.
      for (FileHeader fileHeader : zipFile.getFileHeaders()) {
        if (getFileName(fileHeader.getFileName()).equals(paramString3))
          try (ZipInputStream zipInputStream = zipFile.getInputStream(fileHeader)) {
            return readFileBytes(zipInputStream);
          } 
      } 
      return null;
    } catch (IOException iOException) {
      Log.e(TAG, iOException.getMessage());
      return null;
    } 
  }
  
  @Override
  public ArrayList<CompressObject> getFileList(String paramString1, String paramString2, int paramInt) {
    RedirectProxy.Result result = RedirectProxy.redirect("getFileList(java.lang.String,java.lang.String,int)", new Object[] { paramString1, paramString2, new Integer(paramInt) }, this, RedirectController.com_huawei_anyoffice_sdk_doc_util_ZipUtil$PatchRedirect);
    if (result.isSupport)
      return (ArrayList<CompressObject>)result.result; 
    // Unlike RarUtil, this path never returns null: an invalid archive or a failed header read
    // yields the empty list.
    ArrayList<CompressObject> arrayList = new ArrayList<>();
    ZipFile zipFile = new ZipFile(paramString1);
    Charset charset = Charset.forName(StandardCharsets.ISO_8859_1.name());
    zipFile.setCharset(charset);
    if (!zipFile.isValidZipFile()) {
      Log.e(TAG, "file is not valid");
      return arrayList;
    } 
    List<FileHeader> list;
    try {
      list = zipFile.getFileHeaders();
    } catch (ZipException zipException) {
      Log.e(TAG, "get zip file headers error: " + zipException.getMessage());
      return arrayList;
    } 
    // paramInt is reused as the loop index, so the caller's value is discarded; directories are
    // skipped but still counted, so headers [dir/, dir/a.txt] give a.txt index 1.
    for (paramInt = 0; paramInt < list.size(); paramInt++) {
      AbstractFileHeader fileHeader = list.get(paramInt);
      if (fileHeader.isDirectory())
        continue; 
      Calendar calendar = Calendar.getInstance();
      // The value of getLastModifiedTimeEpoch() is treated as epoch milliseconds in the device's default time zone.
      calendar.setTimeInMillis(fileHeader.getLastModifiedTimeEpoch());
      String str = getFileName(fileHeader.getFileName());
      // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH starts at 0, so adding
      // 1 turns January into 1.
      CompressObject compressObject = new CompressObject(str, fileHeader.getUncompressedSize(), paramInt, fileHeader.getCompressedSize(), calendar.get(1), calendar.get(2) + 1, calendar.get(5));
      arrayList.add(compressObject);
    } 
    return arrayList;
  }
}
