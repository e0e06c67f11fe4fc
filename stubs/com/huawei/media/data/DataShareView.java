// Stand-in for the data-conference engine's share view (the native data conference library): the
// view that draws a shared screen or whiteboard with its annotations; keeps what it was set to.
package com.huawei.media.data;

import android.content.Context;
import android.view.View;

public class DataShareView extends View {
    private int viewType;
    private int mode;
    private int annotState;
    private int userId;

    public DataShareView(Context context) {
        super(context);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void update() {
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAnnotState(int annotState) {
        this.annotState = annotState;
    }

    public void setAnnotType(int type, int subType, int flag) {
        this.annotState = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void clearAllAnnot() {
        invalidate();
    }

    public void clearAllAnnot(int userId) {
        invalidate();
    }
}
