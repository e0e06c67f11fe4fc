/*
 * Declares the archive operations that RarUtil and ZipUtil implement: listing entries and
 * extracting one entry's bytes.
 */
package com.huawei.anyoffice.sdk.doc.util;

import java.util.ArrayList;

public interface CompressProcessor {
  byte[] extrace(String paramString1, String paramString2, String paramString3, int paramInt);

  ArrayList<CompressObject> getFileList(String paramString1, String paramString2, int paramInt);
}
