/*
 * Watches a content URI and turns each change notification into a call on the share-file callback.
 * A URI whose text contains "success" schedules a retry on the callback. A URI containing "fail"
 * makes the observer unregister itself, cut an error string out of the URI and pass it to the
 * callback. Both callbacks run through execute on CoreAdapter.wePlatformAPI(), not inside onChange
 * itself. Each method first offers its signature and arguments to RedirectProxy.redirect; when the
 * result's isSupport is set, the method returns that result or simply returns, and skips its own
 * body.
 */
package com.huawei.works.contact.task.avatar;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.contact.util.LogUtil;

/**
 *  监听共享文件夹的ContentProvider
 *  作用，监听有变动的头像
 */
public class AvatarInfoContentObserver extends ContentObserver {
    /**
     * Set to the class's simple name by the static block, but only when the redirect does not
     * claim that block; otherwise it stays null and log lines carry "null" as their tag.
     */
    private static String logTag;
    private int type;
    private AvatarHelper.AvatarCallback avatarCallback;
    /**
     * Receives both outcomes, retry and error, and may be null; a null callback makes success a
     * no-op and makes the failure branch skip entirely, including the unregister.
     */
    private AvatarHelper.AvatarShareFileCallBack shareFileCallback;

    public AvatarInfoContentObserver(int type, Handler handler, AvatarHelper.AvatarShareFileCallBack shareFileCallback, AvatarHelper.AvatarCallback avatarCallback) {
        super(handler);
        if (RedirectProxy.redirect("AvatarInfoContentObserver(int,android.os.Handler,com.huawei.works.contact.task.avatar.AvatarHelper$AvatarShareFileCallBack,com.huawei.works.contact.task.avatar.AvatarHelper$AvatarCallback)",
                new Object[]{new Integer(type), handler, shareFileCallback, avatarCallback}, this,
                RedirectController.com_huawei_works_contact_task_avatar_AvatarInfoContentObserver$PatchRedirect).isSupport) {
            // Returning here leaves all three fields unset, so later calls see null callbacks.
            return;
        }
        this.type = type;
        this.avatarCallback = avatarCallback;
        this.shareFileCallback = shareFileCallback;

    }

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_task_avatar_AvatarInfoContentObserver$PatchRedirect).isSupport) {
            initLogTag();
        }
    }

    private static void initLogTag() {
        logTag = AvatarInfoContentObserver.class.getSimpleName();
    }

    @Override
    public void onChange(boolean selfChange) {
        if (RedirectProxy.redirect("onChange(boolean)", new Object[]{new Boolean(selfChange)}, this,
                RedirectController.com_huawei_works_contact_task_avatar_AvatarInfoContentObserver$PatchRedirect).isSupport) {
            return;
        }
        super.onChange(selfChange);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (RedirectProxy.redirect("onChange(boolean,android.net.Uri)", new Object[]{new Boolean(selfChange), uri}, this,
                RedirectController.com_huawei_works_contact_task_avatar_AvatarInfoContentObserver$PatchRedirect).isSupport) {
            return;
        }
        super.onChange(selfChange, uri);
        // The URI must be non-null, since toString on null throws before any branch is chosen.
        String uriStr = uri.toString();
        LogUtil.logWithTag(logTag," onChange--->uri ："+uriStr);
        // "success" is tested first, so a URI such as ".../success/fail:1?x" takes the retry path.
        // The observer stays registered on success and can fire again.
        if (uriStr.contains("success")) {
            CoreAdapter.wePlatformAPI().execute(new Runnable() {
                {
                    RedirectProxy.redirect("AvatarInfoContentObserver$1(com.huawei.works.contact.task.avatar.AvatarInfoContentObserver)",
                            new Object[]{AvatarInfoContentObserver.this}, this,
                            RedirectController.com_huawei_works_contact_task_avatar_AvatarInfoContentObserver$1$PatchRedirect);
                }

                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this,
                            RedirectController.com_huawei_works_contact_task_avatar_AvatarInfoContentObserver$1$PatchRedirect).isSupport) {
                        return;
                    }
                    // The null check sits inside the task because this branch is entered whether
                    // or not a callback was supplied.
                    if (shareFileCallback != null) {
                        shareFileCallback.retry();
                    }
                }
            });

        }
        else if (shareFileCallback != null) {
            if (uriStr.contains("fail")) {
                // Unregistering before the error is scheduled means later changes to the watched
                // URI no longer reach this observer.
                CoreAdapter.wePlatformAPI().getApplicationContext().getContentResolver().unregisterContentObserver(this);
                // The error is the text between the last "fail:" (5 characters, hence the +5) and
                // the last "?"; for ".../fail:1003?t=2" that gives "1003".
                final String error = "" + uriStr.substring(uriStr.lastIndexOf("fail:") + 5, uriStr.lastIndexOf("?"));
                CoreAdapter.wePlatformAPI().execute(new Runnable() {
                    {
                        RedirectProxy.redirect("AvatarInfoContentObserver$2(com.huawei.works.contact.task.avatar.AvatarInfoContentObserver,java.lang.String)",
                                new Object[]{AvatarInfoContentObserver.this, error}, this,
                                RedirectController.com_huawei_works_contact_task_avatar_AvatarInfoContentObserver$2$PatchRedirect);
                    }

                    @Override
                    public void run() {
                        if (RedirectProxy.redirect("run()", new Object[0], this,
                                RedirectController.com_huawei_works_contact_task_avatar_AvatarInfoContentObserver$2$PatchRedirect).isSupport) {
                            return;
                        }
                        // Runs after onChange has already returned, on whatever thread execute
                        // uses, with the error captured as a final local.
                        shareFileCallback.error(error);
                    }
                });
            }
        }


    }

    /**
     * Expose ContentObserver's own onChange versions directly, so code outside this class can
     * reach the superclass behaviour without passing through the overrides above.
     */
    @CallSuper
    public void hotfixCallSuper__onChange(boolean selfChange) {
        super.onChange(selfChange);
    }

    @CallSuper
    public void hotfixCallSuper__onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
    }

}
