package com.huawei.welink.mail.sender;

import com.huawei.welink.calendar.data.bd.PersonBD;
import com.huawei.welink.mail.utils.bundle.AttachmentOneBoxItem;
import com.huawei.works.mail.data.bd.AttachmentBD;
import com.huawei.works.mail.data.bd.MailDetailBD;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复、转发或继续编辑草稿时的原邮件：新邮件的收件人与主题，以及引在正文下方的原邮件
 */
public class MailHistory {
    private int type;
    private String operateType = "";
    private String status = "0";
    private String folderName = "";
    private MailDetailBD mailDetail;
    private String subject = "";
    private List<PersonBD> toList = new ArrayList<>();
    private List<PersonBD> ccList = new ArrayList<>();
    private List<PersonBD> bccList = new ArrayList<>();
    private String content = "";
    private String textContent = "";
    private String replyContent = "";
    private String historyHeader = "";
    private String historyBody = "";
    private String signature = "";
    private ArrayList<AttachmentBD> attachments = new ArrayList<>();
    private boolean highPriority;

    /**
     * @return 写邮件的类型(6 回复，8 回复全部，7 转发，10、11 带附件的回复、回复全部，13 编辑草稿)
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getReplyType() {
        return type;
    }

    /**
     * @return "3" 私密邮件
     */
    public String getOperateType() {
        return operateType;
    }

    public String getStatus() {
        return status;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * @return 原邮件
     */
    public MailDetailBD getMailDetail() {
        return mailDetail;
    }

    public void setMailDetail(MailDetailBD mailDetail) {
        this.mailDetail = mailDetail;
    }

    public String getMessageKey() {
        return mailDetail == null ? "" : mailDetail.getMessageKey();
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<PersonBD> getToList() {
        return toList;
    }

    public void setToList(List<PersonBD> toList) {
        this.toList = toList;
    }

    public List<PersonBD> getCcList() {
        return ccList;
    }

    public void setCcList(List<PersonBD> ccList) {
        this.ccList = ccList;
    }

    public List<PersonBD> getBccList() {
        return bccList;
    }

    /**
     * @return 新邮件已有的正文(编辑草稿时)
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getReplyContent() {
        return replyContent;
    }

    /**
     * @return 引用的原邮件的信头(发件人、时间、收件人、主题)
     */
    public String getHistoryHeader() {
        return historyHeader;
    }

    public void setHistoryHeader(String historyHeader) {
        this.historyHeader = historyHeader;
    }

    /**
     * @return 引用的原邮件的正文
     */
    public String getHistoryBody() {
        return historyBody;
    }

    public void setHistoryBody(String historyBody) {
        this.historyBody = historyBody;
    }

    public String getHistoryHtml() {
        return historyHeader + historyBody;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public ArrayList<AttachmentBD> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<AttachmentBD> attachments) {
        this.attachments = attachments;
    }

    public List<AttachmentOneBoxItem> getOneBoxItems() {
        return new ArrayList<>();
    }

    public boolean isHighPriority() {
        return highPriority;
    }

    public void setHighPriority(boolean highPriority) {
        this.highPriority = highPriority;
    }
}
