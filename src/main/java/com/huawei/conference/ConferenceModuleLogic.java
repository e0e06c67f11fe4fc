package com.huawei.conference;

import com.huawei.hwmsdk.common.AudioRouteHelper;

/**
 * The conference module's meeting controls.
 */
public final class ConferenceModuleLogic {
    private ConferenceModuleLogic() {
    }

    /**
     * Puts the meeting's sound on the route the user chose (an AudioRouteType value, such as 1 for the
     * loudspeaker); the option says how it was chosen.
     */
    public static void changeAudioRouter2(int route, int option) {
        if (AudioRouteHelper.getAudioRoute().getValue() != route) {
            LogUI.info("ConferenceModuleLogic", "audio route to " + route + ", option " + option);
            AudioRouteHelper.changeAudioRouter();
        }
    }
}
