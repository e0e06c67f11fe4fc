/*
 * Implements the UI hook listener to turn page and click hooks into UT records through the
 * IUTHandle given to the constructor. Page start times are kept per page name, so a later close
 * can report how long the page was open. Clicks are reported with a shortened page name and with
 * the view name stripped of hwmconf_. Receiver register and unregister hooks are only logged.
 */
package com.huawei.cloudlink.applicationdi;

import android.text.TextUtils;

import com.huawei.cloudlink.openapi.R;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.depency.IUTHandle;
import com.huawei.hwmfoundation.hook.uihook.UiHookListener;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Java implementation of UT
 *
 */
public class UiHookTracker implements UiHookListener {

    private static final String TAG = "l";
    /**
     * Resource entry names of views whose plain clicks onViewClick does not report. The set is
     * built when the class loads, so Utils.getApp() must already return the application by then.
     */
    private static final Set<String> ignoredViewNames = new HashSet<String>() {
        {
            add(Utils.getApp().getResources().getResourceEntryName(R.id.hwmconf_inmeeting_video_btn));
            add(Utils.getApp().getResources().getResourceEntryName(R.id.hwmconf_inmeeting_speaker_btn));
            add(Utils.getApp().getResources().getResourceEntryName(R.id.hwmconf_inmeeting_mic_btn));
            add(Utils.getApp().getResources().getResourceEntryName(R.id.hwmconf_participant_item_mute_unmute));
            add(Utils.getApp().getResources().getResourceEntryName(R.id.btn_speaker));
            add(Utils.getApp().getResources().getResourceEntryName(R.id.hwmconf_subtitle_btn));
        }
    };

    /**
     * Start time in milliseconds per page name, added by onPageStart and removed by onPageClose; a
     * second start of the same page before a close overwrites the earlier time.
     */
    private Map<String, Long> pageStartTimes = new HashMap<>();

    private IUTHandle utHandle;

    /**
     * constructor
     * @param utHandle IUTHandle
     */
    public UiHookTracker(IUTHandle utHandle) {
        this.utHandle = utHandle;
    }

    /**
     * page name
     * @param fullName packageName
     * @return   page name
     */
    private String simplifyPageName(String fullName) {
        // Returns the text after the last dot, e.g. "com.a.MainActivity" gives "MainActivity";
        // null or empty input gives "", and a name without a dot is returned unchanged. The length
        // check covers input such as ".", where split yields an empty array and the name is kept
        // as is.
        String ret = fullName;
        try {
            if (TextUtils.isEmpty(fullName)) {
                ret = "";
            } else if (fullName.contains(".")) {
                String[] strs = fullName.split("\\.");
                if (strs.length > 0) {
                    ret = strs[strs.length - 1];
                }
            }
        } catch (Exception e) {
            HCLog.error(TAG, " buildPageName failed: " + e.toString());
        }
        return ret;
    }

    @Override
    public void onPageClose(String pageName) {
        if (pageStartTimes == null) {
            return;
        }
        // A close with no recorded start, such as a second close of the same page, reports
        // nothing.
        if (pageStartTimes.get(pageName) == null) {
            return;
        }
        // The third value is the open duration in milliseconds, e.g. a page started at 1000 and
        // closed at 4500 reports "3500".
        utHandle.addUTUiPageStatus("ut_event_common_page_close", pageName,
            Long.toString(System.currentTimeMillis() - pageStartTimes.get(pageName)), null);
        pageStartTimes.remove(pageName);
        HCLog.info("UT_ui", "onPageClose: " + pageName);
    }

    @Override
    public void onPageStart(String pageName) {
        pageStartTimes.put(pageName, System.currentTimeMillis());
        String from = HCActivityManager.getInstance().getLastPausedActivity();
        utHandle.addUTUiPageStatus("ut_event_common_page_start", pageName, from, null);
        HCLog.info("UT_ui", "onPageStart: " + pageName + ", onPageStartFrom: " + from);
    }

    @Override
    public void onReceiverRegister(String receiverHost, String receiver) {
        HCLog.info("UT_ui", "onReceiverRegister receiver: " + receiver + ", receiverHost: " + receiverHost);
    }

    @Override
    public void onReceiverUnregister(String receiverHost, String receiver) {
        HCLog.info("UT_ui", "onReceiverUnregister receiver: " + receiver + ", receiverHost: " + receiverHost);
    }

    @Override
    public void onStatusViewClick(String pageName, String viewName, String status) {
        if (!TextUtils.isEmpty(pageName) && !TextUtils.isEmpty(viewName)) {
            String page = simplifyPageName(pageName);
            // replace removes every occurrence, e.g. "hwmconf_mic_btn" becomes "mic_btn".
            String control = viewName.replace("hwmconf_", "");
            try {
                // Status is encoded as 1 only for the exact string "true"; any other value, such
                // as "TRUE" or "false", gives 0.
                utHandle.addUTUiUserClick(page, control,
                        new JSONObject().put("status", status.equals("true") ? 1 : 0));
                HCLog.info("UT_ui", "userClick: " + page + "-" + control + "-" + status);
            } catch (JSONException e) {
                HCLog.error("UT_ui", "addUTUiUserClick failed ");
            }
        }
    }

    @Override
    public void onViewClick(String pageName, String viewName) {
        if (TextUtils.isEmpty(viewName) || TextUtils.isEmpty(pageName)) {
            return;
        }
        // Ignored views are logged under their full names but never sent to the UT handle;
        // onStatusViewClick does not consult this set.
        if (ignoredViewNames.contains(viewName)) {
            HCLog.info("UT_ui", "userClick: " + pageName + "-" + viewName);
            return;
        }
        String control = viewName.replace("hwmconf_", "");
        String page = simplifyPageName(pageName);
        utHandle.addUTUiUserClick(page, control, null);
        HCLog.info("UT_ui", "userClick: " + page + "-" + control);
    }
}
