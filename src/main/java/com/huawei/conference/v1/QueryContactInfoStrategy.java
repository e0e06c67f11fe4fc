/*
 * Builds avatar bitmaps for conference participants, either drawn from a display name or fetched
 * from a picture URL with Glide, and returns them synchronously from queryContactAvatar.
 * queryContactAvatar picks a path from configuration: name-only avatars from the native attendee
 * list, or a contact lookup through getContactBitmap whose single match feeds loadAvatar.
 * loadAvatar reads the account's entry in the ConfSessionCache avatar map and calls
 * loadContactPic for a custom or language-specific default picture. Each stage is an Observable
 * created per call that starts work only on subscription, and callers take the first emitted
 * bitmap with blockingFirst. Failure branches emit a fallback bitmap or null instead of an error,
 * and every method first returns RedirectProxy's result when isSupport is set.
 */
package com.huawei.conference.v1;

import android.annotation.TargetApi;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.huawei.conference.ConfSessionCache;
import com.huawei.conference.LogUI;
import com.huawei.conference.adapter.ConferenceEnvConfig;
import com.huawei.conference.request.ContactResponse;
import com.huawei.conference.request.SearchUserInfoHandle;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.dependency.IQueryContactInfoStrategy;
import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.utils.BitmapUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.conference.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class QueryContactInfoStrategy implements IQueryContactInfoStrategy {

    public QueryContactInfoStrategy() {
        // Does nothing beyond the RedirectProxy check; the class keeps no state, so every query
        // starts fresh.
        if (RedirectProxy.redirect("QueryContactInfoStrategy()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect).isSupport) {
        }
    }

    /**
     * Fallback used when there is no name to draw and when a contact lookup fails or is ambiguous.
     */
    private Bitmap getDefaultBitmap() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getDefaultHeadPortrait()", new Object[0], this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect);
        if (redirect.isSupport) {
            return (Bitmap) redirect.result;
        }
        // The cast requires the resource to be a BitmapDrawable; any other drawable type would
        // throw ClassCastException here.
        return ((BitmapDrawable) Utils.getApp().getDrawable(R.drawable.hwmconf_default_headportrait)).getBitmap();
    }

    /**
     * Returns the plain default picture for a null or empty name, otherwise a circle header drawn
     * from the name and rendered to a bitmap.
     */
    private Bitmap getDefaultAvatar(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getDefaultHeadPortrait(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect);
        if (redirect.isSupport) {
            return (Bitmap) redirect.result;
        }
        LogUI.info("INMEETINGAVATAR", "getDefaultHeadPortrait");
        if (TextUtils.isEmpty(str)) {
            return getDefaultBitmap();
        }
        return BitmapUtils.drawableToBitmap(new CircleHeaderDefaultDrawable(Utils.getApp(), toPinyin(str, ""), str));
    }

    /**
     * Success handler of the contact query; str is the account that was searched and list holds
     * the matching contacts.
     */
    private void onContactsQueried(ObservableEmitter observableEmitter, Bitmap bitmap, String str, List list) throws Exception {
        if (RedirectProxy.redirect("lambda$getContactBitmap$0(io.reactivex.ObservableEmitter,android.graphics.Bitmap,java.lang.String,java.util.List)", new Object[]{observableEmitter, bitmap, str, list}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect).isSupport) {
            return;
        }
        // Only exactly one match is trusted: zero results and two or more both fall back to the
        // default bitmap prepared by getContactBitmap.
        if (list.size() != 1) {
            LogUI.info("INMEETINGAVATAR", "[queryuseravatar] Failed: nothing returned.");
            observableEmitter.onNext(bitmap);
            return;
        }
        LogUI.info("INMEETINGAVATAR", "[queryuseravatar] Succeed: ");
        // Blocks this callback until loadAvatar emits its first bitmap, using the account for the
        // avatar-map lookup and the contact's name for any name-drawn fallback.
        observableEmitter.onNext(loadAvatar(str, ((CorporateContactInfoModel) list.get(0)).getName()).blockingFirst());
    }

    /**
     * Runs when the Observable from getContactBitmap is subscribed; it starts the user-detail
     * query and routes its success and error to the two handlers below.
     */
    private void subscribeContactBitmap(SearchUserInfoHandle searchUserInfoHandle, List list, final Bitmap bitmap, final String str, final ObservableEmitter observableEmitter) throws Exception {
        if (!RedirectProxy.redirect("lambda$getContactBitmap$2(com.huawei.conference.request.SearchUserInfoHandle,java.util.List,android.graphics.Bitmap,java.lang.String,io.reactivex.ObservableEmitter)", new Object[]{searchUserInfoHandle, list, bitmap, str, observableEmitter}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect).isSupport) {
            searchUserInfoHandle.queryUserDetailByIdOrSips(true, list).subscribe(
                    contacts -> onContactsQueried(observableEmitter, bitmap, str, contacts),
                    throwable -> onContactQueryFailed(observableEmitter, bitmap, throwable));
        }
    }

    /**
     * Static because it needs no instance state; any query error is logged and turned into the
     * default bitmap, so subscribers never see onError from this path.
     */
    static void onContactQueryFailed(ObservableEmitter observableEmitter, Bitmap bitmap, Throwable th) throws Exception {
        if (!RedirectProxy.redirect("lambda$getContactBitmap$1(io.reactivex.ObservableEmitter,android.graphics.Bitmap,java.lang.Throwable)", new Object[]{observableEmitter, bitmap, th}, null, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect).isSupport) {
            LogUI.info("INMEETINGAVATAR", "failed to get avatar path: " + th.toString());
            observableEmitter.onNext(bitmap);
        }
    }

    /**
     * str is the account key into the avatar map and str2 the display name used only for the
     * name-drawn fallback.
     */
    private void emitAvatar(String str, String str2, ObservableEmitter observableEmitter) throws Exception {
        if (!RedirectProxy.redirect("lambda$loadAvatar$3(java.lang.String,java.lang.String,io.reactivex.ObservableEmitter)", new Object[]{str, str2, observableEmitter}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect).isSupport) {
            ContactResponse.Avatar avatar = new ContactResponse.Avatar();
            // An account missing from the avatar map goes straight to the name-drawn avatar in the
            // else branch.
            if (ConfSessionCache.getInstance().getAvatarMap().containsKey(str)) {
                avatar = (ContactResponse.Avatar) ConfSessionCache.getInstance().getAvatarMap().get(str);
                if (!TextUtils.isEmpty(avatar.getCustom())) {
                    // A non-empty custom picture wins over both language defaults; the photo
                    // update time travels along as the cache signature.
                    observableEmitter.onNext(loadContactPic(avatar.getCustom(), avatar.getPhotoLastUpdate()).blockingFirst());
                    return;
                }
                LogUI.info("INMEETINGAVATAR", "loadAvatar account:" + StringUtil.formatAccount(str) + " defaultEN :" + avatar.getDefaultEN() + " defaultCN :" + avatar.getDefaultCN());
                // Pick the default picture that matches the current language
                String language = LocaleUtils.getLanguage();
                // English default is used only when present and the locale is not Chinese.
                // Example: language "zh-CN" with both defaults set skips this branch and, because
                // defaultCN is non-empty, loads the Chinese default below.
                if (!TextUtils.isEmpty(avatar.getDefaultEN()) && !language.contains("zh")) {
                    observableEmitter.onNext(loadContactPic(avatar.getDefaultEN(), avatar.getPhotoLastUpdate()).blockingFirst());
                } else if (TextUtils.isEmpty(avatar.getDefaultCN()) || !language.contains("zh")) {
                    observableEmitter.onNext(getDefaultAvatar(str2));
                } else {
                    observableEmitter.onNext(loadContactPic(avatar.getDefaultCN(), avatar.getPhotoLastUpdate()).blockingFirst());
                }
            } else {
                LogUI.info("INMEETINGAVATAR", "loadAvatar list not containskey account:" + StringUtil.formatAccount(str));
                observableEmitter.onNext(getDefaultAvatar(str2));
            }
        }
    }

    /**
     * Must run on the main thread (loadContactPicAsync posts it there); str is the picture URL,
     * drawable serves as placeholder and error image, and key is the signature that ties the
     * cached image to the photo update time.
     */
    private void loadPicIntoEmitter(final ObservableEmitter observableEmitter, String str, Drawable drawable, Key key) {
        if (!RedirectProxy.redirect("lambda$loadContactPic$4(io.reactivex.ObservableEmitter,java.lang.String,android.graphics.drawable.Drawable,com.bumptech.glide.load.Key)", new Object[]{observableEmitter, str, drawable, key}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect).isSupport) {
            Application app = Utils.getApp();
            if (app == null) {
                LogUI.error("INMEETINGAVATAR", "invalid data");
                observableEmitter.onNext(null);
            }
            // Glide target that forwards the loaded bitmap, or the default bitmap on failure, to the
            // emitter, which releases the caller blocked in blockingFirst.
            Target target = new SimpleTarget() {
                {
                    if (RedirectProxy.redirect("QueryContactInfoStrategy$1(com.huawei.conference.applicationdi.QueryContactInfoStrategy,io.reactivex.ObservableEmitter)", new Object[]{QueryContactInfoStrategy.this, observableEmitter}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$1$PatchRedirect).isSupport) {
                    }
                }

                public void onBitmapReady(Bitmap bitmap, Transition<? super Bitmap> fVar) {
                    if (!RedirectProxy.redirect("onResourceReady(android.graphics.Bitmap,com.bumptech.glide.request.transition.Transition)", new Object[]{bitmap, fVar}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$1$PatchRedirect).isSupport) {
                        observableEmitter.onNext(bitmap);
                    }
                }

                @Override
                public void onResourceReady(Object obj, Transition fVar) {
                    // Glide hands the resource over untyped; it is cast to Bitmap before being
                    // emitted.
                    if (!RedirectProxy.redirect("onResourceReady(java.lang.Object,com.bumptech.glide.request.transition.Transition)", new Object[]{obj, fVar}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$1$PatchRedirect).isSupport) {
                        onBitmapReady((Bitmap) obj, (Transition<? super Bitmap>) fVar);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    LogUI.error("INMEETINGAVATAR", "load avatar picture failed");
                    observableEmitter.onNext(getDefaultBitmap());
                }
            };
            // Errors thrown while building or starting the request are caught below and become a
            // null emission rather than an Observable error.
            try {
                Glide.with(app).asBitmap().load(str).placeholder(drawable).transition(BitmapTransitionOptions.withCrossFade()).error(drawable).transform(new RoundedCorners(36), new CircleCrop()).override(120, 120).signature(key).into(target);
            } catch (IllegalArgumentException | IllegalStateException e) {
                LogUI.printException("INMEETINGAVATAR", e);
                observableEmitter.onNext(null);
            }
        }
    }

    /**
     * Parameter order matters: str is the photo update time used as the signature, str2 is the
     * URL; loadContactPic passes them swapped to match.
     */
    private void loadContactPicAsync(String str, final String str2, final Drawable drawable, final ObservableEmitter observableEmitter) throws Exception {
        if (!RedirectProxy.redirect("lambda$loadContactPic$5(java.lang.String,java.lang.String,android.graphics.drawable.Drawable,io.reactivex.ObservableEmitter)", new Object[]{str, str2, drawable, observableEmitter}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect).isSupport) {
            // The photo update time serves as the cache signature
            final Key signatureKey = new ObjectKey(str);
            ConfMsgHandler.getInstance().runOnMainThread(() -> loadPicIntoEmitter(observableEmitter, str2, drawable, signatureKey));
        }
    }

    /**
     * Returns a cold Observable: the placeholder drawable is fetched now, but nothing is loaded
     * until subscription.
     */
    @TargetApi(17)
    private Observable<Bitmap> loadContactPic(final String str, final String str2) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("loadContactPic(java.lang.String,java.lang.String)", new Object[]{str, str2}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect);
        if (redirect.isSupport) {
            return (Observable) redirect.result;
        }
        LogUI.info("INMEETINGAVATAR", "loadContactPic");
        final Drawable drawable = Utils.getApp().getDrawable(R.drawable.conference_default_avatar);
        // Arguments are reversed on purpose, so the URL (str) reaches loadPicIntoEmitter and the
        // update time (str2) becomes the signature key.
        return Observable.create(observableEmitter -> loadContactPicAsync(str2, str, drawable, observableEmitter));
    }

    /**
     * list holds the ids or SIP numbers to query and str the account passed on to loadAvatar.
     */
    public Observable<Bitmap> getContactBitmap(List<String> list, String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getContactBitmap(java.util.List,java.lang.String)", new Object[]{list, str}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect);
        if (redirect.isSupport) {
            return (Observable) redirect.result;
        }
        final SearchUserInfoHandle searchUserInfoHandle = new SearchUserInfoHandle();
        // Computed when the Observable is built, so the same fallback bitmap serves both the
        // ambiguous-result and the error path.
        final Bitmap defaultBitmap = getDefaultBitmap();
        return Observable.create(observableEmitter -> subscribeContactBitmap(searchUserInfoHandle, list, defaultBitmap, str, observableEmitter));
    }

    /**
     * Public entry for turning an account and display name into one bitmap; the emitter only calls
     * onNext, so callers should take the first item.
     */
    public Observable<Bitmap> loadAvatar(String str, String str2) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("loadAvatar(java.lang.String,java.lang.String)", new Object[]{str, str2}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect);
        if (redirect.isSupport) {
            return (Observable) redirect.result;
        }
        return Observable.create(observableEmitter -> emitAvatar(str, str2, observableEmitter));
    }

    /**
     * str is the account used for contact lookup and str3 the attendee number matched against the
     * conference roster; str2 is not read here.
     */
    @Override
    public Bitmap queryContactAvatar(String str, String str2, String str3) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("queryContactAvatar(java.lang.String,java.lang.String,java.lang.String)", new Object[]{str, str2, str3}, this, RedirectController.com_huawei_conference_applicationdi_QueryContactInfoStrategy$PatchRedirect);
        if (redirect.isSupport) {
            return (Bitmap) redirect.result;
        }
        LogUI.info("INMEETINGAVATAR", "queryContactAvatar account = " + StringUtil.formatAccount(str));
        // Name-only mode never fetches pictures and returns null when no attendee has the number.
        if (ConferenceEnvConfig.isNameAvatarOnly()) {
            // Draw the avatar from the name of the attendee with the given number
            Iterator<AttendeeInfo> it = NativeSDK.getConfStateApi().getAllAttendeeList().iterator();
            AttendeeInfo matched = null;
            while (it.hasNext()) {
                AttendeeInfo next = it.next();
                // Objects.equals lets a null str3 match an attendee whose number is also null; the
                // first match wins.
                if (Objects.equals(next.getNumber(), str3)) {
                    matched = next;
                    break;
                }
            }
            if (matched != null) {
                return BitmapUtils.drawableToBitmap(new CircleHeaderDefaultDrawable(Utils.getApp(), toPinyin(matched.getName(), ""), matched.getName()));
            }
            return null;
        } else if (LoginManager.getInstance().isAttendeeAvatarPreferred()) {
            Iterator<AttendeeInfo> it2 = NativeSDK.getConfStateApi().getAllAttendeeList().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                AttendeeInfo next = it2.next();
                if (Objects.equals(next.getNumber(), str3)) {
                    // An attendee found with an empty name gets the plain default picture, because
                    // getDefaultAvatar checks for emptiness.
                    return getDefaultAvatar(next.getName());
                }
            }
            // The account is wrapped in a one-element list because the contact query takes a list;
            // the result must then be exactly one contact.
            ArrayList arrayList = new ArrayList();
            arrayList.add(str);
            return (Bitmap) getContactBitmap(arrayList, str).blockingFirst();
        } else {
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(str);
            // Blocks the calling thread until the lookup chain emits its first bitmap.
            return (Bitmap) getContactBitmap(arrayList2, str).blockingFirst();
        }
    }

    /** The text in lower-case pinyin without tones, its syllables joined by the separator. */
    private static String toPinyin(String text, String separator) {
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                readings = null;
            }
            if (readings != null && readings.length > 0) {
                if (pinyin.length() > 0) {
                    pinyin.append(separator);
                }
                pinyin.append(readings[0]);
            } else {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
