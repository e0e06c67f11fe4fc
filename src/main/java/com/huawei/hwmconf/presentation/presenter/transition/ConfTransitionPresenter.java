/*
 * Holds the shared state for moving between a main conference and its breakout rooms, and keeps
 * the view, a destroyed flag, a tip name and an answer-ask-help flag for subclasses to use. The
 * audio route current at construction is saved and compared again later by restoreAudioRoute, so a
 * subclass should build this presenter before the switch starts. In this class the lifecycle and
 * transition methods only log; subclasses override them.
 */
package com.huawei.hwmconf.presentation.presenter.transition;

import com.huawei.hwmconf.presentation.presenter.Presenter;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwrouter.audiorouter.HWAudioManager;

public class ConfTransitionPresenter implements Presenter {
    private static String TAG = ConfTransitionPresenter.class.getSimpleName();
    String uiTipName;
    boolean destroyed;
    IConfTransitionView transitionView;
    /**
     * Audio route read from the SDK at construction, used later as the route to go back to.
     */
    AudioRouteType preAudioRouteType;
    boolean byAnswerAskHelp;

    ConfTransitionPresenter(IConfTransitionView transitionView) {
        this.transitionView = transitionView;
        preAudioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
    }

    @Override
    public void onResume() {
        HCLog.debug(TAG, "onResume");
    }

    @Override
    public void onPause() {
        HCLog.debug(TAG, "onPause");
    }

    @Override
    public void onStop() {
        HCLog.debug(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        // Subclasses read this to skip view updates that arrive after teardown.
        destroyed = true;
    }

    public void enterOtherBreakoutConf(String confId) {
        HCLog.debug(TAG, "enterOtherBreakoutConf");
    }

    public void enterBreakoutConf(String confId) {
        HCLog.debug(TAG, "enterBreakoutConf");
    }

    public void backToMainConf() {
        HCLog.debug(TAG, "backToMainConf");
    }

    public void setByAnswerAskHelp(boolean byAnswerAskHelp) {
        this.byAnswerAskHelp = byAnswerAskHelp;
    }

    public void setUiTipName(String uiTipName) {
        this.uiTipName = uiTipName;
    }

    /**
     * Acts only when the route has changed since construction. It then asks HWAudioManager to
     * change the router, so calling it again with an unchanged route does nothing.
     */
    public void restoreAudioRoute() {
        if (preAudioRouteType != NativeSDK.getDeviceMgrApi().getAudioRoute()) {
            HWAudioManager.getInstance().changeAudioRouter();
            HCLog.info(TAG, "restoreAudioRoute");
        }
    }
}
