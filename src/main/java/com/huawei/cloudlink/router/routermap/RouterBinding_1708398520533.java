/*
 * Supplies another fixed slice of the router table: bind returns a new HashMap from cloudlink conf
 * action URIs to activity class names for booking, creating, editing, joining and viewing
 * meetings. Its nine keys differ from those of the other binding, so if the two maps were merged,
 * no entry would overwrite another.
 */
package com.huawei.cloudlink.router.routermap;

import java.util.HashMap;

/**
 * Binds router keys to activity names.
 **/
public class RouterBinding_1708398520533 {
    /**
     * Stateless; any number of instances behave the same.
     */
    public RouterBinding_1708398520533() {
    }

    /***
     * path: cloudlink://hwmeeting/conf?action=anonymousjoinconf
     * activity: com.huawei.hwmconf.presentation.view.activity.AnonymousJoinConfActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=editconf
     * activity: com.huawei.hwmconf.presentation.view.activity.EditConfActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=createconf
     * activity: com.huawei.hwmconf.presentation.view.activity.CreateConfActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=inviteMaxHub
     * activity: com.huawei.hwmconf.presentation.view.activity.InviteMaxHubActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=joinpairconf
     * activity: com.huawei.hwmconf.presentation.view.activity.JoinPairConfActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=joinconf
     * activity: com.huawei.hwmconf.presentation.view.activity.JoinConfActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=confqr
     * activity: com.huawei.hwmconf.presentation.view.activity.QRCodeActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=bookconf
     * activity: com.huawei.hwmconf.presentation.view.activity.BookConfActivity
     */
    /***
     * path: cloudlink://hwmeeting/conf?action=confdetail
     * activity: com.huawei.hwmconf.presentation.view.activity.ConfDetailActivity
     */
    public HashMap bind() {
        // Raw HashMap of String to String, built fresh on each call so the caller owns its copy.
        HashMap map = new HashMap();
        map.put("cloudlink://hwmeeting/conf?action=anonymousjoinconf", "com.huawei.hwmconf.presentation.view.activity.AnonymousJoinConfActivity");
        map.put("cloudlink://hwmeeting/conf?action=editconf", "com.huawei.hwmconf.presentation.view.activity.EditConfActivity");
        map.put("cloudlink://hwmeeting/conf?action=createconf", "com.huawei.hwmconf.presentation.view.activity.CreateConfActivity");
        // Mixed-case action value, so lookups must use this exact casing.
        map.put("cloudlink://hwmeeting/conf?action=inviteMaxHub", "com.huawei.hwmconf.presentation.view.activity.InviteMaxHubActivity");
        map.put("cloudlink://hwmeeting/conf?action=joinpairconf", "com.huawei.hwmconf.presentation.view.activity.JoinPairConfActivity");
        // joinconf and joinpairconf are separate keys; matching is on the whole string, not a
        // prefix.
        map.put("cloudlink://hwmeeting/conf?action=joinconf", "com.huawei.hwmconf.presentation.view.activity.JoinConfActivity");
        map.put("cloudlink://hwmeeting/conf?action=confqr", "com.huawei.hwmconf.presentation.view.activity.QRCodeActivity");
        map.put("cloudlink://hwmeeting/conf?action=bookconf", "com.huawei.hwmconf.presentation.view.activity.BookConfActivity");
        map.put("cloudlink://hwmeeting/conf?action=confdetail", "com.huawei.hwmconf.presentation.view.activity.ConfDetailActivity");
        // Nine entries.
        return map;
    }
}
