package com.huawei.hwespace.module.stickermall;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells when a sticker list is scrolled to its end (it can scroll down no further), for the next page.
 */
public class StickerScrollViewListener extends RecyclerView.OnScrollListener {
    private final Runnable onScrollToBottom;

    public StickerScrollViewListener(Runnable onScrollToBottom) {
        this.onScrollToBottom = onScrollToBottom;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onScrollToBottom.run();
        }
    }
}
