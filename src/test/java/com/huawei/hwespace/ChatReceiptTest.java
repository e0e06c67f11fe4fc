package com.huawei.hwespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.huawei.hwespace.function.MessageFunctionHub;
import com.huawei.hwespace.module.chat.logic.ChatReceiptData;
import com.huawei.hwespace.module.chat.logic.ChatReceiptLogic;
import com.huawei.im.esdk.stub.ImServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Read receipts (job 2): a group chat's receipts reach the IM server per sender; offline, a receipt is not sent and
 * its message is marked as such on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatReceiptTest {
    @Before
    public void setUp() {
        ImServer.getInstance().clear();
    }

    @Test
    public void groupReceiptsReachTheServerPerSender() throws Exception {
        ChatReceiptLogic logic = new ChatReceiptLogic("1001", true);
        logic.setReceiptData(new ChatReceiptData("1", "alice"));
        logic.setReceiptData(new ChatReceiptData("2", "bob"));
        logic.setReceiptData(new ChatReceiptData("3", "alice"));
        waitFor(() -> ImServer.getInstance().readBy("1001", "alice").size() == 2);
        List<Long> alice = new ArrayList<>(ImServer.getInstance().readBy("1001", "alice"));
        Collections.sort(alice);
        assertEquals(List.of(1L, 3L), alice);
        assertEquals(List.of(2L), ImServer.getInstance().readBy("1001", "bob"));
    }

    @Test
    public void offlineReceiptIsMarkedNotSent() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        new ChatReceiptLogic("bob", false).setReceiptData(new ChatReceiptData("7", "bob"));
        waitFor(() -> MessageFunctionHub.getInstance().getMsgSendState("7", 1) != null);
        assertEquals(Short.valueOf((short) -998), MessageFunctionHub.getInstance().getMsgSendState("7", 1));
        assertEquals(0, ImServer.getInstance().requests());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
