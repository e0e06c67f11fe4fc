/*
 * Computes lowercase hex SHA-256 values of local files and guesses an upload media type from a
 * file name. getFileSHA256 hashes a whole file. getFileBlockSHA256 picks how much to hash by file
 * size: the leading 256 KB for files over 256 KB, the leading 256 bytes for sizes strictly between
 * 256 bytes and 256 KB, and the whole file otherwise. Its value therefore reflects only a prefix
 * of larger files. Both return null when the file does not exist or when reading or digesting
 * throws; the exception is logged first.
 */
package com.huawei.hwespace.report.network;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;
import java.io.FileInputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.security.MessageDigest;

import okhttp3.MediaType;

/**
 * 上传工具类
 */
public class UploadUtils {

    /**
     * Writes two hex digits per byte, high nibble first. For example, byte 0xA5 (-91) sign-extends
     * to 0xFFFFFFA5, and >>> 4 then & 0xf gives 0xA, so it becomes "a5". The mask keeps negative
     * bytes within 0..15. A SHA-256 digest of 32 bytes yields 64 characters, and an empty array
     * yields "".
     */
    private static String byte16hex(byte[] digestBytes) {
        RedirectProxy.Result result = RedirectProxy.redirect("byte16hex(byte[])", new Object[]{digestBytes}, null,
            RedirectController.com_huawei_hwespace_module_report_network_UploadUtils$PatchRedirect);
        if (result.isSupport) return (String) result.result;
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
            'f'};
        char[] resultCharArray = new char[digestBytes.length * 2];
        int index = 0;
        for (int i = 0; i < digestBytes.length; i++) {
            byte digestByte = digestBytes[i];
            resultCharArray[index++] = hexDigits[digestByte >>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[digestByte & 0xf];
        }

        return new String(resultCharArray);
    }

    /**
     * Streams the file through a 1 KB buffer, so memory use stays fixed for any file size.
     * try-with-resources closes the stream on both the success and the exception path.
     */
    public static String getFileSHA256(String path) {
        RedirectProxy.Result result = RedirectProxy.redirect("getFileSHA256(java.lang.String)", new Object[]{path},
            null, RedirectController.com_huawei_hwespace_module_report_network_UploadUtils$PatchRedirect);
        if (result.isSupport) return (String) result.result;
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        byte[] buffer = new byte[1024];
        try (FileInputStream fs = new FileInputStream(file)) {
            MessageDigest sha256Digest = MessageDigest.getInstance("SHA-256");
            int len;
            while (-1 != (len = fs.read(buffer))) {
                sha256Digest.update(buffer, 0, len);
            }

            return byte16hex(sha256Digest.digest());
        } catch (Exception e) {
            Logger.error("REPORT", e);
        }
        return null;
    }

    public static String getFileBlockSHA256(String path) {
        RedirectProxy.Result result = RedirectProxy.redirect("getFileBlockSHA256(java.lang.String)",
            new Object[]{path}, null,
            RedirectController.com_huawei_hwespace_module_report_network_UploadUtils$PatchRedirect);
        if (result.isSupport) return (String) result.result;
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        long fileSize = file.length();

        // Size examples: 1,000,000 bytes goes to getFileBlockSHA256Large, 10,000 bytes hashes its
        // first 256 bytes, and sizes of exactly 256 or exactly 262,144 (256 * 1024) bytes fall
        // through to the whole-file branch.
        if (fileSize > 256 * 1024) { // 获取前256KB sha256校检值
            return getFileBlockSHA256Large(file);
        } else if (fileSize > 256 && fileSize < 256 * 1024) { // 获取前256字节sha256校检值
            byte[] tmpByte = new byte[256];
            int tempLen = 0;
            int len = 0;
            try (FileInputStream fs = new FileInputStream(file)) {
                MessageDigest sha256Digest = MessageDigest.getInstance("SHA-256");
                while (-1 != (len = fs.read(tmpByte))) {
                    sha256Digest.update(tmpByte, 0, len);
                    tempLen += len;
                    // The total counts the bytes actually returned, because read may return fewer
                    // than the buffer holds. With a 256-byte buffer, the first full read already
                    // ends the loop.
                    if (tempLen >= 256) {
                        break;
                    }
                }

                return byte16hex(sha256Digest.digest());
            } catch (Exception e) {
                Logger.error("REPORT", e);
            }
        } else { // 获取全文校验
            byte[] buffer = new byte[1024];
            try (FileInputStream fs = new FileInputStream(file)) {
                MessageDigest sha256Digest = MessageDigest.getInstance("SHA-256");
                int len;
                while (-1 != (len = fs.read(buffer))) {
                    sha256Digest.update(buffer, 0, len);
                }

                return byte16hex(sha256Digest.digest());
            } catch (Exception e) {
                Logger.error("REPORT", e);
            }
        }
        // Reached only after an exception in the second or third branch has been logged.
        return null;
    }

    /**
     * Digests 1 KB reads until the running total reaches 256 KB or more, and returns the hex of
     * that prefix. Returns null after logging on any exception.
     */
    private static String getFileBlockSHA256Large(File file) {
        RedirectProxy.Result result = RedirectProxy.redirect("getFileBlockSHA256Large(java.io.File)",
            new Object[]{file}, null,
            RedirectController.com_huawei_hwespace_module_report_network_UploadUtils$PatchRedirect);
        if (result.isSupport) return (String) result.result;

        byte[] buffer = new byte[1024];
        int tempLen = 0;
        int len = 0;
        try (FileInputStream fs = new FileInputStream(file)) {
            MessageDigest sha256Digest = MessageDigest.getInstance("SHA-256");
            while (-1 != (len = fs.read(buffer))) {
                sha256Digest.update(buffer, 0, len);
                tempLen += len;
                if (tempLen >= 256 * 1024) {
                    break;
                }
            }

            return byte16hex(sha256Digest.digest());
        } catch (Exception e) {
            Logger.error("REPORT", e);
        }
        return null;
    }

    /**
     * Looks up the type from the file name through the platform FileNameMap after removing every
     * '#'. When the name is unknown it falls back to application/octet-stream, so MediaType.parse
     * always receives a well-formed type string.
     */
    public static MediaType guessMimeType(String filePath) {
        RedirectProxy.Result result = RedirectProxy.redirect("guessMimeType(java.lang.String)",
            new Object[]{filePath}, null,
            RedirectController.com_huawei_hwespace_module_report_network_UploadUtils$PatchRedirect);
        if (result.isSupport) return (MediaType) result.result;
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        filePath = filePath.replace("#", "");
        String contentTypeFor = fileNameMap.getContentTypeFor(filePath);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return MediaType.parse(contentTypeFor);
    }
}
