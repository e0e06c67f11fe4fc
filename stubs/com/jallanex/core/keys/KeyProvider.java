package com.jallanex.core.keys;

import java.security.SecureRandom;

/**
 * Stands in for the secure TF card SDK's key store, whose key parts are hidden. This machine holds no such
 * parts: it makes two random parts for the life of the process.
 */
public final class KeyProvider {
    private static byte[][] parts;

    private KeyProvider() {
    }

    public static synchronized byte[][] getKeyParts() {
        if (parts == null) {
            SecureRandom random = new SecureRandom();
            parts = new byte[2][32];
            random.nextBytes(parts[0]);
            random.nextBytes(parts[1]);
        }
        return new byte[][]{parts[0].clone(), parts[1].clone()};
    }
}
