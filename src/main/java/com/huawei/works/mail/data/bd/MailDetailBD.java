package com.huawei.works.mail.data.bd;

import com.huawei.welink.calendar.data.bd.PersonBD;

import java.util.ArrayList;

/**
 * 一封邮件的详情：信头、正文、附件与会议邀请；标志位均以 "1"/"0" 表示
 */
public class MailDetailBD extends BasicBD {
    private String uid;
    private String messageKey;
    private String folderPath;
    private String subject = "";
    private String content = "";
    private String originalContent = "";
    private String replyHead = "";
    private String summary = "";
    private String ishtml = "1";
    private String isCalendar = "0";
    private String isNeedLoadMIME = "0";
    private String complete = "1";
    private String flag = "0";
    private String starFlag = "0";
    private String priority = "0";
    private String serverDate;
    private String leftSize = "";
    private String imageReady = "1";
    private int mailDetailRequestIndex;
    private String mailReplyPermissionState = "";
    private String nativeBodyType = "2";
    private String contentClass = "";
    private String isSelf = "0";
    private String fileRootPath;
    private boolean canDowmloadByExt = true;
    private PersonBD from;
    private PersonBD sender;
    private ArrayList<PersonBD> to = new ArrayList<>();
    private ArrayList<PersonBD> cc = new ArrayList<>();
    private ArrayList<PersonBD> bcc = new ArrayList<>();
    private ArrayList<AttachmentBD> attachments = new ArrayList<>();
    private ArrayList<AttachmentBD> pictures = new ArrayList<>();
    private MailScheduleBD schedule;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * @return 邮件在本地的键(附件与正文文件所在目录名)
     */
    public String getMessageKey() {
        return messageKey;
    }

    public void setMessageKey(String messageKey) {
        this.messageKey = messageKey;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOriginalContent() {
        return originalContent;
    }

    public String getReplyHead() {
        return replyHead;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIshtml() {
        return ishtml;
    }

    public void setIshtml(String ishtml) {
        this.ishtml = ishtml;
    }

    public String getIsCalendar() {
        return isCalendar;
    }

    public String getIsNeedLoadMIME() {
        return isNeedLoadMIME;
    }

    public String getComplete() {
        return complete;
    }

    /**
     * @return 已读 "1"，未读 "0"
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStarFlag() {
        return starFlag;
    }

    public void setStarFlag(String starFlag) {
        this.starFlag = starFlag;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * @return 服务器收到邮件的时间(毫秒)
     */
    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public String getLeftSize() {
        return leftSize;
    }

    public String getImageReady() {
        return imageReady;
    }

    public int getMailDetailRequestIndex() {
        return mailDetailRequestIndex;
    }

    public void setMailDetailRequestIndex(int mailDetailRequestIndex) {
        this.mailDetailRequestIndex = mailDetailRequestIndex;
    }

    public String getMailReplyPermissionState() {
        return mailReplyPermissionState;
    }

    public String getNativeBodyType() {
        return nativeBodyType;
    }

    public String getContentClass() {
        return contentClass;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public String getFileRootPath() {
        return fileRootPath;
    }

    public void setFileRootPath(String fileRootPath) {
        this.fileRootPath = fileRootPath;
    }

    public boolean isCanDowmloadByExt() {
        return canDowmloadByExt;
    }

    public PersonBD getFrom() {
        return from;
    }

    public void setFrom(PersonBD from) {
        this.from = from;
    }

    public PersonBD getSender() {
        return sender;
    }

    public ArrayList<PersonBD> getTo() {
        return to;
    }

    public void setTo(ArrayList<PersonBD> to) {
        this.to = to;
    }

    public ArrayList<PersonBD> getCc() {
        return cc;
    }

    public void setCc(ArrayList<PersonBD> cc) {
        this.cc = cc;
    }

    public ArrayList<PersonBD> getBcc() {
        return bcc;
    }

    public void setBcc(ArrayList<PersonBD> bcc) {
        this.bcc = bcc;
    }

    public ArrayList<AttachmentBD> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<AttachmentBD> attachments) {
        this.attachments = attachments;
    }

    /**
     * @return 正文中内嵌的图片(cid)
     */
    public ArrayList<AttachmentBD> getPictures() {
        return pictures;
    }

    public MailScheduleBD getSchedule() {
        return schedule;
    }
}
