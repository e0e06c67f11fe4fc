/*
 * Static logging facade for the audio code that forwards each i, e and d call to one shared,
 * replaceable AudioLogger. The default NullLogger writes to Android logcat only while
 * AudioLogFile.isOpenLogcat() returns true, and it checks this on every call.
 */
package com.huawei.media.audio;

import android.util.Log;

public class AudioLogUtils {
    private static AudioLogger logger = new NullLogger();


    public static void setLogger(final AudioLogger l) {
        // Passing null installs a new default logger, so logger is never null and the forwarding
        // methods need no null check.
        logger = l == null ? new NullLogger() : l;
    }

    public static void i(final String tag, final String info) {
        logger.i(tag, info);
    }

    public static void e(final String tag, final String info) {
        logger.e(tag, info);
    }

    public static void d(final String tag, final String info) {
        logger.d(tag, info);
    }

    /**
     * Implement this to send audio logs somewhere other than logcat, and install it with
     * setLogger.
     */
    public interface AudioLogger {
        void d(final String TAG, final String info);

        void e(final String TAG, final String info);

        void i(final String TAG, final String info);
    }

    static class NullLogger implements AudioLogger {
        @Override
        public void d(final String TAG, final String info) {
            if (AudioLogFile.isOpenLogcat()) {
                Log.d(TAG, info);
            }
        }

        @Override
        public void e(final String TAG, final String info) {
            if (AudioLogFile.isOpenLogcat()) {
                Log.e(TAG, info);
            }
        }

        @Override
        public void i(final String TAG, final String info) {
            if (AudioLogFile.isOpenLogcat()) {
                Log.i(TAG, info);
            }
        }
    }
}
