/*
 * Supplies one fixed slice of the router table: bind returns a new HashMap from router paths to
 * fully qualified activity class names. Keys are cloudlink URIs, either conf with an action query
 * parameter or a bare path such as cameradirection or networkdetection. The values are in the form
 * Class.forName expects. The in-meeting key is the same string that the screen-share notification
 * resolves to build its tap intent.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

/**
 * Binds router keys to activity names.
 **/
public class RouterBinding_1708355019529 {
    /**
     * Holds no state; every call to bind builds its own map.
     */
    public RouterBinding_1708355019529() {
    }

    /***
     * path: cloudlink://hwmeeting/conf?action=confparticipant
     * activity: com.huawei.hwmconf.presentation.view.activity.ParticipantActivity
     */
    /***
     * path: cloudlink://hwmeeting/cameradirection
     * activity: com.huawei.hwmconf.presentation.view.activity.CameraDirectionActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=inmeeting
     * activity: com.huawei.hwmconf.presentation.view.activity.InMeetingActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=phoneverifyinput
     * activity: com.huawei.hwmconf.presentation.view.activity.PhoneVerifyInputActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=subtitlesRecord
     * activity: com.huawei.hwmconf.presentation.view.activity.SubtitlesRecordActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=transferchairparticipant
     * activity: com.huawei.hwmconf.presentation.view.activity.TransferChairParticipantActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=virtualbg
     * activity: com.huawei.hwmconf.presentation.view.activity.VirtualBackgroundActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=languagechannel
     * activity: com.huawei.hwmconf.presentation.view.activity.LanguageChannelActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=phoneverification
     * activity: com.huawei.hwmconf.presentation.view.activity.PhoneVerificationActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=webinarconfparticipant
     * activity: com.huawei.hwmconf.presentation.view.activity.WebinarParticipantActivity
     */
    /***
     * path: cloudlink://hwmeeting/networkdetection
     * activity: com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=confmsg
     * activity: com.huawei.hwmchat.view.activity.ConfMsgActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=confsetting
     * activity: com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity
     */
    public HashMap bind() {
        // Raw HashMap whose keys and values are all String; callers get no type checking and must
        // cast. Because the map is new on each call, a caller can modify its copy without
        // affecting anyone else.
        HashMap map = new HashMap();
        // HashMap matches with String.equals, so confparticipant and webinarconfparticipant are
        // distinct keys and neither answers for the other.
        map.put("cloudlink://hwmeeting/conf?action=confparticipant", "com.huawei.hwmconf.presentation.view.activity.ParticipantActivity");
        map.put("cloudlink://hwmeeting/cameradirection", "com.huawei.hwmconf.presentation.view.activity.CameraDirectionActivity");
        // This is the in-meeting entry; a lookup of exactly this path yields InMeetingActivity's
        // class name.
        map.put("cloudlink://hwmeeting/conf?action=inmeeting", "com.huawei.hwmconf.presentation.view.activity.InMeetingActivity");
        map.put("cloudlink://hwmeeting/conf?action=phoneverifyinput", "com.huawei.hwmconf.presentation.view.activity.PhoneVerifyInputActivity");
        // The action value is mixed case, so a lookup with any other casing misses.
        map.put("cloudlink://hwmeeting/conf?action=subtitlesRecord", "com.huawei.hwmconf.presentation.view.activity.SubtitlesRecordActivity");
        map.put("cloudlink://hwmeeting/conf?action=transferchairparticipant", "com.huawei.hwmconf.presentation.view.activity.TransferChairParticipantActivity");
        map.put("cloudlink://hwmeeting/conf?action=virtualbg", "com.huawei.hwmconf.presentation.view.activity.VirtualBackgroundActivity");
        map.put("cloudlink://hwmeeting/conf?action=languagechannel", "com.huawei.hwmconf.presentation.view.activity.LanguageChannelActivity");
        map.put("cloudlink://hwmeeting/conf?action=phoneverification", "com.huawei.hwmconf.presentation.view.activity.PhoneVerificationActivity");
        map.put("cloudlink://hwmeeting/conf?action=webinarconfparticipant", "com.huawei.hwmconf.presentation.view.activity.WebinarParticipantActivity");
        map.put("cloudlink://hwmeeting/networkdetection", "com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity");
        // Unlike the other values, this one is in a different package, so a class moved without
        // updating this string fails only when it is loaded.
        map.put("cloudlink://hwmeeting/conf?action=confmsg", "com.huawei.hwmchat.view.activity.ConfMsgActivity");
        map.put("cloudlink://hwmeeting/conf?action=confsetting", "com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity");
        // Thirteen entries with unique keys, so no put overwrites another.
        return map;
    }
}
