/*
 * Produces the lowercase hex SHA-256 values and the media type used when registering and sending
 * an upload. getFileHash picks how much of a file to hash from its length: the first 256 KiB of
 * large files, the first 256 bytes of mid-sized ones, or the whole file. computeSha256 always
 * hashes the whole file. A missing file or a read or digest error gives null after a debug log.
 */
package com.huawei.security.net;

import com.huawei.it.hwa.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.security.MessageDigest;

import okhttp3.MediaType;

public class FileUtils {

    // hex of the digest
    private static String toHex(byte[] digest) {
        // two hex digits for each byte: 64 chars for SHA-256's 32 bytes
        char[] sb = new char[digest.length * 2];
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        int pos = 0;
        // Example: byte 0xAB is the int -85; (v >>> 4) & 0xF is 0xA and v & 0xF is 0xB, giving
        // "ab", so the sign bits never reach the table.
        for (int j = 0; j < digest.length; ++j) {
            int v = digest[j];
            sb[pos++] = hexArray[v >>> 4 & 0xF];
            sb[pos++] = hexArray[v & 0xF];
        }
        return new String(sb);
    }

    public static String getFileHash(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        long fileLength = file.length();
        // Lengths over 262144 bytes take only the head. Lengths strictly between 256 and 262144
        // take only the first 256 bytes. Exactly 256, exactly 262144 or at most 256 bytes fall to
        // the last branch and hash the whole file.
        if (fileLength > 256 * 1024) {
            return hashFileHead(file);
        } else if (fileLength > 256 && fileLength < 256 * 1024) {
            byte[] buffer = new byte[256];
            MessageDigest sha256;
            try (FileInputStream in = new FileInputStream(file)) {
                sha256 = MessageDigest.getInstance("SHA-256");
                int len;
                int cnt = 0;
                while ((len = in.read(buffer)) != -1) {
                    sha256.update(buffer, 0, len);
                    cnt += len;
                    // Reading stops once at least 256 bytes have been fed; a short first read can
                    // let the total pass 256, since the next read may fill the whole buffer.
                    if (cnt >= 256) {
                        break;
                    }
                }
            } catch (Exception e) {
                LogUtil.d("report", e.toString());
                return null;
            }
            return toHex(sha256.digest());
        } else {
            byte[] buffer = new byte[1024];
            MessageDigest sha256;
            try (FileInputStream in = new FileInputStream(file)) {
                sha256 = MessageDigest.getInstance("SHA-256");
                int len;
                while ((len = in.read(buffer)) != -1) {
                    sha256.update(buffer, 0, len);
                }
            } catch (Exception e) {
                LogUtil.d("report", e.toString());
                return null;
            }
            return toHex(sha256.digest());
        }
    }

    /**
     * Hashes 1024-byte chunks until at least 256 KiB have been fed, so a large file costs a
     * bounded read.
     */
    private static String hashFileHead(File file) {
        MessageDigest sha256;
        byte[] buffer = new byte[1024];
        try (FileInputStream in = new FileInputStream(file)) {
            sha256 = MessageDigest.getInstance("SHA-256");
            int len;
            int cnt = 0;
            while ((len = in.read(buffer)) != -1) {
                sha256.update(buffer, 0, len);
                cnt += len;
                if (cnt >= 256 * 1024) {
                    break;
                }
            }
        } catch (Exception e) {
            LogUtil.d("report", e.toString());
            return null;
        }
        return toHex(sha256.digest());
    }

    public static String computeSha256(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        byte[] buffer = new byte[1024];
        MessageDigest sha256;
        try (FileInputStream in = new FileInputStream(file)) {
            sha256 = MessageDigest.getInstance("SHA-256");
            int len;
            while ((len = in.read(buffer)) != -1) {
                sha256.update(buffer, 0, len);
            }
        } catch (Exception e) {
            LogUtil.d("report", e.toString());
            return null;
        }
        return toHex(sha256.digest());
    }

    public static MediaType getMimeType(String fileName) {
        // Any '#' is removed from the name before the extension lookup.
        fileName = fileName.replace("#", "");
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(fileName);
        // Falls back to application/octet-stream when the platform map knows no type for the name.
        if (type == null) {
            type = "application/octet-stream";
        }
        return MediaType.parse(type);
    }
}
