package com.huawei.hwespace.module.main;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.huawei.hwespace.module.headphoto.HeadPhotoManager;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.appmanager.router.OpenUriCallback;

/**
 * Shows the chats' heads: a person's head photo is the one the contacts module has for the account.
 */
public class MainChatHelper {
    private final Context context;

    private MainChatHelper(Context context) {
        this.context = context;
    }

    public static MainChatHelper getInstance(Context context) {
        return new MainChatHelper(context);
    }

    /** The head of the account (a group's number when isGroup) in the view. */
    public void load(String account, ImageView view, boolean isGroup) {
        HeadPhotoManager.getInstance().loadHeadPhoto(context, view, null);
        if (isGroup || account == null) {
            return;
        }
        AppRouter.getInstance().callService(context,
                "method://welink.contacts/getUserIconUrl?userId=" + Uri.encode(account),
                new OpenUriCallback<String>() {
                    @Override
                    public void success(String url) {
                        HeadPhotoManager.getInstance().loadHeadPhoto(context, view, url);
                    }

                    @Override
                    public void failure(Exception e) {
                    }
                });
    }
}
