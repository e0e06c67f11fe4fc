/*
 * Tears down a user session on logout, first clearing in-memory login state and then running an
 * RxJava chain of storage cleanups. Each step's result feeds the next: saved login records are
 * read and auto-login is cancelled for them, then the avatar, refresh token, public database,
 * login record and private database are handled in that order. When the chain completes, login
 * status is reset and a LogoutState event is posted on the default EventBus. A lighter entry point
 * removes only avatar and private data for one account, and a helper unregisters W3 push. Every
 * method first lets RedirectProxy supply its result and skips its own body when that result is
 * supported.
 */
package com.huawei.hwmbiz.login;

import android.text.TextUtils;

import com.huawei.cloudlink.db.DBConfig;
import com.huawei.cloudlink.db.impl.PrivateDB;
import com.huawei.cloudlink.db.impl.PublicDB;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.contact.api.impl.HeadPortraitInfoImpl;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.db.impl.HeadPortraitInfoDBImpl;
import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmbiz.eventbus.LogoutState;
import com.huawei.hwmbiz.login.api.impl.UpgradeImpl;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmbiz.login.impl.LoginSettingImpl;
import com.huawei.hwmbiz.login.model.LoginRecord;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.welink.hotfix.RedirectController;

import api.ApiFactory;
import com.huawei.welink.hotfix.common.RedirectProxy;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class LogoutUtil {

    /**
     * Emitted by deleteHeadPortraitInfo when no user uuid is cached; deleteRefreshToken receives
     * it but uses its argument only for the proxy call.
     */
    private static final int DELETE_HEAD_PORTRAIT_NOT_LOGIN = -1;

    /**
     * Not final because it is assigned in the static initializer through the helper at the end of
     * the class.
     */
    private static String TAG;

    // Each method first asks the hotfix proxy whether a patch replaces it.
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Has no body beyond the proxy call; every entry point is static.
     */
    public LogoutUtil() {
        RedirectProxy.redirect("LogoutUtil()", new Object[0], this,
                RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
    }

    /**
     * Reads the cached own-contact record synchronously. A null model becomes "", so the
     * account-based steps later skip login-record and directory deletion because TextUtils.isEmpty
     * is true.
     */
    public static void logoutClearData() {
        if (RedirectProxy.redirect("logoutClearData()", new Object[0], null,
                RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect).isSupport) {
            return;
        }
        CorporateContactInfoModel model = MyInfoCache.getInstance(Utils.getApp()).getMyInfoCacheSyn();
        logoutClearData(model == null ? "" : model.getAccount());
    }

    /**
     * The synchronous cache clearing runs before the chain is built, so in-memory login state is
     * gone even if a later storage step fails. Each flatMap starts only after the previous step
     * emits, and only its value is passed on. The error consumer only logs, so on any failure
     * resetLoginStatus is not reached and no LogoutState is posted.
     */
    public static void logoutClearData(String account) {
        if (RedirectProxy.redirect("logoutClearData(java.lang.String)", new Object[]{account}, null,
                RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " logoutClearData account : " + account);
        clearLoginCacheAndStopUndoTasks();
        // The list of all stored login records is what cancelAutoLogin receives.
        LoginSettingImpl.getInstance(Utils.getApp()).queryAllLoginRecord().flatMap(loginRecords -> {
            RedirectProxy.Result result = RedirectProxy.redirect("lambda$logoutClearData$0(java.util.List)",
                    new Object[]{loginRecords}, null,
                    RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
            if (result.isSupport) {
                return (ObservableSource<Boolean>) result.result;
            }
            HCLog.info(TAG, " logoutClearData queryAllLoginRecord done ");
            return cancelAutoLogin(loginRecords);
        }).flatMap(ignore -> {
            RedirectProxy.Result result = RedirectProxy.redirect(
                    "lambda$logoutClearData$1(java.lang.String,java.lang.Boolean)", new Object[]{account, ignore},
                    null, RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
            if (result.isSupport) {
                return (ObservableSource<Integer>) result.result;
            }
            HCLog.info(TAG, " logoutClearData cancelAutoLogin done result : " + ignore);
            return deleteHeadPortraitInfo(account);
        }).flatMap(ignore -> {
            RedirectProxy.Result result = RedirectProxy.redirect("lambda$logoutClearData$2(java.lang.Integer)",
                    new Object[]{ignore}, null, RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
            if (result.isSupport) {
                return (ObservableSource<Boolean>) result.result;
            }
            HCLog.info(TAG, " logoutClearData deleteHeadPortraitInfo done result : " + ignore);
            // The Integer from the avatar step is either the DB delete result or -1;
            // deleteRefreshToken does not branch on it.
            return deleteRefreshToken(ignore);
        }).flatMap(ignore -> {
            RedirectProxy.Result result = RedirectProxy.redirect("lambda$logoutClearData$3(java.lang.Boolean)",
                    new Object[]{ignore}, null, RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
            if (result.isSupport) {
                return (ObservableSource<TupResult>) result.result;
            }
            HCLog.info(TAG, " logoutClearData deleteRefreshToken done result : " + ignore);
            // releaseSQLiteDB declares JSONException; because RxJava's Function may throw, such an
            // exception ends the chain in the error consumer.
            return releaseSQLiteDB();
        }).flatMap(ignore -> {
            RedirectProxy.Result result = RedirectProxy.redirect(
                    "lambda$logoutClearData$4(java.lang.String,com.huawei.cloudlink.tup.model.TupResult)",
                    new Object[]{account, ignore}, null,
                    RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
            if (result.isSupport) {
                return (ObservableSource<Boolean>) result.result;
            }
            HCLog.info(TAG, " logoutClearData uninitSQLiteDB done result : " + ignore);
            // Emits false unless the user-delete flag is set and the account is non-empty.
            return deleteLoginRecord(account);
        }).flatMap(ignore -> {
            RedirectProxy.Result result = RedirectProxy.redirect(
                    "lambda$logoutClearData$5(java.lang.String,java.lang.Boolean)", new Object[]{account, ignore},
                    null, RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
            if (result.isSupport) {
                return (ObservableSource<Boolean>) result.result;
            }
            HCLog.info(TAG, " logoutClearData deleteLoginRecord done result : " + ignore);
            // The Boolean from deleteLoginRecord decides whether the account's directories are
            // removed, so files go only when the login record was deleted and that delete emitted
            // true.
            return resetPrivateDBInit(account, ignore);
        }).subscribe(ignore -> {
            if (RedirectProxy.redirect("lambda$logoutClearData$6(java.lang.Boolean)", new Object[]{ignore}, null,
                    RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect).isSupport) {
                return;
            }
            HCLog.info(TAG, " logoutClearData resetPrivateDBInit done result : " + ignore);
            // Runs only after every storage step has emitted, so observers of LogoutState see
            // storage already cleaned.
            resetLoginStatus();
        }, throwable -> {
            if (RedirectProxy.redirect("lambda$logoutClearData$7(java.lang.Throwable)", new Object[]{throwable},
                    null, RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect).isSupport) {
                return;
            }
            HCLog.error(TAG, " logoutClearData error : " + throwable);
        });
    }

    /**
     * Sticky events are removed both before and after the status reset and API release, so sticky
     * events posted during those calls are dropped too. LogoutState is posted with post rather
     * than postSticky, so only subscribers registered at that moment receive it.
     */
    private static void resetLoginStatus() {
        if (RedirectProxy.redirect("resetLoginStatus()", new Object[0], null,
                RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect).isSupport) {
            return;
        }
        // The flag was read by deleteLoginRecord earlier in the chain; clearing it here keeps the
        // next logout from deleting a login record unless the flag is set again.
        if (Login.issUserDelete()) {
            Login.setsUserDelete(false);
        }
        EventBus.getDefault().removeAllStickyEvents();
        LoginStatusCache.resetLoginStatus();
        if (Login.isReleaseCacheWhileLogout()) {
            ApiFactory.getInstance().releaseApiInstanceReleasable();
        }
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().post(new LogoutState());
    }

    /**
     * Runs synchronously on the caller's thread before any storage work. It marks the session as
     * anonymous conference login and not in logout, and persists is_auto_login=false
     * asynchronously under "mjet_preferences".
     */
    private static void clearLoginCacheAndStopUndoTasks() {
        if (RedirectProxy.redirect("clearLoginCacheAndStopUndoTasks()", new Object[0], null,
                RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect).isSupport) {
            return;
        }
        Login.setCacheSelfNickname(null);
        LoginStatusCache.setLoginAccountInfo(null);
        LoginStatusCache.setIsInLogout(false);
        LoginStatusCache.setIsAnonymousConfLogin(true);
        PreferenceUtils.asyncSave("mjet_preferences", "is_auto_login", false,
                Utils.getApp().getApplicationContext());
        // Clears DynamicModelManager's held data and stops any file download UpgradeImpl is
        // running, so neither outlives the session.
        DynamicModelManager.getInstance().clear();
        UpgradeImpl.getInstance(Utils.getApp()).stopDownloadFile();
    }

    private static Observable<Boolean> cancelAutoLogin(List<LoginRecord> loginRecords) {
        RedirectProxy.Result result = RedirectProxy.redirect("cancelAutoLogin(java.util.List)",
                new Object[]{loginRecords}, null, RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
        if (result.isSupport) {
            return (Observable<Boolean>) result.result;
        }
        // Delegates to LoginSettingImpl with the list read at the start of the chain.
        return LoginSettingImpl.getInstance(Utils.getApp()).cancelAutoLogin(loginRecords);
    }

    /**
     * Deletes the account's avatar file whether or not a user is logged in. The database row is
     * removed only when a user uuid is cached; otherwise the constant -1 is emitted.
     */
    private static Observable<Integer> deleteHeadPortraitInfo(String account) {
        RedirectProxy.Result result = RedirectProxy.redirect("deleteHeadPortraitInfo(java.lang.String)",
                new Object[]{account}, null, RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
        if (result.isSupport) {
            return (Observable<Integer>) result.result;
        }
        // The avatar path is resolved synchronously, so the file is removed during this call
        // rather than when the returned Observable is subscribed.
        FileUtil.deleteFile(HeadPortraitInfoImpl.getInstance(Utils.getApp()).getAvatarPathSyn(account));
        if (!TextUtils.isEmpty(LoginInfoCache.getInstance(Utils.getApp()).getUserUuidSyn())) {
            return HeadPortraitInfoDBImpl.getInstance(Utils.getApp()).deleteHeadPortraitInfo(account);
        }

        return Observable.just(DELETE_HEAD_PORTRAIT_NOT_LOGIN);
    }

    private static Observable<Boolean> deleteRefreshToken(Integer ignore) {
        RedirectProxy.Result result = RedirectProxy.redirect("deleteRefreshToken(java.lang.Integer)",
                new Object[]{ignore}, null, RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
        if (result.isSupport) {
            return (Observable<Boolean>) result.result;
        }
        return ConfSysDaoImpl.getInstance(Utils.getApp()).deleteRefreshToken();
    }

    /**
     * Cached API instances are released only when Login allows releasing caches on logout; the
     * public database is uninitialised in every case this body runs.
     */
    private static Observable<TupResult> releaseSQLiteDB() throws JSONException {
        RedirectProxy.Result result = RedirectProxy.redirect("releaseSQLiteDB()", new Object[0], null,
                RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
        if (result.isSupport) {
            return (Observable<TupResult>) result.result;
        }
        if (Login.isReleaseCacheWhileLogout()) {
            ApiFactory.getInstance().releaseCacheInstance();
        }
        return PublicDB.getInstance(Utils.getApp()).uninitSQliteDB();
    }

    /**
     * Uses HWMBizSdk's application context for LoginSettingImpl, while the other steps use
     * Utils.getApp().
     */
    private static Observable<Boolean> deleteLoginRecord(String account) {
        RedirectProxy.Result result = RedirectProxy.redirect("deleteLoginRecord(java.lang.String)",
                new Object[]{account}, null, RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
        if (result.isSupport) {
            return (Observable<Boolean>) result.result;
        }
        HCLog.info(TAG, " deleteLoginRecord issUserDelete : " + Login.issUserDelete());
        if (Login.issUserDelete() && !TextUtils.isEmpty(account)) {
            HCLog.info(TAG, " deleteLoginRecord deleteLoginRecord ");
            return LoginSettingImpl.getInstance(HWMBizSdk.getApplication()).deleteLoginRecord(account);
        }

        return Observable.just(false);
    }

    /**
     * With ignore true and account "abc", it deletes dbPath+"/UserData/abc",
     * externalFilesDir+"abc" and fileDirPath+"abc". The last two append the account directly to
     * the returned directory strings. The PrivateDB for the account is reset whether or not
     * directories were deleted.
     */
    private static Observable<Boolean> resetPrivateDBInit(String account, Boolean ignore) throws JSONException {
        RedirectProxy.Result result = RedirectProxy.redirect("resetPrivateDBInit(java.lang.String,java.lang.Boolean)",
                new Object[]{account, ignore}, null,
                RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
        if (result.isSupport) {
            return (Observable<Boolean>) result.result;
        }
        if (ignore && !TextUtils.isEmpty(account)) {
            FileUtil.deleteDirOrFile(DBConfig.getDbPath(HWMBizSdk.getApplication()) + "/UserData/" + account);
            FileUtil.deleteDirOrFile(FileUtil.getExternalFilesDir(HWMBizSdk.getApplication()) + account);
            FileUtil.deleteDirOrFile(FileUtil.getFileDirPath(HWMBizSdk.getApplication()) + account);
        }
        return PrivateDB.getInstance(Utils.getApp(), account).resetPrivateDBInit();
    }

    /**
     * Runs synchronously and discards both returned Observables. The avatar file deletion and the
     * directory removal happen during the call, because they run before those Observables are
     * returned.
     */
    public static void logoutClearTmpData(String account) {
        if (RedirectProxy.redirect("logoutClearTmpData(java.lang.String)", new Object[]{account}, null,
                RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " logoutClearTmpData account : " + account);
        deleteHeadPortraitInfo(account);
        try {
            // Passing true forces directory removal whenever the account is non-empty, without the
            // login-record check the full logout applies.
            resetPrivateDBInit(account, true);
        } catch (JSONException e) {
            HCLog.info(TAG, " logoutClearTmpData resetPrivateDBInit error ");
        }
    }

    /**
     * Emits true when no push API is set or it does not support push, so callers can chain on the
     * result without checking for push support themselves.
     */
    public static Observable<Boolean> unregisterW3Push() {
        RedirectProxy.Result result = RedirectProxy.redirect("unregisterW3Push()", new Object[0], null,
                RedirectController.com_huawei_hwmbiz_login_LogoutUtil$PatchRedirect);
        if (result.isSupport) {
            return (Observable<Boolean>) result.result;
        }
        if (Login.getPushApi() != null && Login.getPushApi().isSupport()) {
            return Login.getPushApi().unRegisterW3Push();
        } else {
            return Observable.just(true);
        }
    }

    /**
     * Sets the log tag; the static initializer calls it unless the proxy reports it handled the
     * block.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = LogoutUtil.class.getSimpleName();
    }
}
