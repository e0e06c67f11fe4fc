package com.huawei.works.publicaccount.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.common.utils.CommonUtils;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.ui.widget.dialog.SimpleListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The long-press menu of a message (copy its text, or its link), and opening an article of a news message.
 */
public class LongClickHelper {
    /**
     * Shows the menu for the message; the row type (source) decides what it offers. An audio message stops
     * playing while its menu is open.
     */
    public static void createMenuDialog(final Activity activity, String source, final PubsubMessageEntity entity,
            int position, AudioPlayer player) {
        if (activity == null || entity == null) {
            return;
        }
        if ("audio".equals(source) && player != null && player.isPlaying()) {
            player.pause();
        }
        final String text = copyText(entity);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        List<String> items = new ArrayList<>();
        items.add(activity.getString(R.string.pubsub_copy));
        SimpleListDialog dialog = new SimpleListDialog(activity, items);
        dialog.setOnItemClickListener((parent, view, index, id) -> {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("pubsub", text));
            dialog.dismiss();
        });
        dialog.show();
    }

    /** What copying the message gives: a text message's text, else the address of its media or link. */
    static String copyText(PubsubMessageEntity entity) {
        if ("text".equals(entity.msgType)) {
            return entity.text;
        }
        if (!TextUtils.isEmpty(entity.mediaUrl)) {
            return entity.mediaUrl;
        }
        if (!entity.newsList.isEmpty()) {
            return entity.newsList.get(0).href;
        }
        return entity.picUrl;
    }

    /** Opens the article of a news message in the app. */
    public static void startNewsDetailsActivity(Activity activity, PubsubMessageEntity entity,
            PubsubMessageEntity.News news, int from) {
        if (news != null && !TextUtils.isEmpty(news.href)) {
            CommonUtils.openInnerUri(activity, news.href);
        }
    }
}
