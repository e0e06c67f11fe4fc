// Stand-in for the IM SDK's read receipts of a group message: each member's receipt by account.
package com.huawei.im.esdk.data;

public class MsgReceiptData {
    /** A member's receipt of the message: read or not yet. */
    public static class ReceiptInfo {
        public static final int UNREAD = 0;
        public static final int READ = 1;

        public int state;

        public ReceiptInfo(int state) {
            this.state = state;
        }
    }
}
