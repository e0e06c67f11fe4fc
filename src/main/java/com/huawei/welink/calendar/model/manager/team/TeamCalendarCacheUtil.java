/*
 * Keeps a per-user JSON file that lists team calendars, and merges fresh lists into it. When the
 * class loads, the static block works out the team cache directory under the base path and creates
 * it; buildTeamFileName then puts AddTeamList.json in a folder named by the current user id. Reads
 * go through getFileTeamList, which parses the file back into objects, and writes go through
 * saveAddTeamCalendarList. Both updateLocalTeamList overloads copy isSelect flags from an older
 * list onto a newer one, then save the newer one over the file. Each method except initCachePaths
 * first offers its call to RedirectProxy and returns the proxy's result instead when isSupport is
 * set.
 */
package com.huawei.welink.calendar.model.manager.team;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.utility.FileHelper;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.util.file.FileUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团队日历缓存工具类
 *
 */
public class TeamCalendarCacheUtil {

    /**
     * 团队日历缓存目录
     */
    private static String teamCacheDir = null;

    /**
     * 构建当前用户的团队日历缓存文件名
     */
    private static String buildTeamFileName () {
        RedirectProxy.Result result = RedirectProxy.redirect("buildTeamFileName()", new Object[0], null, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamCalendarCacheUtil$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The user id becomes its own folder, so each account reads and writes a separate file.
        // Example: teamCacheDir "/base/calendar/team" and user id "u1" give
        // "/base/calendar/team/u1/AddTeamList.json".
        String userId = AccountUtil.getUserId();
        String teamListJsonDir = String.format("%s%s%s%s", teamCacheDir, File.separator
                , userId, File.separator);
        return String.format("%sAddTeamList.json", teamListJsonDir);
    }

    static {
        // Runs once, when the class is first used, so the directories are set up before any save
        // or load, unless the proxy reports isSupport.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamCalendarCacheUtil$PatchRedirect).isSupport) {
            initCachePaths();
        }
    }

    /**
     * 获取日历缓存根目录名
     */
    private static String getCacheRootDirName () {
        RedirectProxy.Result result = RedirectProxy.redirect("getCacheRootDirName()", new Object[0], null, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamCalendarCacheUtil$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return "calendar";
    }

    /**
     * 获取日历缓存根目录路径
     */
    private static String getCacheRootDirPath () {
        RedirectProxy.Result result = RedirectProxy.redirect("getCacheRootDirPath()", new Object[0], null, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamCalendarCacheUtil$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Joins the base directory from FileHelper with the fixed root name, e.g. base "/base"
        // gives "/base/calendar"; getTeamCacheRootDirPath adds "team" beneath it.
        return String.format("%s%s%s", FileHelper.getBaseDirPath()
                , File.separator, getCacheRootDirName());
    }

    /**
     * 获取团队日历缓存目录路径
     */
    private static String getTeamCacheRootDirPath () {
        RedirectProxy.Result result = RedirectProxy.redirect("getTeamCacheRootDirPath()", new Object[0], null, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamCalendarCacheUtil$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return String.format("%s%s%s", getCacheRootDirPath(), File.separator
                , "team");
    }

    /**
     * 初始化缓存路径并创建目录
     */
    private static void initCachePaths() {
        teamCacheDir = getTeamCacheRootDirPath();
        // The parent calendar directory is created before the team directory nested inside it.
        FileUtil.createDir(getCacheRootDirPath());
        FileUtil.createDir(teamCacheDir);
    }

    /**
     * 保存协同日历列表到本地文件
     */
    public static void saveLocalTeamList(List<ResponseAddTeamCalendarData> data) {
        if (RedirectProxy.redirect("saveLocalTeamList(java.util.List)", new Object[]{data}, null, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamCalendarCacheUtil$PatchRedirect).isSupport) {
            return;
        }
        String teamFileName = buildTeamFileName();
        // saveAddTeamCalendarList runs while this message is built, so the write happens even when
        // debug output is not shown; data.size() is also read here, so data must not be null.
        String resultInfo = String.format("saveLocalTeamList() 缓存数据 isOK = %s, size = %s, filename = %s", saveAddTeamCalendarList(data, teamFileName), data.size(), teamFileName);
        CalendarLogger.debug("TeamCalendarCacheUtil", resultInfo);
    }

    /**
     * 读取用户目录下的协同日历列表
     */
    public static List<ResponseAddTeamCalendarData> getLocalTeamCalendarList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLocalTeamCalendarList()", new Object[0], null, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamCalendarCacheUtil$PatchRedirect);
        if (result.isSupport) {
            return (List<ResponseAddTeamCalendarData>) result.result;
        }
        String teamFileName = buildTeamFileName();
        List<ResponseAddTeamCalendarData> responseAddTeamCalendarData = getFileTeamList(teamFileName);
        // Only the file path is logged, not the list contents.
        CalendarLogger.info("TeamCalendarCacheUtil", String.format(Locale.ROOT, "%s %s=%s, %s", "getLocalTeamCalendarList", "teamFileName", teamFileName, "log_country_code"));
        return responseAddTeamCalendarData;
    }

    /**
     * 文件解析团队日历
     */
    private static List<ResponseAddTeamCalendarData> getFileTeamList (String filename) {
        RedirectProxy.Result result = RedirectProxy.redirect("getFileTeamList(java.lang.String)", new Object[]{filename}, null, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamCalendarCacheUtil$PatchRedirect);
        if (result.isSupport) {
            return (List<ResponseAddTeamCalendarData>) result.result;
        }
        List<ResponseAddTeamCalendarData> responseAddTeamCalendarList = new ArrayList<>();
        try {
            File fileTeam = new File(filename);
            // A missing file is not an error: callers get an empty list until something has been
            // saved for this user.
            if (fileTeam.exists()) {
                //读取缓存
                String json = FileHelper.readFileToString(filename);
                // The file must hold a JSON array of objects; each element is turned back into a
                // ResponseAddTeamCalendarData by Gson, in file order.
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    responseAddTeamCalendarList.add(new Gson().fromJson(jsonObject.toString(), ResponseAddTeamCalendarData.class));
                }
            }
        } catch (Exception e) {
            // Any read or parse failure is logged and swallowed, and the list is returned with
            // whatever items were parsed before the failure, possibly none.
            CalendarLogger.error("TeamCalendarCacheUtil", "getFileTeamList() 读取缓存数据异常信息" + e);
        }
        return responseAddTeamCalendarList;
    }

    /**
     * 保存团队日历数据到文件
     */
    private static boolean saveAddTeamCalendarList (List<ResponseAddTeamCalendarData> data, String filename) {
        RedirectProxy.Result result = RedirectProxy.redirect("saveAddTeamCalendarList(java.util.List,java.lang.String)", new Object[]{data, filename}, null, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamCalendarCacheUtil$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        // A null list or an empty file name writes nothing and reports false.
        if (data != null && !TextUtils.isEmpty(filename)) {
            // The Gson output is reparsed into an org.json JSONArray because
            // FileUtil.saveJsonArray takes that type; on a parse error only a log entry is made
            // and jsonArray is still passed on as null.
            String jsonResult = new Gson().toJson(data);
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(jsonResult);
            } catch (JSONException e) {
                CalendarLogger.error("TeamCalendarCacheUtil", "异常信息" + e);
            }
            boolean isOK = FileUtil.saveJsonArray(jsonArray, filename);
            return isOK;
        }

        return false;
    }

    /**
     * 协同日历列表根据网络请求更新
     */
    public static void updateLocalTeamList(List<ResponseAddTeamCalendarData> teamList) {
        if (RedirectProxy.redirect("updateLocalTeamList(java.util.List)", new Object[]{teamList}, null, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamCalendarCacheUtil$PatchRedirect).isSupport) {
            return;
        }
        // The cached file is read first, so isSelect values stored earlier are copied onto
        // matching entries of the fresh list. Matching uses the element type's equals through
        // contains and indexOf, and teamList must not be null. Example: cache [A(isSelect=true)],
        // network [A(false), B(false)] saves [A(true), B(false)]; cached entries that are not in
        // teamList are dropped, because only teamList is saved.
        List<ResponseAddTeamCalendarData> listCache = getLocalTeamCalendarList();
        for (ResponseAddTeamCalendarData teamData : teamList) {
            if (listCache.contains(teamData)) {
                // indexOf returns the first equal element, so if the cache holds duplicates, the
                // flag comes from the earliest one.
                teamData.isSelect = listCache.get(listCache.indexOf(teamData)).isSelect;
            }
        }

        CalendarLogger.info("TeamCalendarCacheUtil", String.format(Locale.ROOT, "%s %s: %s, %s", "网络请求更新数据updateLocalTeamList", "log_team_list"
                , teamList.size(), "log_country_code"));
        saveLocalTeamList(teamList);

    }

    /**
     * 协同日历列表根据日历来源更新
     */
    public static void updateLocalTeamList(List<ResponseAddTeamCalendarData> daoList, List<ResponseAddTeamCalendarData> fileList) {
        if (RedirectProxy.redirect("updateLocalTeamList(java.util.List,java.util.List)", new Object[]{daoList, fileList}, null, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamCalendarCacheUtil$PatchRedirect).isSupport) {
            return;
        }
        // Same merge as the one-argument overload, but the older list comes from the caller
        // instead of the file: daoList entries take isSelect from equal entries in fileList, and
        // daoList alone is saved, replacing the file.
        for (ResponseAddTeamCalendarData fromDao : daoList) {
            if (fileList.contains(fromDao)) {
                fromDao.isSelect = fileList.get(fileList.indexOf(fromDao)).isSelect;
            }
        }
        CalendarLogger.info("TeamCalendarCacheUtil", String.format(Locale.ROOT, "%s %s: %s, %s", "日历来源更新数据updateLocalTeamList", "log_team_list", daoList.size(), "log_country_code"));
        saveLocalTeamList(daoList);

    }
}
