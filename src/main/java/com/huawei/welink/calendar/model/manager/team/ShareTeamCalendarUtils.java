/*
 * Builds a JSON card that describes a team calendar and shares it to the IM app through
 * ShareManager. shareTeam is the entry point: it calls getJsonObject, which fills separate button,
 * subtitle, title and theme objects through the structure helpers and then nests them under
 * cardInfo with structureCardInfo. The groupId and categoryId given to the constructor feed
 * getShareUrl, whose link is used both by the card itself and by its single button. Every method
 * first calls RedirectProxy.redirect and, when the result reports isSupport, returns that result
 * (or nothing) instead of running its own body.
 */
package com.huawei.welink.calendar.model.manager.team;

import android.content.Context;
import android.os.Bundle;

import com.huawei.it.w3m.appmanager.model.ShareData;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.share.manager.ShareManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：分享团队日历工具类
 * <p>
 */
public class ShareTeamCalendarUtils {
    /**
     * Used only to build the link in getShareUrl, and set once in the constructor, as is
     * categoryId.
     */
    private String groupId;
    private String categoryId;
    /**
     * Kept so that shareTeam can pass it to ShareManager.share when the card is sent.
     */
    private Context context;

    /**
     * Construction method.
     *
     * @param context    context
     * @param groupId    Team calendar ID.
     * @param categoryId Team calendar category ID.
     */
    public ShareTeamCalendarUtils(Context context, String groupId, String categoryId) {
        // When the redirect reports isSupport, the constructor returns before it assigns any
        // field.
        if (RedirectProxy.redirect("ShareTeamCalendarUtils(android.content.Context,java.lang.String,java.lang.String)", new Object[]{context, groupId, categoryId}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_ShareTeamCalendarUtils$PatchRedirect).isSupport) {
            return;
        }
        this.groupId = groupId;
        this.categoryId = categoryId;
        this.context = context;
    }

    /**
     * Assembles the whole card as {cardType: 101, cardInfo: {...}}. If any put throws
     * JSONException, the exception is logged and null is returned, and shareTeam treats null as a
     * failure.
     */
    private JSONObject getJsonObject(String teamCreator_ZH, String teamCreator_EN, String teamTitle, String teamDes) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getJsonObject(java.lang.String,java.lang.String,java.lang.String,java.lang.String)", new Object[]{teamCreator_ZH, teamCreator_EN, teamTitle, teamDes}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_ShareTeamCalendarUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (JSONObject) redirect.result;
        }
        JSONObject jsonObjectCard = new JSONObject();

        JSONObject cardInfo = new JSONObject();
        JSONObject title = new JSONObject();
        JSONObject subTitles = new JSONObject();
        JSONArray subTitleItems = new JSONArray();
        JSONArray buttons = new JSONArray();

        JSONObject theme = new JSONObject();
        try {
            // Each helper fills the object it is given in place. structureCardInfo then nests
            // those same title, subTitles, buttons and theme objects under cardInfo.
            structureButton(buttons);
            structureSubTitles(subTitles, subTitleItems, teamCreator_ZH, teamCreator_EN, teamDes);
            structureTitle(title, teamTitle);
            structureTheme(theme);
            structureCardInfo(cardInfo, title, subTitles, buttons, theme);

            jsonObjectCard.put("cardType", 101);
            jsonObjectCard.put("cardInfo", cardInfo);
            return jsonObjectCard;
        } catch (JSONException e) {
            CalendarLogger.exception("ShareTeamCalendarUtils", e);
        }
        return null;
    }

    private String getShareUrl() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getShareUrl()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_ShareTeamCalendarUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        // The ids are concatenated as given and identity is always empty. For example, groupId g1
        // and categoryId c2 give a query of groupId=g1&categoryId=c2&identity=&from=welink.im.
        return "ui://welink.calendar/teamCalendar?groupId=" + groupId + "&categoryId=" + categoryId + "&identity=" + "&from=welink.im";
    }

    /**
     * Appends exactly one button with a bilingual View details label. Its iOS, Android and PC URIs
     * all hold the same link from getShareUrl.
     */
    private void structureButton(JSONArray buttons) throws JSONException {
        if (RedirectProxy.redirect("structureButton(org.json.JSONArray)", new Object[]{buttons}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_ShareTeamCalendarUtils$PatchRedirect).isSupport) {
            return;
        }
        JSONObject button = new JSONObject();
        button.put("style", "3");
        button.put("contentZH", "查看详情");
        button.put("contentEN", "View details");
        button.put("iOSUri", getShareUrl());
        button.put("androidUri", getShareUrl());
        button.put("PCUri", getShareUrl());
        buttons.put(button);
    }

    private void structureCardInfo(JSONObject cardInfo, JSONObject title, JSONObject subTitles,
                                   JSONArray buttons, JSONObject theme) throws JSONException {
        if (RedirectProxy.redirect("structureCardInfo(org.json.JSONObject,org.json.JSONObject,org.json.JSONObject,org.json.JSONArray,org.json.JSONObject)", new Object[]{cardInfo, title, subTitles, buttons, theme}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_ShareTeamCalendarUtils$PatchRedirect).isSupport) {
            return;
        }
        // isPCDisplay is the string "1", not a number. The card body carries the same three
        // platform URIs as the button, so the card and the button lead to one target.
        cardInfo.put("isPCDisplay", "1");

        cardInfo.put("androidUri", getShareUrl());
        cardInfo.put("iOSUri", getShareUrl());
        cardInfo.put("PCUri", getShareUrl());

        cardInfo.put("theme", theme);
        cardInfo.put("title", title);
        cardInfo.put("subTitles", subTitles);
        cardInfo.put("buttons", buttons);
    }

    /**
     * Adds two label and content rows in a fixed order: the creator first, then the description.
     * The creator row takes separate Chinese and English names, while the description row reuses
     * teamDes for both languages.
     */
    private void structureSubTitles(JSONObject subTitles, JSONArray subTitleItems, String teamCreator_ZH, String teamCreator_EN, String teamDes) throws JSONException {
        if (RedirectProxy.redirect("structureSubTitles(org.json.JSONObject,org.json.JSONArray,java.lang.String,java.lang.String,java.lang.String)", new Object[]{subTitles, subTitleItems, teamCreator_ZH, teamCreator_EN, teamDes}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_ShareTeamCalendarUtils$PatchRedirect).isSupport) {
            return;
        }
        // 创建者
        JSONObject description = new JSONObject();
        description.put("titleZH", "创建者:");
        description.put("titleEN", "Creator:");
        description.put("contentZH", teamCreator_ZH);
        description.put("contentEN", teamCreator_EN);
        subTitleItems.put(description);
        // 描述
        JSONObject calendarDescription = new JSONObject();
        calendarDescription.put("titleZH", "描述:");
        calendarDescription.put("titleEN", "DES:");
        calendarDescription.put("contentZH", teamDes);
        calendarDescription.put("contentEN", teamDes);
        subTitleItems.put(calendarDescription);

        // subTitleItems is the array that getJsonObject creates; here it is stored under the items
        // key of subTitles.
        subTitles.put("items", subTitleItems);
    }

    private void structureTheme(JSONObject theme) throws JSONException {
        if (RedirectProxy.redirect("structureTheme(org.json.JSONObject)", new Object[]{theme}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_ShareTeamCalendarUtils$PatchRedirect).isSupport) {
            return;
        }
        // A fixed bilingual label that marks the card as a team calendar, with color given as the
        // string "0".
        theme.put("contentZH", "团队日历");
        theme.put("contentEN", "Team calendar");
        theme.put("color", "0");
    }

    private void structureTitle(JSONObject title, String teamTitle) throws JSONException {
        if (RedirectProxy.redirect("structureTitle(org.json.JSONObject,java.lang.String)", new Object[]{title, teamTitle}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_ShareTeamCalendarUtils$PatchRedirect).isSupport) {
            return;
        }
        // There is no separate English title, so teamTitle fills both language slots.
        title.put("contentZH", teamTitle);
        title.put("contentEN", teamTitle);
    }

    /**
     * 分享团队日历.
     *
     * @param teamCreator_ZH 中文创建者
     * @param teamCreator_EN 英文创建者
     * @param teamTitle      标题
     * @param teamDes        描述.
     */
    public void shareTeam(String teamCreator_ZH, String teamCreator_EN, String teamTitle, String teamDes) {
        // Shares the card built from the four texts. If building fails, the method only logs a
        // warning: nothing is shared, and the caller gets no return value or exception.
        if (RedirectProxy.redirect("shareTeam(java.lang.String,java.lang.String,java.lang.String,java.lang.String)", new Object[]{teamCreator_ZH, teamCreator_EN, teamTitle, teamDes}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_ShareTeamCalendarUtils$PatchRedirect).isSupport) {
            return;
        }
        JSONObject jsonObjectCard = getJsonObject(teamCreator_ZH, teamCreator_EN, teamTitle, teamDes);
        if (jsonObjectCard == null) {
            CalendarLogger.warn("ShareTeamCalendarUtils", "Create multi-options-card fail.");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("to", "IM");
            bundle.putString("shareFrom", "Calendar");
            // The card travels as its JSON string under the content key, next to the routing keys
            // to and shareFrom.
            bundle.putString("content", jsonObjectCard.toString());
            ShareData shareData = new ShareData();
            shareData.setBundle(bundle);
            // 向IM分享卡片
            shareData.setTargetApps(new String[]{"welink.im"});
            shareData.setShareType("multi-options-card");
            // Both trailing arguments are passed as null.
            ShareManager.getInstance().share(context, shareData, null, null);
        }
    }

}
