/*
 * Handles a tap on a reply card. After the redirect check and a fast-click filter, it parses the
 * replied-to message's media out of the item's JSON data. When that media has type 2, 3 or 4 and
 * SecurityReportUtil wants a report, ReplyMediaTask is queued on ConcurrentExecutor. The resource
 * given at construction is then previewed unless it is still downloading, and the adapter is told
 * about the reply click. The parsed media only decides whether to report; the report itself and
 * the preview use the constructor's resource.
 */
package com.huawei.hwespace.module.chat.adapter;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.hwespace.module.chat.logic.FilePreviewHelper;
import com.huawei.hwespace.widget.dialog.DialogUtil;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.device.DeviceUtil;
import com.huawei.im.esdk.module.um.MediaParser;
import com.huawei.im.esdk.msghandler.json.CardInnerReplyMessage;
import com.huawei.im.esdk.security.SecurityReportUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.nio.charset.Charset;

import org.json.JSONObject;

public class ReplyMediaClickListener implements View.OnClickListener {
    final ChatAdapter adapter;

    final ChatDataLogic.ListItem item;

    final MediaResource resource;

    ReplyMediaClickListener(ChatAdapter adapter, ChatDataLogic.ListItem item, MediaResource resource) {
        this.adapter = adapter;
        this.item = item;
        this.resource = resource;
        RedirectProxy.redirect("ChatAdapter$16(com.huawei.hwespace.module.chat.adapter.ChatAdapter,com.huawei.hwespace.module.chat.logic.ChatDataLogic$ListItem,com.huawei.im.esdk.data.unifiedmessage.MediaResource)",
                new Object[]{adapter, item, resource}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$16$PatchRedirect);
    }

    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$16$PatchRedirect).isSupport) {
            return;
        }
        if (DeviceUtil.isFastClick()) {
            return;
        }
        // Stays null when the data is not JSON, lacks cardContext or has no replyMsg. In that case
        // the exception is logged, no report is queued, and the preview and reply-click steps
        // still run.
        MediaResource mediaResource = null;
        try {
            JSONObject jsonObject = new JSONObject(this.item.data.toString());
            Gson gson = new Gson();
            CardInnerReplyMessage cardInnerReplyMessage = gson.fromJson(jsonObject.get("cardContext").toString(), CardInnerReplyMessage.class);
            MediaParser parser = new MediaParser(
                    cardInnerReplyMessage.replyMsg.content);
            mediaResource = parser.getMediaResource();
        } catch (Exception e) {
            Logger.error(e);
        }
        if (mediaResource != null && (mediaResource.getMediaType() == 4 || mediaResource.getMediaType() == 3
                || mediaResource.getMediaType() == 2)) {
            SecurityReportUtil reporter = SecurityReportUtil.getInstance();
            // The second argument is true only for the MsgReplySend item type.
            if (reporter.needReport(this.item.message, this.item.type == ChatDataLogic.ListItem.ItemType.MsgReplySend)) {
                ConcurrentExecutor.getInstance().execute(new ReplyMediaTask(this, reporter));
            }
        }
        if (resource != null) {
            // While the same remote URL is downloading, a dialog is shown and the method returns,
            // which also skips onReplyMsgClick.
            if (adapter.mDownloadMgr.isDownloading(resource.getRemoteUrl())) {
                DialogUtil.showDownloadingDialog(adapter.context);
                return;
            }
            String name = TextUtils.isEmpty(resource.getName()) ? "" : resource.getName();
            // A missing name becomes an empty string. The name's default-charset bytes are
            // Base64-encoded without line breaks, so a name "ab" is sent as "YWI=".
            String nameBase64 = Base64.encodeToString(name.getBytes(Charset.defaultCharset()), Base64.NO_WRAP);
            FilePreviewHelper.openFile(String.valueOf(resource.getSize()), nameBase64, resource.getRemoteUrl(),
                    resource.getAccessCode(), adapter.context);
        }
        adapter.onReplyMsgClick(this.item.message);
    }
}
