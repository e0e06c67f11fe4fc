/*
 * Groups parameters for a data conference on a mobile client: annotation and log paths, a client
 * device type, horizontal and vertical DPI, annotation, render and screen-share method codes, a
 * log level and a maximum log file size. Every numeric field is a raw int with no range check.
 * Each setter returns this instance, so all the values can be filled in one chained expression.
 */
package com.huawei.hwmsdk.model.result;

public class MobileDataConfParams
{
    private String annoPath;
    
    /**
     * This int code and the ones below default to 0 when not set, and the class accepts any int,
     * negatives included; their meaning is not defined here.
     */
    private int clientDeviceType;
    
    /**
     * devXDpi and devYDpi are stored independently, so a device with different horizontal and
     * vertical density, for example 320 and 480, keeps both values.
     */
    private int devXDpi;
    
    private int devYDpi;
    
    private int ideahubAnnotationMethod;
    
    private int ideahubRenderMethod;
    
    private int logLevel;
    
    private String logPath;
    
    private int screenShareMethod;
    
    /**
     * The size is a plain int with no unit conversion; whatever the caller passes, or 0 when
     * unset, is returned unchanged by getSdkLogMaxFileSize.
     */
    private int sdkLogMaxFileSize;
    
    public String getAnnoPath()
    {
        return this.annoPath;
    }
    
    public int getClientDeviceType()
    {
        return this.clientDeviceType;
    }
    
    public int getDevXDpi()
    {
        return this.devXDpi;
    }
    
    public int getDevYDpi()
    {
        return this.devYDpi;
    }
    
    public int getIdeahubAnnotationMethod()
    {
        return this.ideahubAnnotationMethod;
    }
    
    public int getIdeahubRenderMethod()
    {
        return this.ideahubRenderMethod;
    }
    
    public int getLogLevel()
    {
        return this.logLevel;
    }
    
    public String getLogPath()
    {
        return this.logPath;
    }
    
    public int getScreenShareMethod()
    {
        return this.screenShareMethod;
    }
    
    public int getSdkLogMaxFileSize()
    {
        return this.sdkLogMaxFileSize;
    }
    
    public MobileDataConfParams setAnnoPath(String annoPath)
    {
        this.annoPath = annoPath;
        return this;
    }
    
    public MobileDataConfParams setClientDeviceType(int clientDeviceType)
    {
        this.clientDeviceType = clientDeviceType;
        return this;
    }
    
    public MobileDataConfParams setDevXDpi(int devXDpi)
    {
        this.devXDpi = devXDpi;
        return this;
    }
    
    public MobileDataConfParams setDevYDpi(int devYDpi)
    {
        this.devYDpi = devYDpi;
        return this;
    }
    
    public MobileDataConfParams setIdeahubAnnotationMethod(int ideahubAnnotationMethod)
    {
        this.ideahubAnnotationMethod = ideahubAnnotationMethod;
        return this;
    }
    
    public MobileDataConfParams setIdeahubRenderMethod(int ideahubRenderMethod)
    {
        this.ideahubRenderMethod = ideahubRenderMethod;
        return this;
    }
    
    public MobileDataConfParams setLogLevel(int logLevel)
    {
        this.logLevel = logLevel;
        return this;
    }
    
    public MobileDataConfParams setLogPath(String logPath)
    {
        this.logPath = logPath;
        return this;
    }
    
    public MobileDataConfParams setScreenShareMethod(int screenShareMethod)
    {
        this.screenShareMethod = screenShareMethod;
        return this;
    }
    
    public MobileDataConfParams setSdkLogMaxFileSize(int sdkLogMaxFileSize)
    {
        this.sdkLogMaxFileSize = sdkLogMaxFileSize;
        return this;
    }
    
}
