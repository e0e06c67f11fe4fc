package com.huawei.hwmconf.sdk.util;

import android.util.Size;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmsdk.enums.CastType;

/**
 * Usage events of a cast: its start, first frame, measured fps and errors, each with the cast's
 * type and size.
 */
public class UTHandleForCast {
    public enum CastUtExecuteType {
        TYPE_START,
        TYPE_FIRST_FRAME,
        TYPE_FPS,
        TYPE_ERROR
    }

    private static final UTHandleForCast INSTANCE = new UTHandleForCast();

    private CastType castType;
    private Size optimalSize;
    private int fps;
    private String errorMsg = "";

    public static UTHandleForCast instance() {
        return INSTANCE;
    }

    public synchronized UTHandleForCast setCastType(CastType castType) {
        this.castType = castType;
        return this;
    }

    public synchronized UTHandleForCast setOptimalSize(Size optimalSize) {
        this.optimalSize = optimalSize;
        return this;
    }

    public synchronized UTHandleForCast setFps(int fps) {
        this.fps = fps;
        return this;
    }

    public synchronized UTHandleForCast setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public synchronized void execute(CastUtExecuteType type) {
        String size = optimalSize == null ? "" : optimalSize.getWidth() + "x" + optimalSize.getHeight();
        String detail = type == CastUtExecuteType.TYPE_FPS ? String.valueOf(fps)
                : type == CastUtExecuteType.TYPE_ERROR ? errorMsg : "";
        Foundation.getUTHandle().addUTActionCounter("ut_event_cast_" + type.name().toLowerCase(java.util.Locale.ROOT),
                "", String.valueOf(castType), size, detail);
    }
}
