package com.jallanex.security.util;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the secure TF card SDK's key derivation: HMAC-SHA256 of the second part keyed by the first.
 */
public final class CardCrypto {
    private CardCrypto() {
    }

    public static byte[] deriveKey(byte[] part1, byte[] part2) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(part1, "HmacSHA256"));
            return mac.doFinal(part2);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
