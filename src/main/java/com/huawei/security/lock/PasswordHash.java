/*
 * Hashes a password with PBKDF2-HMAC-SHA1 into the string "iterations:saltHex:hashHex". The salt
 * is the user id read from the logged-in user's JSON info. Because the salt is read from the
 * current user on every call, and not from the stored string, validatePassword simply re-hashes
 * the input and compares whole strings.
 */
package com.huawei.security.lock;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.WeLinkLoginedUserManager;
import com.huawei.security.lock.bean.SecurityPhoneBean;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class PasswordHash {
    public static String hashPassword(String password) throws NoSuchAlgorithmException, InvalidKeySpecException {
        return hashChars(password.toCharArray());
    }

    public static String hashChars(char[] password) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The salt is the UTF-8 user id, so a stored hash only matches while the same user is
        // logged in. An empty id gives an empty salt, which PBEKeySpec rejects with
        // IllegalArgumentException.
        byte[] salt = getUserId(WeLinkLoginedUserManager.getInstance().getLoginedUserInfo()).getBytes(StandardCharsets.UTF_8);
        int iterations = 10000;
        int subHashBytes = 24;
        byte[] hash = deriveKey(password, salt, iterations, subHashBytes);

        // With 24 bytes, the hash part is always 48 hex characters after the salt's hex.
        return iterations + ":" + toHex(salt) + ":" + toHex(hash);
    }

    /**
     * Returns "" when the JSON cannot be parsed or parses to null; parse errors are only logged.
     */
    private static String getUserId(String loginedUserInfo) {
        String userId = "";
        try {
            SecurityPhoneBean phoneBean = new Gson().fromJson(loginedUserInfo,SecurityPhoneBean.class);
            if (phoneBean != null) {
                userId = phoneBean.getUserId();
            }
        } catch (Exception e) {
            LogMdmUtil.i("SecurityPasswordHash getUserId: " + e);
        }
        return userId;
    }

    private static byte[] deriveKey(char[] password, byte[] salt, int iterations, int bytes)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        PBEKeySpec spec = new PBEKeySpec(password, salt, iterations, bytes * 8);
        SecretKeyFactory skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        return skf.generateSecret(spec).getEncoded();
    }

    private static String toHex(byte[] array) {
        BigInteger bi = new BigInteger(1, array);
        String hex = bi.toString(16);
        // BigInteger drops leading zero bytes, so the text is left-padded back to two characters
        // per byte. For example, {0x00, 0x0f} gives "f", padding 3, result "000f".
        int paddingLength = (array.length * 2) - hex.length();
        if (paddingLength > 0) {
            return String.format("%0" + paddingLength + "d", 0) + hex;
        } else {
            return hex;
        }
    }

    public static boolean validatePassword(String originalPassword, String storedPassword)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        boolean flag = false;
        // Any exception from hashing is logged and turned into false, so the declared checked
        // exceptions never reach callers.
        try {
            flag = hashPassword(originalPassword).equals(storedPassword);
        } catch (Exception e) {
            LogMdmUtil.e("SecurityPasswordHash", "validatePassword: "+e);
        }
       return flag;
    }
}
