package com.huawei.works.contact;

import static org.junit.Assert.assertEquals;

import com.huawei.works.contact.entity.response.VerificationCodeResponse;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.task.SendVerificationCodeRequest;
import com.huawei.works.contact.task.VerifyingCodeRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9: a new mobile number is confirmed with the SMS code the server sends to it. */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContactsServer().withSampleData();
        server.start();
        System.setProperty("w3.api.host", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("w3.api.host");
        server.stop();
    }

    @Test
    public void onlyTheSentCodeConfirmsTheNumberAndOnlyOnce() {
        String token = server.passSlider("13800000009");
        VerificationCodeResponse sent = (VerificationCodeResponse) new SendVerificationCodeRequest("138 0000 0009", token).execute();
        assertEquals("0", sent.code);
        String code = server.sentCode("13800000009");

        VerificationCodeResponse wrong = (VerificationCodeResponse) new VerifyingCodeRequest("000000".equals(code) ? "111111" : "000000", "13800000009").execute();
        assertEquals("1003", wrong.code);
        VerificationCodeResponse right = (VerificationCodeResponse) new VerifyingCodeRequest(code, "138 0000 0009").execute();
        assertEquals("0", right.code);
        VerificationCodeResponse again = (VerificationCodeResponse) new VerifyingCodeRequest(code, "13800000009").execute();
        assertEquals("1003", again.code);

        VerificationCodeResponse noToken = (VerificationCodeResponse) new SendVerificationCodeRequest("13800000009", "").execute();
        assertEquals("1001", noToken.code);
        // a slider check's token is good for one code
        assertEquals("1001", ((VerificationCodeResponse) new SendVerificationCodeRequest("13800000009", token).execute()).code);
    }
}
