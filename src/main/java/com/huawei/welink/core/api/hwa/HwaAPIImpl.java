/*
 * Default HwaAPI that passes each click report, with its extra keys string or map if any, to the
 * matching static StatEventReporter overload. Each overload offers its full signature and
 * arguments to RedirectProxy first. When the result reports isSupport, it returns without
 * reporting. No state is kept here.
 */
package com.huawei.welink.core.api.hwa;

import com.huawei.it.w3m.core.hwa.StatEvent;
import com.huawei.it.w3m.core.hwa.StatEventReporter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.Map;

public class HwaAPIImpl implements HwaAPI {

    public HwaAPIImpl() {
        // The redirect result is unused, so construction never short-circuits.
        RedirectProxy.redirect("HwaAPIImpl()", new Object[0], this, RedirectController.com_huawei_welink_core_api_hwa_HwaAPIImpl$PatchRedirect);
    }

    @Override
    public void statEventClickReport(StatEvent statEvent) {
        RedirectProxy.Result result = RedirectProxy.redirect("statEventClickReport(com.huawei.it.w3m.core.hwa.StatEvent)", new Object[]{statEvent}, this, RedirectController.com_huawei_welink_core_api_hwa_HwaAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        StatEventReporter.statEventClickReport(statEvent);
    }

    @Override
    public void statEventClickReport(StatEvent statEvent, String keys) {
        // The signature string names each parameter type, which keeps the three overloads distinct
        // for the redirect.
        RedirectProxy.Result result = RedirectProxy.redirect("statEventClickReport(com.huawei.it.w3m.core.hwa.StatEvent,java.lang.String)", new Object[]{statEvent, keys}, this, RedirectController.com_huawei_welink_core_api_hwa_HwaAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        StatEventReporter.statEventClickReport(statEvent, keys);
    }

    @Override
    public void statEventClickReport(StatEvent statEvent, Map<String, String> map) {
        // The signature uses the raw java.util.Map type, since generic type arguments are erased.
        RedirectProxy.Result result = RedirectProxy.redirect("statEventClickReport(com.huawei.it.w3m.core.hwa.StatEvent,java.util.Map)", new Object[]{statEvent, map}, this, RedirectController.com_huawei_welink_core_api_hwa_HwaAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        StatEventReporter.statEventClickReport(statEvent, map);
    }

}
