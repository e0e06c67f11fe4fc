/*
 * Drives a card through a CardChannel by sending hex-string commands and parsing hex-string
 * replies. The constructor fixes slot 0 and opens the channel, and connect() must succeed before
 * readData, readBlock, verifyBlock, writeData, writeAndRead and writeValue do any work, since each
 * returns null or false while not connected. Every reply passes through readCardResponse, which
 * locates a marker, drops a header and cuts the payload to its declared length; callers then
 * require it to start with their command prefix plus "01" and take what follows the first six
 * characters. State shared across calls is the connected flag and the static cachedData filled by
 * a successful connect.
 */
package com.jallanex.security.card;

import android.content.Context;
import android.text.TextUtils;

import com.jallanex.core.keys.KeyProvider;
import com.jallanex.security.callback.CardCallback;
import com.jallanex.security.channel.CardChannel;
import com.jallanex.security.common.CardLog;
import com.jallanex.security.util.CardCrypto;
import com.jallanex.security.util.CardUtil;

public class CardConnector {

    Context context = null;
    private boolean connected = false;
    private boolean enabled = false;
    private boolean initialized = false;
    private boolean autoConnect = true;
    private int slot = -1;
    /**
     * Static, so the payload from the most recent successful connect is visible to every instance.
     */
    private static String cachedData = "";
    //卡通道实例
    private CardChannel channel;

    public CardConnector(Context context) {
        this.context = context;
        slot = 0;
        // If opening throws, the object is still created; the failure is recorded only by leaving
        // initialized false.
        try {
            channel = new CardChannel(this.context);
            channel.setSlot(slot);
            if (autoConnect) {
                channel.open();
                initialized = true;
            }
        } catch (Exception e) {
            initialized = false;
        }
    }

    /**
     * Sends atr and accepts only a reply beginning with atr followed by "01", storing the rest
     * after six characters in cachedData. With atr "a1b2", the reply "a1b201ffee" stores "ffee".
     * Replies are lowercased by readCardResponse, so an atr with uppercase hex letters never
     * matches.
     */
    private boolean matchPrefix(String atr) {
        if (channel.send(atr)) {
            String resp = null;
            try {
                resp = readCardResponse();
            } catch (Exception e) {
                return false;
            }
            if (resp.startsWith(atr + "01")) {
                cachedData = resp.substring(6);
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    // Reads the card reply and strips the channel header and the length prefix.
    private String readCardResponse() throws Exception {
        String result = null;
        result = this.channel.receive();
        // A null receive is turned into an exception so that every caller's catch block treats it
        // as a failed read.
        if (result == null) {
            throw new Exception("");
        }
        result = result.toLowerCase();
        if (!result.contains("fefef8")) {
            throw new Exception("micronet card channel error." + result);
        }
        if (result.indexOf("fefef8") >= 0) {
            // Skips the six marker characters plus four more, then CardUtil.parseHex converts the
            // next two characters into len, a count of two-character units. If len is 3,
            // "03aabbccdd" yields "aabbcc"; a len of 0 keeps the text unchanged, length characters
            // included. A len longer than the reply throws StringIndexOutOfBoundsException, which
            // callers catch as a failed read.
            result = result.substring(result.indexOf("fefef8") + 10);
            int len = CardUtil.parseHex(result.substring(0, 2), 0);
            if (len != 0) {
                result = result.substring(2, len * 2 + 2);
            }
        }
        CardLog.d("" + result);
        return result;
    }

    public boolean connect(String atr) {
        // The busy flag is set for the whole exchange and cleared on both the success and failure
        // paths; initChannel may reopen the channel before the prefix check.
        channel.setBusy(true);
        initChannel();
        CardLog.log("====connect() begin== slot：" + String.valueOf(slot));
        if (matchPrefix(atr)) {
            CardLog.log("====connect() 成功== slot：" + String.valueOf(slot));
            connected = true;
            channel.setBusy(false);
            return true;
        } else {
            CardLog.log("====connect() 失败== slot：" + String.valueOf(slot));
            channel.setBusy(false);
            return false;
        }
    }

    /**
     * Returns the payload stored by the last successful connect, connecting first when not yet
     * connected, and null if that connect fails.
     */
    public String getCachedResult(String atr) {
        if (connected) {
            return cachedData;
        } else {
            if (connect("")) {
                return cachedData;
            } else {
                return null;
            }
        }
    }

    /**
     * Only blocks 1 through 6 are read. A failed send, a reply not starting with aid plus "01", a
     * reply of six characters or fewer, or a read error all give null. The command is aid followed
     * by the block number from CardUtil.toHex.
     */
    public String readData(String aid, int block) {
        String result = null;
        if (!connected) {
            return result;
        }
        if (block > 0 && block <= 6) {
            StringBuffer cmd = new StringBuffer(aid).append(CardUtil.toHex(block));
            if (!channel.send(cmd.toString())) {
                return result;
            } else {
                try {
                    String sBlock = readCardResponse();
                    if (sBlock.toLowerCase().startsWith(aid + "01") && sBlock.length() > 6) {
                        result = sBlock.substring(6);
                    }
                } catch (Exception e) {
                    return result;
                }
            }
        }
        return result;
    }


    public byte[] buildKey() {
        byte[][] keyPack = KeyProvider.getKeyParts();
        return CardCrypto.deriveKey(keyPack[0], keyPack[1]);
    }

    private void initChannel() {
        String cardstatus = channel.getStatus();
        if (TextUtils.equals(cardstatus, "") || TextUtils.equals(cardstatus, "") || TextUtils.equals(cardstatus, "")) {
            channel.setCallback((CardCallback) null);
            channel.open();
        }
    }

    /**
     * Same exchange as readData, but any block number is sent and the reply needs no minimum
     * length beyond the prefix.
     */
    public String readBlock(String aid, int block) {
        String result = null;
        if (!connected) {
            return result;
        }
        String cmd = aid + CardUtil.toHex(block);
        if (!channel.send(cmd)) {
            return result;
        } else {
            try {
                String sBlock = readCardResponse();
                CardLog.log(sBlock);
                if (sBlock.startsWith(aid) && sBlock.startsWith(aid + "01")) {
                    result = sBlock.substring(6);
                } else {
                    return result;
                }
            } catch (Exception e) {
                return result;
            }
        }

        return result;
    }

    /**
     * Performs the same block 1 to 6 read as readData but only reports whether the card answered
     * with aid plus "01", discarding the payload.
     */
    public boolean verifyBlock(String aid, int block) {
        if (connected) {
            if (block > 0 && block <= 6) {
                StringBuffer cmd = new StringBuffer(aid).append(CardUtil.toHex(block));
                if (!channel.send(cmd.toString())) {
                    return false;
                } else {
                    try {
                        String sBlock = readCardResponse();
                        CardLog.d(sBlock);
                        return sBlock.toLowerCase().startsWith(aid + "01");
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Reads blocks 0 and 1 in that order and concatenates their payloads. A failed send or read
     * aborts with null, while a reply of six characters or fewer is skipped rather than failing.
     */
    private String readAll() {
        if (!connected) {
            return null;
        }
        StringBuffer result = new StringBuffer();
        StringBuffer cmd = new StringBuffer();
        for (int block = 0; block < 2; ++block) {
            cmd.delete(0, cmd.length());
            cmd.append("");
            cmd.append(CardUtil.toHex(block));
            if (!channel.send(cmd.toString())) {
                return null;
            } else {
                try {
                    String sBlock = readCardResponse();
                    if (sBlock.toLowerCase().startsWith("") && sBlock.length() > 6) {
                        result.append(sBlock.substring(6));
                    }
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return result.toString();
    }

    /**
     * Returns early when not connected, so repeated calls do nothing. connected is cleared before
     * close, so a close failure, which is only logged, still leaves the object disconnected.
     */
    public void disconnect() {
        try {
            if (!connected) {
                CardLog.d("not need closeDev , so return !");
                return;
            }
            connected = false;
            if (channel != null) {
                channel.close();
            }

        } catch (Exception e) {
            CardLog.d("close dev error : " + e);
        }
    }

    /**
     * data must be whole hex bytes, at most 0x1C0 (448) characters, for blocks 1 to 6. Each
     * command is guard, sub-block, block, then a length byte and data. Up to 0x100 characters go
     * in one command with sub-block 0. Longer data is split across sub-blocks 0 and 1: the first
     * carries 0x102 characters of content, which with a two-character length byte is 256 data
     * characters, and the second carries the rest, so 300 characters split as 256 and 44. Every
     * reply must start with guard plus "01", and the payloads after six characters are
     * concatenated.
     */
    public String writeData(String guard, int block, String data) {
        String result = "";
        if (!connected) {
            return null;
        }
        if (data == null) return null;
        if (data.length() > 0x1C0 || data.length() % 2 != 0 || block < 1 || block > 6)
            return null;
        if (data.length() <= 0x100) {
            String subBlock = CardUtil.toHex(0);
            String content = CardUtil.toHex(data.length() / 2) + data;
            String cmd = guard + subBlock + CardUtil.toHex(block) + content;
            if (!channel.send(cmd)) {
                return null;
            } else {
                try {
                    String sBlock = readCardResponse();
                    if (!sBlock.startsWith(guard)) {
                        return null;
                    }
                    if (!sBlock.startsWith(guard + "01")) {
                        return null;
                    }
                    result += sBlock.substring(6);
                } catch (Exception e) {
                    return null;
                }
            }
        } else {
            for (int sub = 0; sub < 2; ++sub) {
                String subBlock = CardUtil.toHex(sub);
                String content = CardUtil.toHex(data.length() / 2) + data;
                String cmd = sub == 0 ? guard + subBlock + CardUtil.toHex(block) + content.substring(0, 0x102) : guard + subBlock + CardUtil.toHex(block) + content.substring(0x102);
                if (!channel.send(cmd)) {
                    return null;
                } else {
                    try {
                        String sBlock = readCardResponse();
                        if (!sBlock.startsWith(guard)) {
                            return null;
                        }
                        if (!sBlock.startsWith(guard + "01")) {
                            return null;
                        }
                        result += sBlock.substring(6);
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Writes up to 0x100 characters to block 1 to 6 in a single sub-block 0 command, like the
     * short path of writeData. If the reply starts with guard plus "01", blocks 0 and 1 are read
     * back through readAll. The first byte of that combined payload is a length in bytes, so
     * "02abcdef" returns "abcd". A missing, too short or truncated read-back gives null.
     */
    public String writeAndRead(String guard, int block, String data) {
        if (!connected) {
            return null;
        }
        if (data == null) return null;
        if (data.length() > 0x100 || data.length() % 2 != 0 || block < 1 || block > 6)
            return null;
        String content = CardUtil.toHex(data.length() / 2) + data;
        String cmd = guard + CardUtil.toHex(0) + CardUtil.toHex(block) + content;
        if (!channel.send(cmd)) {
            CardLog.log("");
            return null;
        } else {
            boolean valid = true;
            try {
                String sBlock = readCardResponse();
                if (!sBlock.startsWith(guard)) {
                    valid = false;
                }
                if (!sBlock.startsWith(guard + "01")) {
                    valid = false;
                }
            } catch (Exception e) {
                CardLog.log("" + e.getMessage());
                valid = false;
            }
            if (valid) {
                String sBlock = readAll();
                if (sBlock == null || sBlock.length() < 2) {
                    return null;
                }
                int valueLen = Integer.parseInt(sBlock.substring(0, 2), 16);
                int dataLen = (255 & valueLen) * 2;
                if (sBlock.length() < dataLen + 2) {
                    return null;
                }
                return sBlock.substring(2, dataLen + 2);
            }
        }

        return null;
    }

    /**
     * This reader does not check connected, so it sends even before connect(). An empty reply
     * falls through to null, as does a reply without guard plus "01".
     */
    public String readValue(String guard, int index) {
        StringBuffer cmd = new StringBuffer(guard).append(CardUtil.toHex(index));
        if (channel.send(cmd.toString())) {
            try {
                String sBlock = readCardResponse();
                if (!TextUtils.isEmpty(sBlock)) {
                    if (sBlock.startsWith(guard + "01")) {
                        return sBlock.substring(6);
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Data is right-padded with '0' to exactly 0x100 characters, so "ab" is sent followed by 254
     * zeros, and longer data is refused. Unlike writeData, the command carries no sub-block or
     * length byte.
     */
    public boolean writeValue(String guard, int block, String data) {
        if (!connected) {
            return false;
        }
        if (data.length() > 0x100) return false;
        while (data.length() < 0x100) {
            data += "0";
        }
        String cmd = guard + CardUtil.toHex(block) + data;
        if (!channel.send(cmd)) {
            return false;
        } else {
            String sBlock = null;
            try {
                sBlock = readCardResponse();
                CardLog.log(sBlock);
                if (sBlock.startsWith(guard) && sBlock.startsWith(guard + "01")) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
    }
}
