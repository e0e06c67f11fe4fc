package com.huawei.works.contact.task.avatar;

/**
 * The callbacks an AvatarInfoContentObserver is handed.
 */
public final class AvatarHelper {
    private AvatarHelper() {
    }

    /** Told of an avatar the observer watches for. */
    public interface AvatarCallback {
    }

    /** Told what became of a shared avatar file: written (read it again) or failed, with the error. */
    public interface AvatarShareFileCallBack {
        void retry();

        void error(String error);
    }
}
