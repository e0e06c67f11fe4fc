/*
 * Holds one sticker set parsed by Gson from the JSON keys named in the SerializedName annotations,
 * plus lastSyncTimestamp and needUpdate, which carry no annotation. Identity rests on categoryId
 * alone: equals, hashCode and the tie-break in compareTo all go through getCategoryId, which maps
 * a null id to the empty string. Sorting puts higher indexNo first, then orders by categoryId
 * ascending. The class is Serializable with a fixed serialVersionUID.
 */
package com.huawei.hwespace.module.sticker.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 原贴类
 */
public class StickerSet implements Comparable<StickerSet>, Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1573206103217647747L;
    @SerializedName("author")
    private String author;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("cdnPath")
    private String cdnPath;
    @SerializedName("copyrightFlag")
    private int copyrightFlag;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("description")
    private String description;
    @SerializedName("indexNo")
    private int indexNo;
    @SerializedName("isAdd")
    private int isAdd;
    private long lastSyncTimestamp;
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("name")
    private String name;
    /**
     * Keeps -1 when the JSON lacks normalNum, because Gson builds the object through the implicit
     * no-argument constructor, which runs this initializer.
     */
    @SerializedName("normalNum")
    private int normalNum = -1;
    /**
     * Starts at 1 on each new instance, and within this class only setNeedUpdate changes it.
     */
    private int needUpdate = 1;
    @SerializedName("objectId")
    private String objectId;
    @SerializedName("payFlag")
    private int payFlag;
    @SerializedName("sourceType")
    private int sourceType;
    @SerializedName("state")
    private int state;

    @Override
    public boolean equals(Object obj) {
        // A null obj fails instanceof and yields false. Two sets whose categoryId is null are
        // equal, because both read as the empty string.
        if (obj instanceof StickerSet) {
            return getCategoryId().equals(((StickerSet) obj).getCategoryId());
        }
        return false;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCategoryId() {
        // This null-safe read is used by equals, hashCode and compareTo, so none of them throws on
        // a missing id.
        String categoryId = this.categoryId;
        return categoryId == null ? "" : categoryId;
    }

    public String getCdnPath() {
        return this.cdnPath;
    }

    public int getCopyrightFlag() {
        return this.copyrightFlag;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDescription() {
        return this.description;
    }

    public int getIndexNo() {
        return this.indexNo;
    }

    public int getIsAdd() {
        return this.isAdd;
    }

    public long getLastSyncTimestamp() {
        return this.lastSyncTimestamp;
    }

    public String getModifyTime() {
        return this.modifyTime;
    }

    public String getName() {
        return this.name;
    }

    public int getNeedUpdate() {
        return this.needUpdate;
    }

    public int getNormalNum() {
        return this.normalNum;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public int getPayFlag() {
        return this.payFlag;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public int getState() {
        return this.state;
    }

    /**
     * Consistent with equals: both use getCategoryId, so a null id hashes like the empty string.
     */
    public int hashCode() {
        return getCategoryId().hashCode();
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCdnPath(String cdnPath) {
        this.cdnPath = cdnPath;
    }

    public void setCopyrightFlag(int copyrightFlag) {
        this.copyrightFlag = copyrightFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public void setLastSyncTimestamp(long lastSyncTimestamp) {
        this.lastSyncTimestamp = lastSyncTimestamp;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setState(int state) {
        this.state = state;
    }

    @NonNull
    public String toString() {
        // Reads the raw fields, so a null categoryId prints as null here, unlike the value
        // getCategoryId returns.
        return "StickerSet{categoryId='" + this.categoryId + ", name='" + this.name + ", objectId='" + this.objectId + ", normalNum='" + this.normalNum + '}';
    }

    public int compareTo(StickerSet stickerSet) {
        if (getIndexNo() != stickerSet.getIndexNo()) {
            // The negated compare puts higher indexNo first: for 5 against 2, Integer.compare
            // gives 1, the negation gives -1, and so the set with 5 sorts ahead.
            return -Integer.compare(getIndexNo(), stickerSet.indexNo);
        }
        // When indexNo is equal, ordering falls back to ascending String order of categoryId, so
        // "a1" sorts before "b2"; when the ids are also equal, the result is 0.
        return getCategoryId().compareTo(stickerSet.getCategoryId());
    }
}
