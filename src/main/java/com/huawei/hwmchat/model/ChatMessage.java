/*
 * Holds one chat list entry as plain mutable state: its kind, sender, text and description, link
 * and image address, chat target, create and update times, and flags for visibility, hiding,
 * pinning, selection, read and deleted. Every member is a direct field read or write with no
 * validation, derived value or locking. Callers that share one instance across threads must
 * coordinate access themselves.
 */
package com.huawei.hwmchat.model;

import androidx.annotation.Nullable;

import java.sql.Timestamp;

public class ChatMessage {
    private int position;
    private ItemType type;
    private boolean visible;
    private boolean hidden;
    private boolean pinned;
    private String senderId;
    private String link;
    private String imageUrl;
    private boolean enabled;
    private ChatItem target;
    /**
     * Text, description and both timestamps start as null, so readers must handle entries where
     * they were never set. The booleans start false and position starts at 0.
     */
    private CharSequence text = null;
    private CharSequence description = null;
    private Timestamp createTime = null;
    private Timestamp updateTime = null;
    private String title;
    private boolean selected;

    private boolean read;
    private String content;
    private boolean deleted;
    private String summary;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTarget(ChatItem target) {
        this.target = target;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getContent() {
        return content;
    }
    
    public CharSequence getDescription() {
        return description;
    }
    
    public String getSummary() {
        return summary;
    }
    
    public ItemType getType() {
        return type;
    }
    
    public String getSenderId() {
        return senderId;
    }
    
    public String getLink() {
        return link;
    }
    
    public String getImageUrl() {
        return imageUrl;
    }
    
    /**
     * Null until setTarget is called, and setTarget stores null as readily as any other value.
     */
    @Nullable
    public ChatItem getTarget() {
        return target;
    }
    
    public CharSequence getText() {
        return text;
    }
    
    public Timestamp getUpdateTime() {
        return updateTime;
    }
    
    public String getTitle() {
        return title;
    }
    
    public Timestamp getCreateTime() {
        return createTime;
    }
    
    public boolean isRead() {
        return read;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setContent(String content) {
        this.content = content;
    }
    
    /**
     * Unlike the other setters this returns the same object, so selecting can be chained into an
     * expression, e.g. list.add(msg.setSelected(true)).
     */
    public ChatMessage setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
    
    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
