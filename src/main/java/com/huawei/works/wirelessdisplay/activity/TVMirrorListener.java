/*
 * Relays three mirroring-result broadcasts (timeout, success, failed) to a caller-supplied
 * callback. The constructor stores the context and callback, register builds an inner receiver and
 * registers it for those actions, and unregister removes it. The receiver reads the callback
 * through its enclosing listener, so both share one callback and one registration state.
 * unregister only acts after register has stored a receiver.
 */
package com.huawei.works.wirelessdisplay.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.eshare.mirror.MirrorConstants;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.wirelessdisplay.util.Logger;

public class TVMirrorListener {
  private Context context;
  private TVMirrorResultCallback callback;
  private TVMirrorBroadcastReceiver receiver;

  public TVMirrorListener(Context context, TVMirrorResultCallback callback) {
    // Hotfix hook: a patched implementation replaces this body when supported
    if (RedirectProxy.redirect("TVMirrorListener(android.content.Context,com.huawei.works.wirelessdisplay.activity.TVMirrorListener$TVMirrorResultCallback)", new Object[]{context, callback}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TVMirrorListener$PatchRedirect).isSupport) {
    }
    else {
      this.callback = callback;
      this.context = context;
    }
  }

  public void register() {
    if (RedirectProxy.redirect("register()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TVMirrorListener$PatchRedirect).isSupport) {
    }
    else {
      // Repeated register calls are no-ops while a receiver is held, so the same listener is never
      // registered twice.
      if (this.receiver == null) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.eshare.tvmirror.ACTION_TIMEOUT");
        filter.addAction("com.eshare.tvmirror.ACTION_SUCCESS");
        filter.addAction("com.eshare.tvmirror.ACTION_FAILED");
        this.receiver = this.new TVMirrorBroadcastReceiver();
        // Only senders holding the permission in MirrorConstants.BROADCAST_PERMISSION can deliver
        // these actions; the null handler makes onReceive run on the main thread.
        this.context.registerReceiver(this.receiver, filter, MirrorConstants.BROADCAST_PERMISSION, null);
      }
    }
  }

  public void unregister() {
    if (RedirectProxy.redirect("unregister()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TVMirrorListener$PatchRedirect).isSupport) {
    }
    else {
      if (this.receiver != null) {
        this.context.unregisterReceiver(this.receiver);
        // Clearing the field lets a later register create a fresh receiver, and a second
        // unregister skips the call rather than letting Android throw IllegalArgumentException for
        // an unknown receiver.
        this.receiver = null;
      }
    }
  }

  /**
   * Each method is called at most once per matching broadcast, on the main thread.
   */
  public interface TVMirrorResultCallback {
    void onTimeout();

    void onSuccess();

    void onFailed();
  }

  /**
   * An inner class, so it can reach the enclosing listener's callback when a broadcast arrives.
   */
  public class TVMirrorBroadcastReceiver extends BroadcastReceiver {

    /**
     * Private, so register is the only code here that creates one.
     */
    private TVMirrorBroadcastReceiver() {
      if (RedirectProxy.redirect("TVMirrorListener$TVMirrorBroadcastReceiver(com.huawei.works.wirelessdisplay.activity.TVMirrorListener)", new Object[]{TVMirrorListener.this}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TVMirrorListener$TVMirrorBroadcastReceiver$PatchRedirect).isSupport) {
      }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context, intent}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TVMirrorListener$TVMirrorBroadcastReceiver$PatchRedirect).isSupport) {
      }
      else {
        if (intent.getAction().equals("com.eshare.tvmirror.ACTION_TIMEOUT")) {
          // Each branch skips dispatch when no callback was given to the constructor.
          if (TVMirrorListener.this.callback != null) {
            TVMirrorListener.this.callback.onTimeout();
          }
        } else if (intent.getAction().equals("com.eshare.tvmirror.ACTION_SUCCESS")) {
          if (TVMirrorListener.this.callback != null) {
            TVMirrorListener.this.callback.onSuccess();
          }
        } else if (intent.getAction().equals("com.eshare.tvmirror.ACTION_FAILED")) {
          if (TVMirrorListener.this.callback != null) {
            TVMirrorListener.this.callback.onFailed();
          }
        } else {
          // The filter admits only the three actions, so this branch only logs an unexpected
          // intent.
          Logger.e("TVMirrorListener", "onReceive in else");
        }

      }
    }
  }
}
