/*
 * Collects quality-of-service statistics: a list of AudioStatsInfo, a list of VideoStatsInfo and
 * one DataConfQosInfo. Setters return this instance for chaining.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class QosStateInfo
{
    /**
     * The setters store the caller's list reference and the getters hand that same list back, so
     * changes made through either side are visible to both; an unset list is null, not empty.
     */
    private List<AudioStatsInfo> audioQosInfoList;
    
    private DataConfQosInfo dataConfQosInfo;
    
    private List<VideoStatsInfo> videoQosInfoList;
    
    public List<AudioStatsInfo> getAudioQosInfoList()
    {
        return this.audioQosInfoList;
    }
    
    public DataConfQosInfo getDataConfQosInfo()
    {
        return this.dataConfQosInfo;
    }
    
    public List<VideoStatsInfo> getVideoQosInfoList()
    {
        return this.videoQosInfoList;
    }
    
    public QosStateInfo setAudioQosInfoList(List<AudioStatsInfo> audioQosInfoList)
    {
        this.audioQosInfoList = audioQosInfoList;
        return this;
    }
    
    public QosStateInfo setDataConfQosInfo(DataConfQosInfo dataConfQosInfo)
    {
        this.dataConfQosInfo = dataConfQosInfo;
        return this;
    }
    
    public QosStateInfo setVideoQosInfoList(List<VideoStatsInfo> videoQosInfoList)
    {
        this.videoQosInfoList = videoQosInfoList;
        return this;
    }
    
}
