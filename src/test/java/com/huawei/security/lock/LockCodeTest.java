package com.huawei.security.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.security.lock.api.LockApi;
import com.huawei.security.lock.bean.SecuritySmsResultBean;
import com.huawei.security.stub.LockCodeServer;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/**
 * The forgotten-PIN check's calls: a code is sent to the user's phone, a wrong code is refused and the
 * code sent is accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class LockCodeTest {
    private LockCodeServer server;

    @Before
    public void setUp() throws Exception {
        // other tests leave a fake of the core API behind
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
        server = new LockCodeServer();
        System.setProperty("w3.api.host", server.url());
        // the server's own certificate, as the stand-in gateway sets
        System.setProperty("w3.defaultSsl", "false");
        // LockApi reads the host once for the process, maybe while an earlier test's server ran: this one's
        Field host = LockApi.class.getDeclaredField("host");
        host.setAccessible(true);
        host.set(null, server.url().replace("https://", ""));
        LoginManager.getInstance().login("alice", null);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("w3.api.host");
        System.clearProperty("w3.defaultSsl");
    }

    private static int reply(Call call) throws Exception {
        return new Gson().fromJson(call.execute().body().string(), SecuritySmsResultBean.class).getCode();
    }

    @Test
    public void sentCodeIsAcceptedAndWrongCodeRefused() throws Exception {
        CompletableFuture<Call> sms = new CompletableFuture<>();
        LockApi.sendSms("phone", "13800000000", sms::complete);
        assertEquals(200, reply(sms.get(10, TimeUnit.SECONDS)));
        String code = server.sentCode("phone", "13800000000");
        assertNotNull(code);

        CompletableFuture<Call> wrong = new CompletableFuture<>();
        LockApi.checkCode("phone", "13800000000", "000000".equals(code) ? "111111" : "000000", wrong::complete);
        assertEquals(400, reply(wrong.get(10, TimeUnit.SECONDS)));
        CompletableFuture<Call> right = new CompletableFuture<>();
        LockApi.checkCode("phone", "13800000000", code, right::complete);
        assertEquals(200, reply(right.get(10, TimeUnit.SECONDS)));
    }
}
