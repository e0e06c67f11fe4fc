package com.huawei.welink.calendar.util.bundle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.hwmail.eas.db.Events;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.hwmail.database.DatabaseManager;
import com.huawei.it.w3m.appmanager.model.ShareData;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.appmanager.route.RequestCallback;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.util.helper.AttendeeHelper;
import com.huawei.welink.calendar.data.bd.CalendarScheduleBD;
import com.huawei.welink.calendar.data.bd.CalendarScheduleExtensionBD;
import com.huawei.welink.calendar.data.bd.ContactsBean;
import com.huawei.welink.calendar.data.bd.PersonBD;
import com.huawei.welink.calendar.data.cloud.EventBean;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleData;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailActivity;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailNewActivity;
import com.huawei.welink.calendar.util.date.DateUtils;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;
import com.huawei.welink.core.api.log.WelinkLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.mail.data.bd.ContactBD;
import com.huawei.works.mail.utils.MailJNIBridge;
import com.huawei.works.share.service.ShareService;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Element;

/**
 * Desc: 模块之间的跳转调用方法放这里
 */
public class BundleUtils {

    private static final String TAG = "BundleUtils";

    /**
     * Instances hold no state, since every helper is static; the constructor only reports itself
     * to RedirectProxy.
     */
    public BundleUtils() {
        RedirectProxy.redirect("BundleUtils()", new Object[0], this, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
    }

    /**
     * Writes two tracking string extras onto an intent that goDetailActivity-style callers are
     * about to start. fromTab 1 and 2 pick their values, and any other value leaves both at their
     * defaults. Both extras are still written in every case, so callers never have to check
     * fromTab first.
     */
    private static void addHwaFromTab(int fromTab, Intent intent) {
        if (RedirectProxy.redirect("addHwaFromTab(int,android.content.Intent)", new Object[]{new Integer(fromTab), intent}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        String tabName = "";
        String fromName = "";
        if (fromTab == 1) {
            tabName = "";
            fromName = "";
        } else if (fromTab == 2) {
            fromName = "";
        }
        intent.putExtra("", fromName);
        intent.putExtra("", tabName);
    }

    public static String addQueryInUri(String urlString, String queryString){
        RedirectProxy.Result redirect = RedirectProxy.redirect("addQueryInUri(java.lang.String,java.lang.String)", new Object[]{urlString, queryString}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        String result = urlString;
        if(queryString.length() == 0){
            return urlString;
        }
        try{
            URI mUri = new URI(urlString);
            String query = queryString;
            if(mUri.getQuery() != null && mUri.getQuery().length() != 0){
                query = mUri.getQuery() + "&" + queryString;
            }
            // The seven-argument URI constructor rebuilds the URI from its decoded parts and
            // quotes any characters that are illegal in each part, so the joined query does not
            // need to be pre-encoded.
            URI newUri = new URI(mUri.getScheme(), mUri.getUserInfo(), mUri.getHost(), mUri.getPort(), mUri.getPath(), query, mUri.getFragment());
            result = newUri.toString();
        }catch (URISyntaxException e){
            CalendarLogger.error(TAG, "addQueryInUri throw exception:" + e.getMessage());
        }
        return result;
    }

    public static  String addQueryInUri2(String urlString, String queryString){
        RedirectProxy.Result redirect = RedirectProxy.redirect("addQueryInUri2(java.lang.String,java.lang.String)", new Object[]{urlString, queryString}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        if(queryString.length() == 0){
            return  urlString;
        }
        Uri uri = Uri.parse(urlString);
        Uri.Builder uriBuilder = uri.buildUpon();
        uriBuilder.appendQueryParameter("hwa_trace_source", queryString);
        return uriBuilder.toString();
    }

    /**
     * 比较两个html页面是否有相同的会议地址
     */
    public static boolean compareMeetingContent(String htmlString1, String htmlString2) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("compareMeetingContent(java.lang.String,java.lang.String)", new Object[]{htmlString1, htmlString2}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Both pages are reduced to their distinct href values. The answer is true as soon as one
        // href from the first page contains "meeting" and also appears, as an exact string match,
        // among the second page's hrefs. Links without "meeting" are ignored, and an empty or null
        // page yields no links, which gives false.
        List<String> urlList1 = getLinksFromHtml(htmlString1);
        List<String> urlList2 = getLinksFromHtml(htmlString2);

        boolean flag = false;
        for (String meetingAddress : urlList1) {
            if (meetingAddress.contains("meeting")) {
                if (urlList2.contains(meetingAddress)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    public static void createChatGroup(Context context, String emailTopicString, String fileShootScreenPath, ArrayList<String> ids) {
        if (RedirectProxy.redirect("createChatGroup(android.content.Context,java.lang.String,java.lang.String,java.util.ArrayList)", new Object[]{context, emailTopicString, fileShootScreenPath, ids}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        try {
            List<String> list = new ArrayList<>();
            // Duplicates are dropped while keeping first-seen order, so ids [a, b, a] give the
            // member string "a,b".
            for (String id : ids) {
                if (!list.contains(id)) {
                    list.add(id);
                }
            }
            StringBuffer sb = new StringBuffer();
            for (String id : list) {
                sb.append(id + ",");
            }
            // Cuts the trailing comma. With an empty ids list, sb.length() - 1 is -1, substring
            // throws, the catch logs the error and no chat is opened.
            String groupMembers = sb.toString().substring(0, sb.length() - 1);
            StringBuilder uriBuilder = new StringBuilder("ui://welink.im/imCreateGroupChat?");
            uriBuilder.append("groupType=" + 1);
            uriBuilder.append("&" + "groupMembers=" + groupMembers);
            uriBuilder.append("&" + "fileType=0x21");
            if (TextUtils.isEmpty(emailTopicString)) {
                CalendarLogger.error(TAG, "emailTopicString is null.");
            } else {
                uriBuilder.append("&" + "emailTopicString=" + URLEncoder.encode(emailTopicString, "UTF-8"));
            }
            if (TextUtils.isEmpty(fileShootScreenPath)) {
                CalendarLogger.error(TAG, "fileShootScreenPath is null.");
            } else {
                uriBuilder.append("&" + "fileName=Conversation_history.png");
                uriBuilder.append("&" + "filePath=" + URLEncoder.encode(fileShootScreenPath, "UTF-8"));
            }
            SimpleDateFormat formatter = new SimpleDateFormat("");
            long curTime = System.currentTimeMillis();
            String str = formatter.format(curTime);
            // PlatformApi.getBundleLanguage decides whether the group name goes out as zhGroupName
            // with Chinese text or as enGroupName with English text; only one of the two is ever
            // sent.
            if (PlatformApi.getBundleLanguage()) {
                uriBuilder.append("&" + "zhGroupName=" + URLEncoder.encode("来自日历的讨论" + str, "UTF-8"));
            } else {
                uriBuilder.append("&" + "enGroupName=" + URLEncoder.encode("Discussion from calendar" + str, "UTF-8"));
            }
            URI uri = new URI(uriBuilder.toString());
            // A null context is only logged here, because the route has already been built at this
            // point.
            if (context != null) {
                AppRouter.getInstance().openUri(context, uri);
            } else {
                CalendarLogger.error(TAG, "createChatGroup WeLinkRouteManager openUri error:context is null");
            }

        } catch (Exception e) {
            CalendarLogger.error(TAG, "createChatGroup() error: " + e.getMessage());
        }

    }

    /**
     * bundle模式下判断当前语言类型，非bundle模式返回false
     */
    public static boolean getBundleLanguage() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getBundleLanguage()", new Object[0], null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Outside the bundle run type this returns false without asking CoreAdapter. Inside it,
        // the result is true only when CoreAdapter's language equals the compared constant.
        boolean isZH = false;
        if (MailJNIBridge.isBundleRunType()) {
            String bulangul = CoreAdapter.getInstance().getLanguage();
            if ("".equals(bulangul)) {
                isZH = true;
            }
        }
        return isZH;
    }

    /**
     * Maps a font percentage to the first slot in {50, 75, 100, 150, 200} that is greater than or
     * equal to it. For example, 120 picks index 3, since 150 ≥ 120, and 40 picks index 0. Any
     * value above 200 falls through to NORMAL, as does any exception.
     */
    private static WebSettings.TextSize getFontTextSize(int fontMode) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getFontTextSize(int)", new Object[]{new Integer(fontMode)}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (WebSettings.TextSize) redirect.result;
        }
        WebSettings.TextSize sizeMin = WebSettings.TextSize.NORMAL;
        try {
            int[] sizeArray = { 50, 75, 100, 150, 200 };
            int size = 5;
            for (int i = 0; i < size; i++) {
                if (sizeArray[i] >= fontMode) {
                    // WebSettings.TextSize declares its constants as SMALLEST, SMALLER, NORMAL,
                    // LARGER, LARGEST, so index i in sizeArray corresponds to the i-th constant;
                    // reordering the array would shift every mapping.
                    return WebSettings.TextSize.valueOf(WebSettings.TextSize.values()[i].name());
                }
            }
        } 
        catch (Exception e) {
            CalendarLogger.printException(e);
        }
        return sizeMin;
    }

    /**
     * Assembles the share card JSON as {cardType: 101, cardInfo: {...}}. It fills fresh title,
     * subtitle, button and theme objects, then nests them into cardInfo, with the same uri used
     * for the card and its button. Any JSONException yields null, which shareManager checks before
     * sharing.
     */
    private static JSONObject getJsonObject(String creator, String title, String uri, String times) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getJsonObject(java.lang.String,java.lang.String,java.lang.String,java.lang.String)", new Object[]{creator, title, uri, times}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (JSONObject) redirect.result;
        }
        JSONObject result = new JSONObject();
        JSONObject jcardInfo = new JSONObject();
        JSONObject jtitle = new JSONObject();
        JSONObject jsubTitles = new JSONObject();
        JSONArray jitems = new JSONArray();
        JSONArray jbtn = new JSONArray();
        JSONObject jtheme = new JSONObject();
        try {
            structureButton(jbtn, uri);
            structureSubTitles(jsubTitles, jitems, creator, times);
            structureTitle(jtitle, title);
            structureTheme(jtheme);
            // structureCardInfo only inserts references to the other objects, so it must run after
            // they are filled or the card would carry empty parts.
            structureCardInfo(jcardInfo, jtitle, jsubTitles, jbtn, jtheme, uri);
            result.put("cardType", 101);
            result.put("cardInfo", jcardInfo);
        } catch (JSONException e) {
            CalendarLogger.logException(TAG, e);
            result = null;
        }
        return result;
    }

    /**
     * Parses the HTML with jsoup and collects the value of every element that has an href
     * attribute. Null or empty input returns an immutable empty list.
     */
    public static List<String> getLinksFromHtml(String htmlString) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getLinksFromHtml(java.lang.String)", new Object[]{htmlString}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (List) redirect.result;
        }
        if (htmlString == null || htmlString.length() == 0) {
            return Collections.emptyList();
        }

        // The HashSet removes repeated links, so the returned list holds each href once, in no
        // particular order.
        Set<String> set = new HashSet();
        Iterator<Element> linkIterator = org.jsoup.Jsoup.parse(htmlString).getElementsByAttribute("href").iterator();

        while (linkIterator.hasNext()) {
            Element link = linkIterator.next();
            org.jsoup.nodes.Attributes attrs = link.attributes();
            if (attrs.hasKey("href")) {
                set.add(attrs.get("href"));
            }

        }

        List<String> result = new ArrayList(set);
        return result;
    }

    /**
     * Adapts the search service's RequestCallback to ContactSearchCallback and captures curPage so
     * the caller learns which page a result belongs to. A null callback is allowed: results are
     * converted and then dropped, and failures are still logged.
     */
    private static RequestCallback<HashMap<String, Object>> getNewCallback(final ContactSearchCallback callback, final int curPage) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getNewCallback(com.huawei.welink.calendar.util.bundle.BundleUtils$UcbSearchCallback,int)", new Object[]{callback, new Integer(curPage)}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (RequestCallback) redirect.result;
        }
        return new RequestCallback() {

            {
                RedirectProxy.redirect("BundleUtils$1(com.huawei.welink.calendar.util.bundle.BundleUtils$UcbSearchCallback,int)", new Object[]{callback, new Integer(curPage)}, this, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$1$PatchRedirect);
            }

            // Converts the raw "users" payload into ContactBD objects before handing them on
            // together with the captured page number.
            public void notifySuccess(HashMap<String, Object> result) {
                if (RedirectProxy.redirect("success(java.util.HashMap)", new Object[] { result }, this, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$1$PatchRedirect).isSupport) {
                    return;
                }
                List<ContactBD> contactList = searcHashMapToContactBDs(result);
                if (callback != null) {
                    callback.onSearchSuccess(contactList, curPage);
                }
            }

            // The caller is notified before logging, so the log message cannot delay or prevent
            // the onSearchFail call.
            @Override
            public void failure(Exception e) {
                if (RedirectProxy.redirect("failure(java.lang.Exception)", new Object[] { e }, this, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$1$PatchRedirect).isSupport) {
                    return;
                }
                if (callback != null) {
                    callback.onSearchFail();
                }
                CalendarLogger.error(TAG, "searchContacts callServiceFail: %s"+ e.getMessage());
            }

            // The router delivers an untyped result, which is cast to HashMap and routed through
            // notifySuccess; a result of any other type would throw a ClassCastException here.
            @Override
            public void success(Object result) {
                if (RedirectProxy.redirect("success(java.lang.Object)", new Object[] { result }, this, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$1$PatchRedirect).isSupport) {
                    return;
                }
                notifySuccess((HashMap<String, Object>) result);
            }
        };
    }


    /**
     * 跳转到日历详情
     */
    public static void goDetailActivity(Context context, CalendarScheduleExtensionBD scheduleBD, int from) {
        if (RedirectProxy.redirect("goDetailActivity(android.content.Context,com.huawei.welink.calendar.data.bd.CalendarScheduleExtensionBD,int)", new Object[]{context, scheduleBD, new Integer(from)}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        // Opens the legacy detail screen with the schedule id, the current occurrence's times,
        // subject, location and the exception record's id as selectUID. scheduleBD, its getBd()
        // and that exception record must all be non-null.
        Intent intent = new Intent(context, CalendarScheduleDetailActivity.class);
        // "0" stands for "not a recurring exception", the same value shareManager skips when
        // deciding whether to add recurrenceId.
        String ex = "0";
        if(!TextUtils.isEmpty(scheduleBD.getExceptionStart())) {
            ex = scheduleBD.getExceptionStart();
        }
        intent.putExtra("schedule_id", scheduleBD.getBd().getId());
        intent.putExtra("exceptionStart", ex);
        intent.putExtra("currentStartTime", scheduleBD.getCurrentStartTime());
        intent.putExtra("currentEndTime", scheduleBD.getCurrentEndTime());
        intent.putExtra("subject", scheduleBD.getSubject());
        intent.putExtra("location", scheduleBD.getBd().getLocation());
        CalendarLogger.info(TAG, "ClientUID=" + scheduleBD.getBd().getException().getId());
        intent.putExtra("selectUID", scheduleBD.getBd().getException().getId());
        String fromName = "";
        String tabName = "";
        // from 2 additionally flags the intent with isFromCard=true. Values 1, 2 and 3 only change
        // the two tracking strings written below, and any other value leaves them at their
        // defaults.
        if (from == 1) {
            tabName = "";
            fromName = "";
        } else if (from == 2) {
            intent.putExtra("isFromCard", true);
            tabName = "";
        } else if (from == 3) {
            tabName = "";
        }
        intent.putExtra("", tabName);
        intent.putExtra("", fromName);
        context.startActivity(intent);
    }


    /**
     * 跳转到订阅日历详情
     */
    public static void goSubscriptionDetailActivity(Context context, CalendarScheduleBD calendarBD, int from) {
        if (RedirectProxy.redirect("goSubscriptionDetailActivity(android.content.Context,com.huawei.welink.calendar.data.bd.CalendarScheduleBD,int)", new Object[]{context, calendarBD, new Integer(from)}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        if (calendarBD == null) {
            return;
        }
        // Opens the new detail screen in mode 1 with an EventBean built from the subscribed
        // schedule. A null calendarBD returns silently. Start and end must be numeric strings, or
        // Long.valueOf throws to the caller.
        EventBean eventBean = new EventBean();
        eventBean.title = calendarBD.getSubject();
        eventBean.location = calendarBD.getLocation();
        eventBean.content_html = calendarBD.getSummary();

        // Stored times are Unix seconds; multiplying by 1000 gives the milliseconds that Date
        // expects. For example, "1700000000" becomes 1700000000000.
        long start = Long.valueOf(calendarBD.getStart()) * 1000;
        long end = Long.valueOf(calendarBD.getEnd()) * 1000;

        eventBean.timeStart = DateUtils.formatEventTime(new java.util.Date(start));
        eventBean.timeEnd = DateUtils.formatEventTime(new java.util.Date(end));

        Intent intent = new Intent(context, CalendarScheduleDetailNewActivity.class);
        intent.putExtra("calendar_detail_type", 1);
        intent.putExtra("event_bean_key", eventBean);
        addHwaFromTab(from, intent);
        context.startActivity(intent);
    }


    /**
     * Opens the new detail screen in mode 3 with a team schedule rebuilt from the local schedule.
     * Summary, location and subject fill both the _cn and _en fields with the same text. The
     * reminder comes from the Events row with the same id, so that row must exist, or
     * event.getReminder() throws.
     */
    public static void goTeamDetailActivity(Context context, CalendarScheduleBD calendarBD, int from) {
        if (RedirectProxy.redirect("goTeamDetailActivity(android.content.Context,com.huawei.welink.calendar.data.bd.CalendarScheduleBD,int)", new Object[]{context, calendarBD, new Integer(from)}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        if (calendarBD == null) {
            return;
        }
        ResponseTeamCalendarScheduleData teamCalendarScheduleData = new ResponseTeamCalendarScheduleData();
        String clientUid = calendarBD.getClientUid();
        // A client UID such as "12_34" gives category_id "12" and id "34". Any UID that does not
        // split into exactly two parts leaves both fields unset.
        String[] uids = clientUid.split("_");
        if (uids.length == 2) {
            teamCalendarScheduleData.category_id = uids[0];
            teamCalendarScheduleData.id = uids[1];
        }

        Events event = DatabaseManager.getInstance().getDaoSession().getEventsDao().load(Long.valueOf(calendarBD.getId()));
        long start = Long.parseLong(calendarBD.getStart()) * 1000;
        long end = Long.parseLong(calendarBD.getEnd()) * 1000;

        teamCalendarScheduleData.time_start = DateUtils.formatTeamTime(new java.util.Date(start));
        teamCalendarScheduleData.time_end = DateUtils.formatTeamTime(new java.util.Date(end));

        teamCalendarScheduleData.content_cn = calendarBD.getSummary();
        teamCalendarScheduleData.content_en = calendarBD.getSummary();
        teamCalendarScheduleData.location_cn = calendarBD.getLocation();
        teamCalendarScheduleData.location_en = calendarBD.getLocation();
        teamCalendarScheduleData.reminder = event.getReminder();
        teamCalendarScheduleData.title_cn = calendarBD.getSubject();
        teamCalendarScheduleData.title_en = calendarBD.getSubject();
        teamCalendarScheduleData.link = "";
        teamCalendarScheduleData.disabled = false;

        Intent intent = new Intent(context, CalendarScheduleDetailNewActivity.class);
        intent.putExtra("calendar_detail_type", 3);
        intent.putExtra("teamSchedule", teamCalendarScheduleData);
        addHwaFromTab(from, intent);
        context.startActivity(intent);
    }

    /**
     * Returns true when the SIM state is one of UNKNOWN, ABSENT, PIN_REQUIRED, PUK_REQUIRED,
     * NETWORK_LOCKED or READY. It returns false for any other state, or when no TelephonyManager
     * is available.
     */
    public static boolean isTelephonyEnabled(Context context) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isTelephonyEnabled(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        boolean state = true;
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null
                || (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN
                    && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT
                    && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_PIN_REQUIRED
                    && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_PUK_REQUIRED
                    && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_NETWORK_LOCKED
                    && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY)) {
            state = false;
        }
        return state;
    }

    /**
     * Opens url through AppRouter after logging it. A null context or empty url is only logged,
     * and router exceptions are caught and logged, so the caller never sees a failure.
     */
    public static void openUrl(Context context, String url) {
        if (RedirectProxy.redirect("openUrl(android.content.Context,java.lang.String)", new Object[]{context, url}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        if (context != null && !TextUtils.isEmpty(url)) {

            CalendarLogger.info(TAG, "openUrl() url=" + url);
            try {
                AppRouter.getInstance().openUrl(context, url);
            } catch (Exception e) {
                CalendarLogger.error(TAG, "" + url + ", " + e.getMessage());
            }
        } else {
            CalendarLogger.error(TAG, "context is null or url is null");
        }
    }

    /**
     * Returns true only when AppRouter.openUrl returns without throwing. A null context, an empty
     * url or any exception gives false. When fromModule is set, the URL is tagged first, so
     * fromModule "card" adds hwa_trace_source=welink.calendar_card.
     */
    public static boolean openUrlByWeLink(Context context, String url, String fromModule) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("openUrlByWeLink(android.content.Context,java.lang.String,java.lang.String)", new Object[]{context, url, fromModule}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        if (context != null && !TextUtils.isEmpty(url)) {
            try {
                if (!TextUtils.isEmpty(fromModule)) {
                    url = addQueryInUri2(url, "welink.calendar_" + fromModule);
                }
                AppRouter.getInstance().openUrl(context, url);
                return true;
            } catch (Exception e) {
                CalendarLogger.printException(e);
            }
        }
        return false;
    }

    /**
     * 将UCB搜索结果转为ContactBD列表
     */
    private static List<ContactBD> searcHashMapToContactBDs(HashMap<String, Object> result) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("searcHashMapToContactBDs(java.util.HashMap)", new Object[]{result}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (List) redirect.result;
        }
        // Each entry of result's "users" list is a JSON string parsed with Gson into ContactsBean
        // and copied field by field into a ContactBD. A null result gives an empty list; a map
        // without "users" makes list.size() throw.
        Gson gson = new Gson();
        List<ContactBD> contactBDs = new ArrayList<>();
        ContactsBean contactBean;
        if (result != null) {
            List<String> list = (List<String>) result.get("users");
            for (int i = 0; i < list.size(); i++) {
                String contactString = list.get(i);
                contactBean = gson.fromJson(contactString, ContactsBean.class);
                ContactBD contactBD = new ContactBD();
                contactBD.setId(contactBean.w3account);
                // The locale check picks whether name and display name come from chineseName or
                // englishName; the English name is stored separately either way.
                if ("".equals(LocaleUtils.getLanguage())) {
                    contactBD.setName(contactBean.chineseName);
                    contactBD.setDisplayName(contactBean.chineseName);
                } else {
                    contactBD.setName(contactBean.englishName);
                    contactBD.setDisplayName(contactBean.englishName);
                }
                contactBD.setAddress(contactBean.personLocation);
                contactBD.setEmail(contactBean.personMail);
                contactBD.setNumber(contactBean.employeeNumber);
                contactBD.setEnglishName(contactBean.englishName);
                contactBD.setPingyin(contactBean.pinyinName);
                contactBD.setPersonMobilePhone(contactBean.personMobileCode);
                contactBD.setMobilePhoneAll(contactBean.mobileCodeAll);
                contactBD.setSipNum(contactBean.sipNum);
                contactBD.setDepartment(contactBean.deptName);
                contactBD.setType(contactBean.source);

                contactBDs.add(contactBD);
            }
        }
        return contactBDs;
    }

    /**
     * 发送邮件
     */
    public static void sendMail(final Context context, String content, String shootUrl, List<PersonBD> attendees) {
        if (RedirectProxy.redirect("sendMail(android.content.Context,java.lang.String,java.lang.String,java.util.List)", new Object[]{context, content, shootUrl, attendees}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            JSONArray mailArray = new JSONArray();
            for (PersonBD bd : attendees) {
                mailArray.put(bd.getAddress());
            }
            json.put("extra_email", mailArray);
            if (!TextUtils.isEmpty(content)) {
                json.put("extra_subject", content);
            }
            if (!TextUtils.isEmpty(shootUrl)) {
                JSONArray shootUrlArray = new JSONArray();
                // Converting through File.toURI yields a file: URI with an absolute, escaped path,
                // which Uri.parse then wraps for the JSON array.
                Uri uri = Uri.parse(new File(shootUrl).toURI().toString());
                shootUrlArray.put(uri);
                json.put("action_send_multiple", shootUrlArray);
            }
            // NO_WRAP keeps the Base64 text free of line breaks, which would otherwise end up
            // inside the route's query string.
            URI emailUri = new URI("ui://welink.mail/writemail?data=" + Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP));
            AppRouter.getInstance().openUri(context, emailUri);
        }catch (Exception e){
            WelinkLogger.getInstance().error(TAG,"日历详情-发送邮件：" +e.getMessage());
        }

    }

    /**
     * bundle模式下设置Webview中的字号
     */
    public static void setWebViewBundleFont(android.webkit.WebSettings settings) {
        if (RedirectProxy.redirect("setWebViewBundleFont(android.webkit.WebSettings)", new Object[]{settings}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        // Acts only in the bundle run type and only when a font configuration exists. From
        // ICE_CREAM_SANDWICH on, text zoom is pinned at 100%. Older versions map fontScale to a
        // TextSize instead, so a fontScale of 1.2 becomes 120 and then LARGER.
        if (MailJNIBridge.isBundleRunType()) {
            FontScaleConfig fontMode = CoreAdapter.getInstance().getFontConfig();
            if (fontMode == null) {
                CalendarLogger.error(TAG, "WebSettings set Font fontMode is null.");
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                settings.setTextZoom(100);
            } else {
                WebSettings.TextSize mTextSize = WebSettings.TextSize.NORMAL;
                try {
                    mTextSize = getFontTextSize((int) (fontMode.fontScale * 100));
                } 
                catch (Exception e) {
                    CalendarLogger.printException(e);
                }
                settings.setTextSize(mTextSize);
            }
        }
    }

    public static void shareManager(Activity activity, CalendarScheduleBD schedule, String start, String end, int pageType) {
        if (RedirectProxy.redirect("shareManager(android.app.Activity,com.huawei.welink.calendar.data.bd.CalendarScheduleBD,java.lang.String,java.lang.String,int)", new Object[]{activity, schedule, start, end, new Integer(pageType)}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        try {
            if (TextUtils.isEmpty(start)) {
                start = schedule.getStart();
            }
            if (TextUtils.isEmpty(end)) {
                end = schedule.getEnd();
            }

            String organizer = schedule.getExData9();
            if (TextUtils.isEmpty(organizer)) {
                organizer = AccountUtil.getUserName();
            }

            String subject = schedule.getSubject();

            String ex = schedule.getExceptionStart();

            String globalId = AttendeeHelper.getGlobalId(schedule);
            // start and end are Unix seconds, as in goSubscriptionDetailActivity, and are shown as
            // "yyyy-MM-dd HH:mm - yyyy-MM-dd HH:mm" on the card.
            long s = Long.parseLong(start);
            long e = Long.parseLong(end);
            String time = DateUtils.formatDate(new java.util.Date(s * 1000), "yyyy-MM-dd HH:mm") + " - " + DateUtils.formatDate(new java.util.Date(e * 1000), "yyyy-MM-dd HH:mm");

            StringBuilder jumpPath = new StringBuilder();
            jumpPath.append("ui://welink.calendar/detailCalendarEvent?");
            jumpPath.append("from=welink.im");
            jumpPath.append("&uid=" + globalId);
            jumpPath.append("&uuid=" + globalId);
            jumpPath.append("&" + "intent_share_key" + "=personCalendarShare");
            jumpPath.append("&" + "bundleName" + "=personCalendarShare");
            jumpPath.append("&" + "fileName" + "=" + schedule.getExData8());
            jumpPath.append("&" + "sharerId" + "=" + organizer);
            jumpPath.append("&" + "ownerAccount" + "=" + organizer);
            // recurrenceId is added only for a real occurrence exception; empty and "0" both mean
            // the whole series.
            if(!TextUtils.isEmpty(ex) && !"0".equals(ex)) {
                jumpPath.append("&" + "recurrenceId" + "=" + ex);
            }
			
            JSONObject jsonobject = getJsonObject(schedule.getCreator().getDisplayName(), subject, jumpPath.toString(), time);
            if (null == jsonobject) {
                CalendarLogger.warn(TAG, "Create multi-options-card fail.");
                return;
            }
            Bundle extras = new Bundle();
            extras.putString("", "");
            extras.putString("shareFrom", "Calendar");
            extras.putString("content", jsonobject.toString());
            ShareData shareData = new ShareData();
            shareData.setExtras(extras);
            shareData.setTargetApps(new String[] { "welink.im" });
            shareData.setShareType("multi-options-card");

            ShareService.getInstance().share(activity, shareData, pageType);
        }
        catch (Exception e) {
            CalendarLogger.printException(e);
        }
    }

    /**
     * Adds the single "View details" button, style "3", pointing the same uri at every platform
     * key.
     */
    private static void structureButton(JSONArray jbtn, String uri) throws JSONException {
        if (RedirectProxy.redirect("structureButton(org.json.JSONArray,java.lang.String)", new Object[]{jbtn, uri}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        JSONObject jobj = new JSONObject();
        jobj.put("style", "3");
        jobj.put("contentZH", "");
        jobj.put("contentEN", "View details");
        jobj.put("", uri);
        jobj.put("androidUri", uri);
        jobj.put("PCUri", uri);
        jbtn.put(jobj);
    }

    /**
     * Fills cardInfo with display flags, the same uri for every platform, and the already-built
     * theme, title, subTitles and buttons objects.
     */
    private static void structureCardInfo(JSONObject jcardInfo, JSONObject jtitle, JSONObject jsubTitles,
                                          JSONArray jbtn, JSONObject jtheme, String uri) throws JSONException {
        if (RedirectProxy.redirect("structureCardInfo(org.json.JSONObject,org.json.JSONObject,org.json.JSONObject,org.json.JSONArray,org.json.JSONObject,java.lang.String)", new Object[]{jcardInfo, jtitle, jsubTitles, jbtn, jtheme, uri}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        jcardInfo.put("isPCDisplay", "1");
        jcardInfo.put("androidUri", uri);
        jcardInfo.put("", uri);
        jcardInfo.put("PCUri", uri);
        jcardInfo.put("theme", jtheme);
        jcardInfo.put("title", jtitle);
        jcardInfo.put("subTitles", jsubTitles);
        jcardInfo.put("buttons", jbtn);
    }

    /**
     * Adds two items in display order, time first and creator second, each with identical Chinese
     * and English content, then attaches the item array under "items".
     */
    private static void structureSubTitles(JSONObject jsubTitles, JSONArray jitems, String creator, String times)
            throws JSONException {
        if (RedirectProxy.redirect("structureSubTitles(org.json.JSONObject,org.json.JSONArray,java.lang.String,java.lang.String)", new Object[]{jsubTitles, jitems, creator, times}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        JSONObject jtime = new JSONObject();
        jtime.put("titleZH", "");
        jtime.put("titleEN", "Time:");
        jtime.put("contentZH", times);
        jtime.put("contentEN", times);
        jitems.put(jtime);

        JSONObject jcre = new JSONObject();
        jcre.put("titleZH", "");
        jcre.put("titleEN", "Created by:");
        jcre.put("contentZH", creator);
        jcre.put("contentEN", creator);
        jitems.put(jcre);

        jsubTitles.put("items", jitems);
    }

    /**
     * Sets the card theme label and colour code "0".
     */
    private static void structureTheme(JSONObject jtheme) throws JSONException {
        if (RedirectProxy.redirect("structureTheme(org.json.JSONObject)", new Object[]{jtheme}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        jtheme.put("contentZH", "");
        jtheme.put("contentEN", "Schedule");
        jtheme.put("color", "0");
    }

    /**
     * Uses the schedule subject unchanged for both languages.
     */
    private static void structureTitle(JSONObject jtitle, String title)
            throws JSONException {
        if (RedirectProxy.redirect("structureTitle(org.json.JSONObject,java.lang.String)", new Object[]{jtitle, title}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        jtitle.put("contentZH", title);
        jtitle.put("contentEN", title);
    }

    /**
     * Serialises an attendee as {account: address, name: display name}. A null attendee gives null
     * rather than an empty object.
     */
    public static JSONObject toJson(PersonBD attendee) throws JSONException {
        RedirectProxy.Result redirect = RedirectProxy.redirect("toJson(com.huawei.welink.calendar.data.bd.PersonBD)", new Object[]{attendee}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (JSONObject) redirect.result;
        }
        if (attendee == null) {
            return null;
        }

        JSONObject json = new JSONObject();

        json.put("account", attendee.getAddress());

        json.put("name", attendee.getDisplayName());
        return json;
    }

    /**
     * A null person gives an empty string. Otherwise the result is the toJson text, escaped by
     * Uri.encode.
     */
    public static String toJsonString(PersonBD person) throws JSONException {
        RedirectProxy.Result redirect = RedirectProxy.redirect("toJsonString(com.huawei.welink.calendar.data.bd.PersonBD)", new Object[]{person}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        if (person == null) {
            return "";
        }
        // The second argument of Uri.encode lists characters to leave unescaped, so the letters
        // and symbols of the charset name "UTF-8" pass through as-is while the rest of the JSON is
        // percent-escaped.
        return Uri.encode(toJson(person).toString(), StandardCharsets.UTF_8.name());
    }

    /**
     * 从本地数据中搜索联系人
     */
    public static void ucbSearchFromLocal(Context context, String strKeywords, int count, ContactSearchCallback callback) {
        if (RedirectProxy.redirect("ucbSearchFromLocal(android.content.Context,java.lang.String,int,com.huawei.welink.calendar.util.bundle.BundleUtils$UcbSearchCallback)", new Object[]{context, strKeywords, new Integer(count), callback}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        // Searches the locally stored contacts only: always page 0, with isSearchLocalData true.
        // Results and failures arrive on callback, and an exception while building or sending the
        // request is logged and reported as onSearchFail.
        try {
            String parameter = ucbSearchParam(strKeywords, 0, count, "all", true);
            String uri = String.format("method://welink.search/searchContacts?params=%s", parameter);
            RequestCallback<HashMap<String, Object>> requestCallback = getNewCallback(callback, 0);
            AppRouter.getInstance().callService(context, uri, requestCallback);
        } catch (Exception e) {
            CalendarLogger.error(TAG, "ucbSearchFromLocal " + e.getMessage());
            if (callback != null) {
                callback.onSearchFail();
            }
        }

    }


    /**
     * 从网络搜索联系人 分页加载
     */
    public static void ucbSearchFromNetByPage(Context context, String strKeywords, int curPage, int count, ContactSearchCallback callback) {
        if (RedirectProxy.redirect("ucbSearchFromNetByPage(android.content.Context,java.lang.String,int,int,com.huawei.welink.calendar.util.bundle.BundleUtils$UcbSearchCallback)", new Object[]{context, strKeywords, new Integer(curPage), new Integer(count), callback}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect).isSupport) {
            return;
        }
        try {
            // Same request as the local search, but for the given page and with isSearchLocalData
            // false, so the service goes to the network. The page number is echoed back through
            // the callback.
            String parameter =  ucbSearchParam(strKeywords, curPage, count, "all", false);
            String uri = String.format("method://welink.search/searchContacts?params=%s", parameter);
            RequestCallback<HashMap<String, Object>> requestCallback = getNewCallback(callback, curPage);
            AppRouter.getInstance().callService(context, uri, requestCallback);
        } catch (Exception e) {
            CalendarLogger.error(TAG, "ucbSearchFromLocal " + e.getMessage());
            if (callback != null) {
                callback.onSearchFail();
            }
        }
    }


    /**
     * Encodes the search request as Base64 of a JSON object with keyword, curPage, count, an empty
     * dept, extSource, from and isSearchLocalData. A JSONException is only logged, and whatever
     * fields were set by then are still encoded.
     */
    private static String ucbSearchParam(String strKeywords, int curPage, int count, String extSource, boolean isSearchLocalData){
        RedirectProxy.Result redirect = RedirectProxy.redirect("ucbSearchParam(java.lang.String,int,int,java.lang.String,boolean)", new Object[]{strKeywords, new Integer(curPage), new Integer(count), extSource, new Boolean(isSearchLocalData)}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("keyword", strKeywords);
            jsonParam.put("curPage", curPage);
            jsonParam.put("count", count);
            jsonParam.put("dept", "");
            jsonParam.put("extSource", extSource);
            jsonParam.put("from", "welink.calendar");
            jsonParam.put("isSearchLocalData", isSearchLocalData);

        } catch (JSONException e) {
            CalendarLogger.logException("Calendar throw exception:", e);
        }

        return Base64.encodeToString(jsonParam.toString().getBytes(), Base64.NO_WRAP);
    }

    /**
     * An empty or null list gives an empty string. Otherwise each attendee goes through toJson
     * into one array, which is escaped the same way as the single-person variant.
     */
    public static String toJsonString(List<PersonBD> attendees) throws JSONException {
        RedirectProxy.Result redirect = RedirectProxy.redirect("toJsonString(java.util.List)", new Object[]{attendees}, null, RedirectController.com_huawei_welink_calendar_util_bundle_BundleUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        if (attendees == null || attendees.isEmpty()) {
            return "";
        }

        JSONArray jsonArray = new JSONArray();
        for (PersonBD attendee : attendees) {
            jsonArray.put(toJson(attendee));
        }
        return Uri.encode(jsonArray.toString(), StandardCharsets.UTF_8.name());
    }

    /**
     * Receives search results from getNewCallback. onSearchSuccess gets the converted contacts and
     * the page that was requested; onSearchFail is called on a service failure or when the request
     * could not be built.
     */
    public interface ContactSearchCallback {
        void onSearchSuccess(List<ContactBD> contacts, int mCurPage);
        void onSearchFail();
    }


}
