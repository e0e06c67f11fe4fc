/*
 * Resolves a contact's avatar as a Bitmap and shows it in an ImageView. setAvatarImage runs
 * getAvatarBitmap on a new thread. That either queries the contact first or reads the URLs held in
 * ConfManager's avatar map, and loadAvatarObservable then tries the custom, the language-specific
 * and the generated default images in order. Each image load is posted to the main looper through
 * Glide and waited on with blockingFirst, so the blocking methods must not run on the main thread.
 * The observables built with create never complete, and callers rely on the first emitted item.
 */
package com.huawei.preconfui.strategy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.model.ContactResponse;
import com.huawei.preconfui.helper.ContactRepository;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.utils.BitmapUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ContactAvatarLoader {
    @TargetApi(17)
    private Observable<Bitmap> createAvatarObservable(final String avatarUrl, final String photoLastUpdate) {
        final Drawable defaultAvatarDrawable = AppContext.getApplication().getDrawable(R.drawable.preconfui_default_avatar);
        return Observable.create(emitter -> {
            // Using the last-update stamp as the cache signature makes Glide treat a changed stamp
            // as a new image instead of reusing the cached one.
            Key signatureKey = new ObjectKey(photoLastUpdate);
            Handler handler = new Handler(Looper.getMainLooper());
            // The Glide request is issued on the main looper while the subscriber waits in
            // blockingFirst on its own thread.
            handler.post(() -> {
                Application app = AppContext.getApplication();
                if (app == null) {
                    LogUI.error("QueryContactAvatarStrategy", "invalid data");
                    emitter.onNext(BitmapUtils.drawableToBitmap(defaultAvatarDrawable));
                    return;
                }
                if ((Object) app instanceof Activity && ((Activity) (Object) app).isFinishing()) {
                    LogUI.error("QueryContactAvatarStrategy", "activity is destoryed");
                    emitter.onNext(BitmapUtils.drawableToBitmap(defaultAvatarDrawable));
                    return;
                }
                com.bumptech.glide.request.target.SimpleTarget<Bitmap> callback = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition glideAnimation) {
                        emitter.onNext(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        emitter.onNext(BitmapUtils.drawableToBitmap(defaultAvatarDrawable));
                    }
                };
                try {
                    // Applies rounded corners of radius 36 and a center crop at a 120 by 120
                    // override size. The default avatar serves as both placeholder and error
                    // image.
                    com.bumptech.glide.Glide.with(app)
                        .asBitmap()
                        .load(avatarUrl)
                        .placeholder(defaultAvatarDrawable)
                        .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade())
                        .transform(new RoundedCorners(36), new com.bumptech.glide.load.resource.bitmap.CenterCrop())
                        .override(120, 120)
                        .error(defaultAvatarDrawable)
                        .signature(signatureKey)
                        .into(callback);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    LogUI.exception("QueryContactAvatarStrategy", e);
                    emitter.onNext(BitmapUtils.drawableToBitmap(defaultAvatarDrawable));
                }
            });
        });
    }

    /**
     * Looks the contact up once. Exactly one result leads to the full avatar chain, while zero or
     * several results, such as for an unknown ID, give the default avatar. An exception thrown
     * while handling the result, for example from the blocking image load, is routed to the error
     * consumer and also yields the default.
     */
    public Observable<Bitmap> queryAvatars(final List<String> userIds, final String userId, final String accountName,
                                           final boolean terminal) {
        return Observable.create(emitter -> Observable.just(ContactRepository.queryContacts(userIds)).subscribe(contacts -> {
            if (contacts.size() != 1) {
                LogUI.w("QueryContactAvatarStrategy", "[queryuseravatar] Failed: nothing returned.");
                emitter.onNext(defaultAvatar(terminal, userId, accountName));
            } else {
                LogUI.w("QueryContactAvatarStrategy", "[queryuseravatar] Succeed: ");
                Bitmap res = loadAvatarObservable(userId, accountName, terminal).blockingFirst();
                emitter.onNext(res);
            }
        }, throwable -> {
            LogUI.w("QueryContactAvatarStrategy", "failed to get avatar path: " + throwable.toString());
            emitter.onNext(defaultAvatar(terminal, userId, accountName));
        }));
    }

    public Observable<Bitmap> loadAvatarObservable(final String userId, final String accountName,
                                                   final boolean terminal) {
        // Emits in priority order: the custom image first, then the English default when the
        // locale language lacks "zh" or the Chinese one when it contains it, then the generated
        // default. Callers take only the first item, so with no custom URL and language "zh" the
        // Chinese default wins, and later emissions are ignored by them.
        return Observable.create(e -> {
            ContactResponse.Avatar avatar = new ContactResponse.Avatar();
            if (ConfManager.getInstance().getAvatarMap().containsKey(userId)) {
                avatar = ConfManager.getInstance().getAvatarMap().get(userId);
                if (!TextUtils.isEmpty(avatar.getCustom())) {
                    e.onNext(createAvatarObservable(avatar.getCustom(), avatar.getPhotoLastUpdate()).blockingFirst());
                }

                String language = LocaleUtils.getLanguage();
                if (!TextUtils.isEmpty(avatar.getDefaultEN()) && !language.contains("zh")) {
                    e.onNext(createAvatarObservable(avatar.getDefaultEN(), avatar.getPhotoLastUpdate()).blockingFirst());
                }

                if (!TextUtils.isEmpty(avatar.getDefaultCN()) && language.contains("zh")) {
                    e.onNext(createAvatarObservable(avatar.getDefaultCN(), avatar.getPhotoLastUpdate()).blockingFirst());
                }

                // The generated default is emitted in both branches as the last fallback.
                e.onNext(defaultAvatar(terminal, userId, accountName));
            } else {
                e.onNext(defaultAvatar(terminal, userId, accountName));
            }
        });
    }

    /**
     * Terminal devices get their own fixed icon. Otherwise the login setting picks either the
     * generic icon or one generated by the contacts service from the user ID and name, passed as
     * query parameters.
     */
    private Bitmap defaultAvatar(boolean terminal, String userId, String accountName) {
        Bitmap newBmp;
        if (terminal) {
            newBmp = BitmapUtils.drawableToBitmap(AppContext.getApplication().getDrawable(R.drawable.preconfui_terminal_default_avatar));
        } else if (LoginManager.getInstance().useDefaultAvatar()) {
            newBmp = BitmapUtils.drawableToBitmap(AppContext.getApplication().getDrawable(R.drawable.preconfui_default_avatar));
        } else {
            // 根据userId或名称生成默认头像
            newBmp = BitmapUtils.drawableToBitmap((Drawable) ServiceRouter.invokeMethod(AppContext.getApplication(),
                    "method://welink.contacts/getDefaultAvatar?bundleName=welink.conference&userId=" + userId + "&name=" + accountName));
        }
        return newBmp;
    }

    /**
     * A user ID absent from the avatar map goes through the contact query first, while a present
     * one loads from the cached entry directly. The call blocks until the first bitmap arrives.
     */
    public Bitmap getAvatarBitmap(String userId, String accountName, boolean terminal) {
        Bitmap bitmap;
        if (!ConfManager.getInstance().getAvatarMap().containsKey(userId)) {
            List<String> userIds = new ArrayList<>();
            userIds.add(userId);
            bitmap = queryAvatars(userIds, userId, accountName, terminal).blockingFirst();
        } else {
            bitmap = loadAvatarObservable(userId, accountName, terminal).blockingFirst();
        }
        return bitmap;
    }

    public void setAvatarImage(ImageView imageView, String userId, String accountName, boolean terminal) {
        if (TextUtils.isEmpty(userId)) {
            defaultAvatar(terminal, userId, accountName);
            return;
        }

        // The blocking lookup runs on a fresh thread, since it waits on work posted to the main
        // looper, and the result is applied on the main thread. A null bitmap leaves the view
        // unchanged, and errors are only logged.
        Observable.fromCallable(() -> getAvatarBitmap(userId, accountName, terminal)).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }, throwable -> LogUI.error("QueryContactAvatarStrategy", "setImage :" + throwable.toString()));
    }
}
