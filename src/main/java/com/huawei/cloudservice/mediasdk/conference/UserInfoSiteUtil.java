/*
 * Fills in display details (nickname, remark or change name, head image) for conference
 * participants from two sources: the conference service, queried per participant site, and the
 * local user info provider's accessed-user lookup. Every public entry point moves the work onto
 * the network executor; querySyncUsers validates the inputs, groups user ids by site, splits them
 * into batches, skips ids already being queried and sends one request per batch before starting
 * the accessed-user lookup. Responses are merged into the caller's own ConfUserInfo objects under
 * the class lock and posted to the callback through UiExec, tagged with the source type. One query
 * can therefore trigger several callbacks: one per successful site batch that matched someone,
 * plus one from the accessed-user path. The in-flight id list is shared by all concurrent queries.
 */
package com.huawei.cloudservice.mediasdk.conference;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.cloudservice.mediasdk.MediaServiceFactory;
import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.MediaDataWrapper;
import com.huawei.cloudservice.mediasdk.common.api.LocalUserInfoProvider;
import com.huawei.cloudservice.mediasdk.common.api.QueryAccessedUserInfoCallBack;
import com.huawei.cloudservice.mediasdk.common.bean.AccessedUserInfo;
import com.huawei.cloudservice.mediasdk.common.util.AsyncExec;
import com.huawei.cloudservice.mediasdk.common.util.ListUtils;
import com.huawei.cloudservice.mediasdk.common.util.UiExec;
import com.huawei.cloudservice.mediasdk.conference.api.ConfUserInfoCallback;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.global.LocalUserInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.global.QueryUserInfoRequest;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.QueryLocalUserInfoCallback;
import com.huawei.cloudservice.mediasdk.service.ConferenceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 查询用户信息工具
 */
public class UserInfoSiteUtil {
    /**
     * 查询类型
     */
    public static final int QUERY_TYPE_DEFAULT = 0;

    /**
     * 查询本地用户
     */
    public static final int QUERY_TYPE_WEB = 1;

    /**
     * 查询sns 用户
     */
    public static final int QUERY_TYPE_ACCESS = 2;

    /**
     * 单次最大请求数量
     */
    public static final int MAX_REQ_NUM = 100;
    private static final String LOG_TAG="UserInfoSiteUtil";

    // 正在查询中的userId
    private static final List<String> inFlightUserIds = Collections.synchronizedList(new ArrayList<>());


    /**
     * Holds one request's worth of work: the target site and at most MAX_REQ_NUM user ids.
     * splitIntoBatches creates it and querySyncUsers sends one conference-service request per
     * instance.
     */
    private static class SiteUserBatch {
        private final String siteId;
        private final List<String> userIds;

        public SiteUserBatch(String siteId, List<String> userIds) {
            this.siteId = siteId;
            // The list is kept as given. For a site with at most MAX_REQ_NUM ids, it is the same
            // list instance that groupUserIdsBySite stored in the map.
            this.userIds = userIds;
        }
    }

    /**
     * 同步查询sns用户
     *
     * @param userIdList 需要查询的用户的userId列表
     */
    private static void queryAccessedUsers(List<ConfUserInfo> usersInfo, List<String> userIdList, ConfUserInfoCallback callback) {
        // Queries every given user id through the local provider and merges the result into
        // usersInfo. Failures before the provider call are reported on the UI thread as
        // QUERY_TYPE_DEFAULT with success false and an empty list.
        Logger.i(LOG_TAG, "query sns");
        LocalUserInfoProvider localUserInfoProvider = MediaDataWrapper.getInstance().getUserProvider();
        if (localUserInfoProvider == null) {
            UiExec.submit(() -> {
                completeNoAccessedProvider(callback);
            });
            Logger.e(LOG_TAG, "queryAccessedUserInfo userProvider is null");
            return;
        }
        // Either list being empty ends the lookup. This covers the case where the site path had
        // ids but the extracted id list came out empty.
        if (ListUtils.isEmpty(usersInfo) || ListUtils.isEmpty(userIdList)) {
            UiExec.submit(() -> {
                completeNoAccessedUsers(callback);
            });
            Logger.e(LOG_TAG, "queryAccessedUserInfo list is empty");
            return;
        }
        localUserInfoProvider.queryAccessedUserInfo(userIdList, new QueryAccessedUserInfoCallBack() {
            @Override
            public void onQueryError(int code, String message) {
                // On a provider error the callback still gets success true with the unmodified
                // participant list, called directly on the provider's callback thread rather than
                // through UiExec.
                if (null != callback) {
                    callback.complete(QUERY_TYPE_DEFAULT, true, usersInfo);
                }
                Logger.e(LOG_TAG, "queryAccessedUserInfo error "
                        + code);
            }

            @Override
            public void onQuerySuccess(@NonNull List<AccessedUserInfo> list) {
                Logger.i(LOG_TAG, "queryAccessedUserInfo success");
                Logger.i(LOG_TAG, "queryAccessedUserInfo target list size:" + userIdList.size());
                Logger.i(LOG_TAG, "queryAccessedUserInfo result list size:" + list.size());
                // The list result is the path that actually merges provider data. The single-item
                // overload below only hands back the unchanged list.
                mergeAccessedUserInfo(list, usersInfo, callback);
            }

            @Override
            public void onQuerySuccess(@NonNull AccessedUserInfo accessedUserInfo) {
                if (null != callback) {
                    callback.complete(QUERY_TYPE_DEFAULT, true, usersInfo);
                }
                Logger.i(LOG_TAG, "queryAccessedUserInfo success: " + " amazing");
            }
        });
    }

    /**
     * 合并sns用户数据到conferenceUserInfo中
     *
     * @param infos         sns用户数据
     * @param usersInfo     conferenceUserInfo列表
     * @param dataCallbacks dataCallbacks
     */
    private static synchronized void mergeAccessedUserInfo(List<AccessedUserInfo> infos, List<ConfUserInfo> usersInfo,
                                                          ConfUserInfoCallback dataCallbacks) {
        // Updates the participant objects in place and collects only those with a match in infos.
        // The remark name is replaced by any non-empty differing value, the nickname is filled
        // only when it is still empty, and the head image is replaced by any non-empty URL.
        // Example: participants A, B and C with a provider result for B only give a one-element
        // update list [B].
        List<ConfUserInfo> usersInfoUpdateList = new ArrayList<>();
        for (ConfUserInfo lastUserInfo : usersInfo) {
            AccessedUserInfo newUserInfo = findUserById(lastUserInfo.getUserId(), infos);
            if (newUserInfo == null) {
                continue;
            }
            if (!isSameOrEmpty(newUserInfo.getRemarkName(), lastUserInfo.getRemarkName())) {
                lastUserInfo.setRemarkName(newUserInfo.getRemarkName());
            }
            if (TextUtils.isEmpty(lastUserInfo.getNickName()) && !TextUtils.isEmpty(newUserInfo.getNickname())) {
                lastUserInfo.setNickName(newUserInfo.getNickname());
            }
            if (!TextUtils.isEmpty(newUserInfo.getImageDownloadUrl())) {
                lastUserInfo.setHeadImg(newUserInfo.getImageDownloadUrl());
            }
            usersInfoUpdateList.add(lastUserInfo);
        }

        // When nothing matched, no callback is made at all for the accessed-user path. The
        // completion runs on the UI thread with QUERY_TYPE_ACCESS.
        if (!ListUtils.isEmpty(usersInfoUpdateList)) {
            UiExec.submit(() -> {
                completeAccessedUsers(dataCallbacks, usersInfoUpdateList);
            });
        }
    }

    /**
     * Merges one site batch's server response into the full participant list. Only participants
     * whose user id appears in that response are touched. It is synchronized on the same class
     * lock as mergeAccessedUserInfo, so responses from different batches or sources never update
     * the shared objects at the same time.
     */
    private static synchronized void mergeLocalUserInfo(List<LocalUserInfo> serverUsersInfo,
                                                        List<ConfUserInfo> conferenceUserInfoList,
                                                        ConfUserInfoCallback dataCallbacks) {
        List<ConfUserInfo> usersInfoUpdateList = new ArrayList<>();
        for (ConfUserInfo conferenceUserInfo : conferenceUserInfoList) {
            LocalUserInfo localUserInfo = findUserById(conferenceUserInfo.getUserId(), serverUsersInfo);
            if (localUserInfo == null) {
                continue;
            }
            Map<String, String> userInfoExtensions = localUserInfo.getExtensions();

            // The per-device key wins over the generic one. Example: for device id "7" the lookup
            // tries "username7" first and falls back to "username". Several participants sharing a
            // user id can therefore get different names.
            String nickName = userInfoExtensions.get("username" + conferenceUserInfo.getDeviceId());
            if (TextUtils.isEmpty(nickName)) {
                nickName = userInfoExtensions.get("username");
            }
            // Unlike the accessed-user merge, any non-empty server nickname overwrites the current
            // one.
            if (!TextUtils.isEmpty(nickName)) {
                conferenceUserInfo.setNickName(nickName);
            }

            String remarkName = userInfoExtensions.get("changename"+conferenceUserInfo.getDeviceId());
            if(TextUtils.isEmpty(remarkName)){
                remarkName=userInfoExtensions.get("changename");
            }

            if(!isSameOrEmpty(remarkName,conferenceUserInfo.getChangeName())){
                conferenceUserInfo.setChangeName(remarkName);
            }

            // The server's head_imd value is compared with the participant's own head_imd
            // extension, not with its current head image. It is applied when it is non-empty and
            // differs.
            if (!isSameOrEmpty(userInfoExtensions.get("head_imd"), conferenceUserInfo.getExtensions().get("head_imd"))) {
                conferenceUserInfo.setHeadImg(userInfoExtensions.get("head_imd"));
            }
            usersInfoUpdateList.add(conferenceUserInfo);
        }

        if (!ListUtils.isEmpty(usersInfoUpdateList)) {
            UiExec.submit(() -> {
                completeLocalUsers(dataCallbacks, usersInfoUpdateList);
            });
        }
    }

    /**
     * Runs on the network executor. The order is: validate, build per-site batches of ids not
     * already being queried, send them, then start the accessed-user lookup for every participant.
     */
    private static void querySyncUsers(String conferenceId, String accessCode,
                                       List<ConfUserInfo> usersInfo, @NonNull ConfUserInfoCallback callback) {
        Logger.i(LOG_TAG, "querySync: " + "start");
        // On failure, checkQueryParams has already posted the error callback, so returning is
        // enough.
        if (!checkQueryParams(conferenceId, accessCode, usersInfo, callback)) {
            return;
        }
        ConferenceService conferenceService = MediaServiceFactory.getInstance().
                getConfService(MediaDataWrapper.getInstance().getServiceId());

        //分站点装载userId
        LocalUserInfoProvider localUserInfoProvider = MediaDataWrapper.getInstance().getUserProvider();
        // Participants with an empty site id are left out of the site requests but still take part
        // in the accessed-user lookup below.
        HashMap<String, List<String>> siteUserMap = groupUserIdsBySite(usersInfo);
        List<SiteUserBatch> batches = splitIntoBatches(siteUserMap);

        // The extra one counts the accessed-user lookup. Batches skipped later because all their
        // ids are in flight are still counted here.
        Logger.i(LOG_TAG, "submit req number: " + (batches.size() + 1));
        // The request carries the caller's own site id, while batch.siteId passed to queryUserInfo
        // names the site being queried. The value stays null if the provider has no site id.
        String selfSiteId = null;
        if (localUserInfoProvider != null && localUserInfoProvider.getSiteId() != null) {
            selfSiteId = localUserInfoProvider.getSiteId().getValue();
        }

        for (SiteUserBatch batch : batches) {
            QueryUserInfoRequest queryUserInfoRequest = new QueryUserInfoRequest();
            queryUserInfoRequest.setCode(accessCode);
            queryUserInfoRequest.setSiteId(selfSiteId);

            List<String> targetList;

            // Both branches produce the same list of ids not currently in flight. The loop branch
            // serves API levels without java.util.stream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                targetList = batch.userIds.stream()
                        .filter(id -> isNotInFlight(id))
                        .collect(Collectors.toList());
            } else {
                List<String> temp = new ArrayList<>();
                for (String id : batch.userIds) {
                    if (!inFlightUserIds.contains(id)) {
                        temp.add(id);
                    }
                }
                targetList = temp;
            }

            // Every id in this batch is already being queried by another call, so no request is
            // sent. Those participants still go through the accessed-user lookup.
            if (ListUtils.isEmpty(targetList)) {
                continue;
            }

            queryUserInfoRequest.setQueryUserIds(targetList);
            // The ids are marked before the request goes out, so a concurrent query for the same
            // participants leaves them out until this request succeeds or fails.
            inFlightUserIds.addAll(targetList);

            conferenceService.queryUserInfo(conferenceId, batch.siteId, queryUserInfoRequest,
                    new QueryLocalUserInfoCallback() {
                        @Override
                        public void onQueryFail(int errorCode, String msg) {
                            // On failure the ids are released so a later query can retry them. No
                            // callback is made for this batch.
                            inFlightUserIds.removeAll(targetList);
                            Logger.e(LOG_TAG, "queryConfServer error" + errorCode);
                        }

                        @Override
                        public void onQuerySuccess(@NonNull List<LocalUserInfo> list) {
                            // The ids are released before merging, so a new query started during
                            // the merge may request them again.
                            inFlightUserIds.removeAll(targetList);
                            Logger.i(LOG_TAG, "queryConfServer success");
                            Logger.i(LOG_TAG, "queryConfServer target list size:" + targetList.size());
                            Logger.i(LOG_TAG, "queryConfServer result list size:" + list.size());
                            mergeLocalUserInfo(list, usersInfo, callback);
                        }
                    });
        }

        // The accessed-user lookup starts once the site requests have been issued and uses every
        // participant's id, including ids filtered out as in flight and those without a site.
        List<String> accessedList = extractUserIds(usersInfo);
        queryAccessedUsers(usersInfo, accessedList, callback);
    }

    /**
     * Reports provider-merged participants; always reached through UiExec from
     * mergeAccessedUserInfo.
     */
    private static void completeAccessedUsers(ConfUserInfoCallback callback, List<ConfUserInfo> usersInfoUpdateList) {
        // 填装 sns用户
        callback.complete(QUERY_TYPE_ACCESS, true, usersInfoUpdateList);
    }

    /**
     * Reports participants merged from one site batch; it can run once per batch.
     */
    private static void completeLocalUsers(ConfUserInfoCallback callback, List<ConfUserInfo> usersInfoUpdateList) {
        // 填装终端用户
        callback.complete(QUERY_TYPE_WEB, true, usersInfoUpdateList);
    }

    private static boolean isNotInFlight(String originId) {
        return !inFlightUserIds.contains(originId);
    }

    /**
     * Splits each site's id list into chunks of at most MAX_REQ_NUM. Example: 250 ids for one site
     * give batches of 100, 100 and 50, while 80 ids are passed through as the original list
     * without copying. Sites come out in HashMap order, so requests to different sites follow no
     * fixed order.
     */
    private static List<SiteUserBatch> splitIntoBatches(HashMap<String, List<String>> siteUserMap) {
        List<SiteUserBatch> result = new ArrayList<>();
        for (HashMap.Entry<String, List<String>> entry : siteUserMap.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (entry.getValue().size() <= MAX_REQ_NUM) {
                result.add(new SiteUserBatch(entry.getKey(), entry.getValue()));
                continue;
            }
            List<String> onceReq = new ArrayList<>();
            for (int i = 0; i < entry.getValue().size(); i++) {
                onceReq.add(entry.getValue().get(i));
                if (onceReq.size() == MAX_REQ_NUM) {
                    result.add(new SiteUserBatch(entry.getKey(), onceReq));
                    onceReq = new ArrayList<>();
                }
            }
            // This sends the remainder that did not fill a whole batch; without it, the last 50 in
            // the example above would be dropped.
            if (onceReq.size() > 0) {
                result.add(new SiteUserBatch(entry.getKey(), onceReq));
            }
        }
        return result;
    }

    /**
     * Returns true when the values match or the new value is empty, and callers overwrite only on
     * false. Example: source "" with target "Bob" keeps Bob, while source "Ann" with target "Bob"
     * replaces it. TextUtils.equals also treats two nulls as equal.
     */
    private static boolean isSameOrEmpty(String source, String target) {
        //如果相等或者source为空不进行校验
        if (TextUtils.equals(source, target)) {
            return true;
        }
        return TextUtils.isEmpty(source);
    }

    /**
     * 按userId在本地用户或sns用户列表中查找
     */
    private static <T> T findUserById(String userId, List<T> users) {
        // Linear search that returns the first element with a matching id. AccessedUserInfo ids go
        // through String.valueOf, so they are compared as text with the participant's id. Elements
        // of any other type get a null id.
        Iterator<T> iterator = users.iterator();
        while (iterator.hasNext()) {
            T user = iterator.next();
            String id = null;
            if (user instanceof LocalUserInfo) {
                id = ((LocalUserInfo) user).getUserId();
            } else if (user instanceof AccessedUserInfo) {
                id = String.valueOf(((AccessedUserInfo) user).getUserId());
            }
            if (TextUtils.equals(userId, id)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Groups user ids by site, keeping input order and duplicates. A participant with an empty
     * site id is skipped.
     */
    private static HashMap<String, List<String>> groupUserIdsBySite(List<ConfUserInfo> usersInfo) {
        HashMap<String, List<String>> conferenceSiteMap = new HashMap<>();
        for (ConfUserInfo conferenceUserInfo : usersInfo) {
            String siteId = conferenceUserInfo.getSiteId();
            String userId = conferenceUserInfo.getUserId();
            if (TextUtils.isEmpty(siteId)) {
                continue;
            }
            List<String> userIdList;
            if (conferenceSiteMap.get(siteId) != null) {
                userIdList = conferenceSiteMap.get(siteId);
                Objects.requireNonNull(userIdList).add(userId);
            } else {
                userIdList = new ArrayList<>();
                userIdList.add(userId);
                conferenceSiteMap.put(siteId, userIdList);
            }
        }
        return conferenceSiteMap;
    }

    /**
     * One entry per participant, in order, duplicates included.
     */
    private static List<String> extractUserIds(List<ConfUserInfo> usersInfo) {
        List<String> userIdList = new ArrayList<>();
        for (ConfUserInfo conferenceUserInfo : usersInfo) {
            userIdList.add(conferenceUserInfo.getUserId());
        }
        return userIdList;
    }

    /**
     * Checks run in a fixed order and stop at the first failure. That failure is posted to the UI
     * thread as QUERY_TYPE_DEFAULT with success false and an empty list. A missing user provider
     * fails here even though the site requests need it only for the caller's site id.
     */
    private static boolean checkQueryParams(String conferenceId, String accessCode,
                                            List<ConfUserInfo> usersInfo, @NonNull ConfUserInfoCallback callback) {
        if (ListUtils.isEmpty(usersInfo)) {
            UiExec.submit(() -> {
                completeEmptyList(callback);
            });
            Logger.e(LOG_TAG, "querySync list is empty");
            return false;
        }

        if (TextUtils.isEmpty(conferenceId)) {
            UiExec.submit(() -> {
                completeNoConferenceId(callback);
            });
            Logger.e(LOG_TAG, "querySync conference id is null");
            return false;
        }

        if (TextUtils.isEmpty(accessCode)) {
            UiExec.submit(() -> {
                completeNoCode(callback);
            });
            Logger.e(LOG_TAG, "querySync code is null");
            return false;
        }

        ConferenceService conferenceService = MediaServiceFactory.getInstance().
                getConfService(MediaDataWrapper.getInstance().getServiceId());
        if (conferenceService == null) {
            UiExec.submit(() -> {
                completeNoConfService(callback);
            });
            Logger.e(LOG_TAG, "confService is null");
            return false;
        }

        LocalUserInfoProvider localUserInfoProvider = MediaDataWrapper.getInstance().getUserProvider();
        if (localUserInfoProvider == null) {
            UiExec.submit(() -> {
                completeNoUserProvider(callback);
            });
            Logger.e(LOG_TAG, "getSelfSiteId userProvider is null");
            return false;
        }
        return true;
    }
    /**
     * All of the following helpers report the same failure shape, type default, success false and
     * an empty list; they differ only in which check led to them.
     */
    private static void completeEmptyList(ConfUserInfoCallback callback) {
        callback.complete(QUERY_TYPE_DEFAULT,false,Collections.emptyList());
    }

    private static void completeNoAccessedProvider(ConfUserInfoCallback callback) {
        callback.complete(QUERY_TYPE_DEFAULT,false,Collections.emptyList());
    }

    private static void completeNoAccessedUsers(ConfUserInfoCallback callback) {
        callback.complete(QUERY_TYPE_DEFAULT,false,Collections.emptyList());
    }

    private static void completeNoConfService(ConfUserInfoCallback callback) {
        callback.complete(QUERY_TYPE_DEFAULT,false,Collections.emptyList());
    }

    private static void completeNoUserProvider(ConfUserInfoCallback callback) {
        callback.complete(QUERY_TYPE_DEFAULT,false,Collections.emptyList());
    }

    private static void completeNoCode(ConfUserInfoCallback callback) {
        callback.complete(QUERY_TYPE_DEFAULT,false,Collections.emptyList());
    }

    private static void completeNoConferenceId(ConfUserInfoCallback callback) {
        callback.complete(QUERY_TYPE_DEFAULT,false,Collections.emptyList());
    }

    /**
     * Reached only from query(ConferenceInfo, ...) when the conference info is null.
     */
    private static void completeNoConferenceInfo(ConfUserInfoCallback callback) {
        callback.complete(QUERY_TYPE_DEFAULT,false,Collections.emptyList());
    }

    /**
     * Both of these forward unchanged to querySyncUsers, one for each public query overload.
     */
    private static void syncQueryFromIds(String conferenceId, String accessCode,
                                         List<ConfUserInfo> usersInfo, ConfUserInfoCallback callback) {
        querySyncUsers(conferenceId, accessCode, usersInfo, callback);
    }

    private static void syncQueryFromInfo(String conferenceId, String accessCode,
                                          List<ConfUserInfo> usersInfo, ConfUserInfoCallback callback) {
        querySyncUsers(conferenceId, accessCode, usersInfo, callback);
    }

    /**
     * Network-executor target of queryAccessedUserInfo; it skips the site requests entirely.
     */
    private static void querySnsUsers(List<ConfUserInfo> usersInfo,
                                      List<String> userIdList, ConfUserInfoCallback callback) {
        queryAccessedUsers(usersInfo, userIdList, callback);
    }

    /**
     * 查询用户数据
     *
     * @param conferenceInfo 会议信息
     * @param usersInfo      参会人信息
     * @param dataCallbacks  查询回调
     */
    public static void query(ConferenceInfo conferenceInfo, List<ConfUserInfo> usersInfo,
                             @NonNull ConfUserInfoCallback dataCallbacks) {
        // The null check happens on the calling thread, but the failure is still delivered through
        // UiExec like every other outcome.
        if (conferenceInfo == null) {
            Logger.e(LOG_TAG, "conference info is null");
            UiExec.submit(() -> {
                completeNoConferenceInfo(dataCallbacks);
            });
            return;
        }
        String conferenceId = conferenceInfo.getConferenceId();
        String chairManCode = conferenceInfo.getChairmanCode();
        String attendCode = conferenceInfo.getAttendeeCode();
        // The chairman code is preferred and the attendee code is the fallback. Example: an empty
        // chairman code with attendee code "1234" sends "1234". If both are empty,
        // checkQueryParams reports the missing code.
        if (TextUtils.isEmpty(chairManCode)) {
            chairManCode = attendCode;
        }

        // This copy exists because the lambda below needs an effectively final variable.
        String finalChairManCode = chairManCode;
        AsyncExec.submitNet(() -> syncQueryFromInfo(conferenceId, finalChairManCode,
                usersInfo, dataCallbacks));
    }

    /**
     * @param conferenceId 会议Id
     * @param accessCode   呼入码
     * @param usersInfo    需设置参会者信息的UserId（与会者）
     * @param callback     查询回调
     */
    public static void query(String conferenceId, String accessCode,
                             List<ConfUserInfo> usersInfo, @NonNull ConfUserInfoCallback callback) {
        // All validation happens later on the network executor, so even invalid arguments get
        // their failure callback asynchronously on the UI thread.
        AsyncExec.submitNet(() -> syncQueryFromIds(conferenceId, accessCode,
                usersInfo, callback));
    }

    /**
     * 查询用户信息
     *
     * @param usersInfo     参会人信息
     * @param dataCallbacks 回调，带回ConfUserInfo列表
     */
    public static void queryAccessedUserInfo(List<ConfUserInfo> usersInfo, ConfUserInfoCallback dataCallbacks) {
        // The ids are taken on the calling thread before submission. Only the provider lookup runs
        // on the network executor, and results arrive tagged QUERY_TYPE_ACCESS.
        List<String> userIdList = extractUserIds(usersInfo);
        AsyncExec.submitNet(() -> querySnsUsers(usersInfo, userIdList, dataCallbacks));
    }
}
