/*
 * A FrameLayout that reports every touch to a ScreenShotService and counts finger lifts toward a
 * threshold taken from that service. Until the service's screenshot flag is set, it rewrites down
 * and up events into cancellations, so child views never act on them. Once enough lifts are
 * counted, or a real cancel arrives, the flag is set and later events reach the children
 * unchanged. The service must be supplied with setMonitorScreenTouchService before any touch is
 * dispatched. The hotfixCallSuper__ methods expose the FrameLayout versions of the overridden
 * calls.
 */
package com.huawei.it.w3m.core.mdm.screenshot;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class MyViewGroup extends FrameLayout {

    private ScreenShotService monitorScreenTouchService;
    /**
     * Weighted count of pointer lifts seen while the flag is clear. It is reset to 0 on any event
     * dispatched while the flag is set.
     */
    private int touchCount;

    public MyViewGroup(Context context) {
        super(context);
        if (RedirectProxy.redirect("MyViewGroup(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_MyViewGroup$PatchRedirect).isSupport) {
            return;
        }
        monitorScreenTouchService = null;
        touchCount = 0;
    }

    @Override
    public void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        if (RedirectProxy.redirect("attachViewToParent(android.view.View,int,android.view.ViewGroup$LayoutParams)",
                new Object[]{child, new Integer(index), params}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_MyViewGroup$PatchRedirect).isSupport) {
            return;
        }
        super.attachViewToParent(child, index, params);
    }

    @Override
    public void detachViewFromParent(View child) {
        if (RedirectProxy.redirect("detachViewFromParent(android.view.View)", new Object[]{child}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_MyViewGroup$PatchRedirect).isSupport) {
            return;
        }
        super.detachViewFromParent(child);
    }

    public void setMonitorScreenTouchService(ScreenShotService monitorScreenTouchService) {
        if (RedirectProxy.redirect("setMonitorScreenTouchService(com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService)",
                new Object[]{monitorScreenTouchService}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_MyViewGroup$PatchRedirect).isSupport) {
            return;
        }
        this.monitorScreenTouchService = monitorScreenTouchService;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        RedirectProxy.Result result = RedirectProxy.redirect("dispatchTouchEvent(android.view.MotionEvent)",
                new Object[]{ev}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_MyViewGroup$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Every event is reported to the service before any rewriting below, so the service always
        // sees the real action.
        monitorScreenTouchService.onTouch(ev, getContext());

        // While the flag is set, events pass through untouched and the lift count restarts.
        // Counting resumes only on events dispatched while the flag reads false.
        if (monitorScreenTouchService.getScreenShotFlag()) {
            touchCount = 0;
        } else {

            // A genuine cancel sets the flag at once, independent of the lift count, and is still
            // delivered as a cancel.
            if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
                monitorScreenTouchService.setScreenShotFlag(true);
            }
            // 261/262、517/518 为第二、第三根手指的按下/抬起
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                case 261:
                case 517:
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifts are weighted by finger: the first adds 1, the second 2 and the third
                    // 3. Example: three fingers lifted from last to first give 518 (+3), 262 (+2)
                    // and ACTION_UP (+1), a total of 6.
                    touchCount++;
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    break;
                case 262:
                    touchCount++;
                    touchCount++;
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    break;
                case 518:
                    touchCount++;
                    touchCount++;
                    touchCount++;
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    break;
            }
            // The check runs after the current event is counted and already rewritten. So the
            // event that reaches the threshold is itself still delivered as a cancel, and only
            // later events go through.
            if (touchCount >= monitorScreenTouchService.getMonitorMultiPointer()) {
                monitorScreenTouchService.setScreenShotFlag(true);
            }

        }

        // The possibly rewritten event goes to FrameLayout, so children receive ACTION_CANCEL in
        // place of the blocked downs and ups.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        RedirectProxy.Result result = RedirectProxy.redirect("onTouchEvent(android.view.MotionEvent)",
                new Object[]{ev}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_MyViewGroup$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        monitorScreenTouchService.onTouch(ev, getContext());
        // Returning true claims the gesture, so its remaining events keep arriving at this view
        // even when no child handles them.
        return true;
    }

    /**
     * Calls straight into FrameLayout.attachViewToParent, bypassing the redirect check in the
     * override above.
     */
    @CallSuper
    public void hotfixCallSuper__attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
    }

    @CallSuper
    public void hotfixCallSuper__detachViewFromParent(View child) {
        super.detachViewFromParent(child);
    }

    @CallSuper
    public boolean hotfixCallSuper__dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @CallSuper
    public boolean hotfixCallSuper__onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
}
