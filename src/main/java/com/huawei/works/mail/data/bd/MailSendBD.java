package com.huawei.works.mail.data.bd;

import java.util.ArrayList;

/**
 * 待发送(或存为草稿)的邮件：收件人以 "名字<地址>;" 串表示
 */
public class MailSendBD extends BasicBD {
    private String to = "";
    private String cc = "";
    private String bcc = "";
    private String subject = "";
    private String body = "";
    private String priority = "0";
    private String draftUid;
    private ArrayList<AttachmentBD> attachments = new ArrayList<>();

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getBcc() {
        return bcc;
    }

    public void setBcc(String bcc) {
        this.bcc = bcc;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * @return 编辑中的草稿(发送或再次保存时替换它)
     */
    public String getDraftUid() {
        return draftUid;
    }

    public void setDraftUid(String draftUid) {
        this.draftUid = draftUid;
    }

    public ArrayList<AttachmentBD> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<AttachmentBD> attachments) {
        this.attachments = attachments;
    }
}
