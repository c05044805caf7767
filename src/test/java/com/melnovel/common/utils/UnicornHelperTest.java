/*
 * Checks what the customer-service SDK receives when a visitor who has not signed in taps the help
 * icon on the sign-in screen. Robolectric sends the SDK's static calls to ShadowUnicorn, which
 * records the user info and chat titles. Its setUserInfo reports success at once, so the code that
 * opens the service chat runs during the same tap. The setup stores a phone number and a flag
 * before the sign-in screen is opened through the router.
 */
package com.melnovel.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.MelnoVel.app.R;
import com.MelnoVel.app.login.LoginActivity;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.toolkit.ToolkitManager;

import backend.BackendServer;
import backend.LoopingKt;
import backend.TestBackend;
import core.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Contacting customer service from the sign-in screen's help icon: what the service SDK is handed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UnicornHelperTest.ShadowUnicorn.class, instrumentedPackages = "com.qiyukf.unicorn.api")
public class UnicornHelperTest {

    /** The SDK stand-in keeps nothing; this records what it is handed and accepts the user info as it does. */
    @Implements(Unicorn.class)
    public static class ShadowUnicorn {
        /**
         * Static, because Robolectric calls the shadow's static methods; the test reads these
         * lists after the tap.
         */
        static final List<YSFUserInfo> users = new ArrayList<>();
        static final List<String> opened = new ArrayList<>();

        @Implementation
        protected static void setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
            users.add(userInfo);
            // Success is reported synchronously, so anything the caller does on success has run
            // before tap returns.
            callback.onSuccess(null);
        }

        @Implementation
        protected static void openServiceActivity(Context context, String title, ConsultSource source) {
            // Only the chat title is kept; the context and the consult source are dropped.
            opened.add(title);
        }
    }

    @Before
    public void start() throws Exception {
        // Context holder, test backend and toolkit are all set up before any screen is built.
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        TestBackend.start();
        ToolkitManager.init(RuntimeEnvironment.getApplication());
        // These two stored values are read by the sign-in screen; the phone number is expected
        // back in the visitor data.
        MmkvStore.Companion.putBoolean("needShowPrivate", false);
        MmkvStore.Companion.putString("mobile", "13912340001");
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    @Test
    public void theSignInHelpIconHandsTheServiceSdkAnAnonymousVisitorAndOpensTheServiceChat() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The screen is opened through the router, and the intent it starts is used to build
        // LoginActivity, so the screen gets whatever the router put in that intent.
        RouterManager.getInstance().build("/app/LoginActivity").navigation(caller);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        LoopingKt.tap(login.findViewById(R.id.ivImageFirst));

        // A visitor who has not signed in is anonymous: no user id, the name "匿名", the phone kept on the device.
        YSFUserInfo visitor = ShadowUnicorn.users.get(0);
        // Exactly one user info is handed over per tap.
        assertEquals(1, ShadowUnicorn.users.size());
        assertNull(visitor.userId);
        // The visitor data is passed as the failure message, so a failing check prints the whole
        // payload.
        assertTrue(visitor.data, visitor.data.contains("\"real_name\"") && visitor.data.contains("匿名"));
        assertTrue(visitor.data, visitor.data.contains("13912340001") && visitor.data.contains("Android-V1.0"));
        // Once the SDK accepts the visitor, the service chat opens.
        assertEquals(List.of("示例客服"), ShadowUnicorn.opened);
    }
}
