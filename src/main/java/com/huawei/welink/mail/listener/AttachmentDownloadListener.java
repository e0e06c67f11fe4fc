package com.huawei.welink.mail.listener;

import com.huawei.works.mail.data.bd.BasicBD;

/**
 * 邮件操作(删除、会议回复、下载)的结果，交给界面的处理线程
 */
public interface AttachmentDownloadListener {
    /**
     * @param what 操作，如 1009 删除
     * @param result 附加的结果
     * @param bd 结果(结果码 "0" 成功)
     */
    void onMailCallback(int what, int result, BasicBD bd);
}
