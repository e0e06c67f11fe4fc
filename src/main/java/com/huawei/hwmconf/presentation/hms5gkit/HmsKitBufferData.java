/*
 * Maps a buffer data message for JSON through Gson: the outer object holds one record under
 * QOE_KIT_BufferData, which holds integer msgName and appType codes plus a buffInfo block with
 * high and low buffer times and a ulMacThr value. The SerializedName keys, not the Java field
 * names, set the JSON property names, so renaming a field leaves the JSON format unchanged, while
 * changing a key does not.
 */
package com.huawei.hwmconf.presentation.hms5gkit;

import com.google.gson.annotations.SerializedName;
import com.huawei.hwmfoundation.base.BaseModel;

public class HmsKitBufferData extends BaseModel {
    /**
     * The key differs from the field name, so parsing depends on this annotation; an absent key
     * leaves the field null.
     */
    @SerializedName("QOE_KIT_BufferData")
    private QOEKitBufferData qoeKitBufferdata;

    public QOEKitBufferData getQoeKitBufferData() {
        return qoeKitBufferdata;
    }

    public void setQoeKitBufferData(QOEKitBufferData qoeKitBufferdata) {
        this.qoeKitBufferdata = qoeKitBufferdata;
    }

    public static class QOEKitBufferData extends BaseModel {
        /**
         * Absent keys leave these ints at 0, which cannot be told apart from a 0 that was sent.
         */
        @SerializedName("msgName")
        private int msgName;
        @SerializedName("appType")
        private int appType;
        @SerializedName("buffInfo")
        private BuffInfo buffInfo;

        public int getMsgName() {
            return msgName;
        }

        public void setMsgName(int msgName) {
            this.msgName = msgName;
        }

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public BuffInfo getBuffInfo() {
            return buffInfo;
        }

        public void setBuffInfo(BuffInfo buffInfo) {
            this.buffInfo = buffInfo;
        }

        public static class BuffInfo extends BaseModel {
            @SerializedName("highBufferTime")
            private int highBufferTime;
            @SerializedName("lowBufferTime")
            private int lowBufferTime;
            @SerializedName("ulMacThr")
            private int ulMacThr;

            public int getHighBufferTime() {
                return highBufferTime;
            }

            public void setHighBufferTime(int highBufferTime) {
                this.highBufferTime = highBufferTime;
            }

            public int getLowBufferTime() {
                return lowBufferTime;
            }

            public void setLowBufferTime(int lowBufferTime) {
                this.lowBufferTime = lowBufferTime;
            }

            public int getUlMacThr() {
                return ulMacThr;
            }

            public void setUlMacThr(int ulMacThr) {
                this.ulMacThr = ulMacThr;
            }
        }
    }
}
