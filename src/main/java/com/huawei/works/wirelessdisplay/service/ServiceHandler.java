/*
 * Runs a repeating timer for a ManagerService on the given looper. Each message 0 reschedules
 * itself through the service's handler, so after the first one is sent the refresh repeats until
 * the message is removed.
 */
package com.huawei.works.wirelessdisplay.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

/**
 * Handles only message 0, which refreshes the service's RecordController when it is set; any other message is
 * ignored.
 */
public class ServiceHandler extends Handler {
	/**
	 * Its recordController and handler fields are read on every message.
	 */
	final ManagerService service;

	ServiceHandler(ManagerService service, Looper paramLooper) {
		super(paramLooper);
		this.service = service;
		RedirectProxy.redirect("ManagerService$10(com.huawei.works.wirelessdisplay.service.ManagerService,android.os.Looper)",
				new Object[]{service, paramLooper}, this,
				RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$10$PatchRedirect);
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this,
				RedirectController.com_huawei_works_wirelessdisplay_service_ManagerService$10$PatchRedirect).isSupport) {
			return;
		}
		if(msg.what == 0){
			if (this.service.recordController != null) {
				this.service.recordController.refresh();
			}
			// Repeat every three minutes
			this.service.handler.sendEmptyMessageDelayed(0,3*60*1000);
		}
	}

	@CallSuper
	public void hotfixCallSuper__handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
