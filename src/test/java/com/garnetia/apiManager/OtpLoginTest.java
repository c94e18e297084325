package com.garnetia.apiManager;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.androidnetworking.AndroidNetworking;
import com.garnetia.utils.SharePref;

import io.reactivex.Observable;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J04: log in with a mobile number and the code the backend sends by SMS, through the app's
 * FastNetworking calls made as LoginRegisterViewModel makes them (sendOtpApi, registerUsingMobile,
 * getUserProfile), to the app's URLs, answered by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is not built yet; setUp does its networking part
public class OtpLoginTest {
    private static final String LMS = "https://lms.example/api/";
    private static final String TAG = "REGISTERLOGIN";
    private final Context context = ApplicationProvider.getApplicationContext();
    private final FastNetworking net = FastNetworking.INSTANCE;

    @Before
    public void setUp() {
        SharePref.INSTANCE.initializeSharePref(context);
        AndroidNetworking.initialize(context, new OkHttpClient());
    }

    @Test
    public void theCodeFromTheSmsLogsIn() throws Exception {
        String mobile = "9812345670";
        assertTrue(net.isSuccess(context, call(net.makeCallPost(LMS + "version-2/send-otp", TAG, params(mobile, null), false, context))));
        String code = smsCode(mobile);

        JSONObject wrong = register(mobile, code.equals("0000") ? "1111" : "0000");
        assertFalse(net.isSuccess(context, wrong));
        assertEquals("The OTP is invalid.", net.getErrorMsg(context, wrong));

        JSONObject in = register(mobile, code);
        assertTrue(net.isSuccess(context, in));
        JSONObject user = in.getJSONObject("_data").getJSONObject("user");
        assertEquals(mobile, user.getString("mobile_number"));
        SharePref.INSTANCE.saveSharedPreferenceStringValue("access_token", in.getJSONObject("_data").getString("access_token"));
        JSONObject profile = call(net.makeCallGet(LMS + "user", TAG, new HashMap<>(), true, context));
        assertEquals(user.getInt("id"), profile.getJSONObject("_data").getInt("id"));
    }

    private JSONObject register(String mobile, String otp) {
        return call(net.makeCallPost(LMS + "version-2/mobile-number-register", TAG, params(mobile, otp), false, context));
    }

    private static HashMap<String, String> params(String mobile, String otp) {
        HashMap<String, String> map = new HashMap<>();
        if (otp != null) {
            map.put("platform", "ANDROID");
            map.put("one_time_password", otp);
        }
        map.put("mobile_number", mobile);
        return map;
    }

    private static JSONObject call(Observable<JSONObject> request) {
        return request.timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    /** The code in the last SMS the stand-in sent to the number ("SMS to <mobile>: <code> ..."). */
    private static String smsCode(String mobile) throws Exception {
        String code = null;
        for (String line : Files.readAllLines(StandIn.logFile().toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith("SMS to " + mobile + ": ")) code = line.replaceFirst(".*: (\\d+) .*", "$1");
        }
        assertNotNull(code);
        return code;
    }
}
