/*
 * Logs in by phone through ApiClient.request against the server that ServerTest starts. A first
 * request with command 66 and no code comes before any code is read from the server. A second
 * request with command 67 sends the number with a code and expects a LoginResponse. The recorder
 * callback fills the shared three-slot outcome array: slot 0 holds the success data, and slots 1
 * and 2 hold the failure code and message. await runs the main looper until one of those slots is
 * set.
 */
package com.zy.gamapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.ArrayMap;

import com.zy.gamapp.model.responseBean.LoginResponse;
import com.zy.gamapp.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Phone login through ApiClient against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends ServerTest {
    /**
     * JUnit builds a fresh instance for each test, so the first request of a test starts with
     * empty slots; later requests rely on loginWith clearing them.
     */
    private final Object[] outcome = new Object[3];

    @Test
    public void smsCodeThenLoginRegistersNewUser() throws Exception {
        // Object.class is enough here because only the arrival of an answer matters; a null
        // payload still counts, since recorder stores "ok" for it.
        ApiClient.request("test", 66, "userLogin", phone("13900000009", null), Object.class, recorder());
        await();
        // The code is read only after await returned, so it is the one the server holds once the
        // first request has been answered.
        LoginResponse login = (LoginResponse) loginWith("13900000009", server.smsCode("13900000009"));
        assertFalse(login.getToken().isEmpty());
        assertEquals(1, login.getNewUserFlag());
    }

    @Test
    public void wrongSmsCodeComesBackAsFailure() throws Exception {
        ApiClient.request("test", 66, "userLogin", phone("13800000001", null), Object.class, recorder());
        await();
        // A code that differs from the one issued makes the login fail, so slot 0 stays null and
        // the failure slots carry the server's code and message.
        loginWith("13800000001", "0000");
        assertEquals(1010, outcome[1]);
        assertEquals("验证码错误或已过期", outcome[2]);
    }

    private Object loginWith(String phone, String code) throws Exception {
        // Without this, await would stop at once on the answer left over from the previous
        // request.
        outcome[0] = outcome[1] = outcome[2] = null;
        ApiClient.request("test", 67, "userLogin", phone(phone, code), LoginResponse.class, recorder());
        await();
        return outcome[0];
    }

    private static Map<String, Object> phone(String phone, String verifyCode) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        return params;
    }

    private <T> ResponseCallback<T> recorder() {
        return new ResponseCallback<T>() {
            @Override
            public void onSuccess(T data) {
                // A null payload is stored as "ok" so that await still sees slot 0 filled.
                outcome[0] = data == null ? "ok" : data;
            }

            @Override
            public void onFailure(int code, String message) {
                outcome[1] = code;
                outcome[2] = message;
            }
        };
    }

    /** Runs the main looper until the answer has been delivered to the callback. */
    private void await() throws InterruptedException {
        // Gives up after at most 500 rounds of 10 ms, about five seconds.
        for (int i = 0; i < 500 && outcome[0] == null && outcome[1] == null; i++) {
            // Runs the tasks posted to the main looper, where the callback is delivered; the sleep
            // gives the request thread time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails with "no answer" when neither success nor failure arrived within the loop.
        assertNotNull("no answer", outcome[0] == null ? outcome[1] : outcome[0]);
    }
}
