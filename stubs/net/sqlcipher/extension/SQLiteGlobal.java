// Stand-in for the maker's SQLCipher extension (not in the served SQLCipher): its global start only notes that it ran.
package net.sqlcipher.extension;

public class SQLiteGlobal {
    private static boolean initialized;

    public static void initialize() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
