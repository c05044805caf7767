/*
 * Drives the sign-in screens as Robolectric activities. Each test starts one screen, acts on views
 * through StartWalk's shown, tap and type helpers, and takes the next screen from the queue of
 * activities the program started, checked by class through open. The result is then checked on the
 * backend directly with ask, using the token the next screen received. The backend starts fresh
 * before each test and stops after it.
 */
package com.melnovel.app;

import static com.melnovel.app.StartWalk.ask;
import static com.melnovel.app.StartWalk.nextScreen;
import static com.melnovel.app.StartWalk.shown;
import static backend.LoopingKt.type;
import static com.melnovel.app.StartWalk.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.MelnoVel.app.SplashActivity;
import com.MelnoVel.app.event.WXLoginEvent;
import com.MelnoVel.app.login.BandMobileActivity;
import com.MelnoVel.app.login.ConfirmInfoActivity;
import com.MelnoVel.app.login.LoginActivity;
import com.MelnoVel.app.login.SmsCodeActivity;
import com.MelnoVel.app.main.MainTabActivity;
import com.google.gson.JsonObject;
import com.melnovel.common.utils.MmkvStore;
import com.raltedor.arouter.core.RouterManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Signing in: by phone number and SMS code, binding a phone number to a WeChat sign-up, and
 * completing a new user's profile. The screens come one from another as the program routes them (in native
 * graphics, whose windows are shown as a device's are).
 */
@RunWith(StartWalk.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SignInTest {

    @Before
    public void startBackend() throws Exception {
        StartWalk.startBackend();
        // Stores the privacy terms as confirmed, the value StartTest checks after they are tapped,
        // so these tests start past them.
        MmkvStore.Companion.putBoolean("needShowPrivate", false);
    }

    @After
    public void stopBackend() {
        // Stopping frees the backend for the next test's startBackend.
        BackendServer.stop();
    }

    /** The screen the program starts next, of the class expected, started as Android would. */
    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        // nextScreen polls up to 15 s and gives null if nothing started, which fails here with the
        // screen's name. The activity is built from that same intent, so its extras, such as a
        // token, reach it.
        Intent next = nextScreen();
        assertNotNull(screen.getSimpleName() + " opens", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static JsonObject userOf(String token) throws Exception {
        // ask posts with the token as the authorization header; the user's fields sit under the
        // reply's "data".
        return ask("user/user/userbase/queryUserInfoByToken", token).getAsJsonObject("data");
    }

    @Test
    public void aPhoneNumberAndItsSmsCodeSignInANewUserWhoIsAskedForAProfile() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = open(LoginActivity.class);

        type((EditText) shown(login, "input"), "13912340001");
        assertTrue(tap(login, "btnConfirm"));
        // Confirm alone does not lead on: the terms must also be tapped before the SMS screen
        // starts.
        assertTrue("the terms ask to be agreed", tap(login, "textTwo"));
        SmsCodeActivity sms = open(SmsCodeActivity.class);
        assertEquals("验证码已发送到 13912340001", ((TextView) shown(sms, "tvTips")).getText().toString());
        // No button is tapped after the code: typing the four digits alone leads on to the profile
        // screen.
        type((EditText) shown(sms, "etCode"), "2468");

        Intent profile = nextScreen();
        assertNotNull(profile);
        assertEquals(ConfirmInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The backend must tie the token the profile screen received to the phone number typed
        // above.
        String token = profile.getStringExtra("token");
        assertEquals("13912340001", userOf(token).get("mobile").getAsString());
    }

    @Test
    public void completingTheProfileNamesTheUserAndOpensTheMainTabs() throws Exception {
        // The account is registered straight with the backend, skipping the SMS screens.
        String token = ask("user/api/user/register", null, "mobile", "13912340002", "code", "1357")
                .getAsJsonObject("data").get("access_token").getAsString();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen's own start of sign-in is taken off the queue first, so the later open
        // finds the profile screen.
        assertNotNull("the start goes to sign-in", nextScreen());
        // nickName is passed empty; the wait below expects the screen to fill the field itself.
        RouterManager.getInstance().build("/app/ConfirmInfoActivity").withString("token", token).withString("nickName", "")
                .navigation(splash);
        ConfirmInfoActivity profile = open(ConfirmInfoActivity.class);

        EditText name = (EditText) shown(profile, "etNickName");
        // await polls until the lambda gives non-null, so this waits for the field to get text and
        // fails after 15 s.
        assertNotNull(StartWalk.await(() -> name.getText().length() > 0 ? name : null));
        String nickname = name.getText().toString();
        // ivSecond is the choice the gender check below expects to store as 2.
        assertTrue(tap(profile, "ivSecond"));
        assertTrue(tap(profile, "btnConfirm"));

        open(MainTabActivity.class);
        assertEquals(token, MmkvStore.Companion.getString("melnoVelToken"));
        JsonObject user = userOf(token);
        assertEquals(nickname, user.get("name").getAsString());
        assertEquals(2, user.get("gender").getAsInt());
    }

    @Test
    public void aWeChatSignUpBindsThePhoneNumberTheUserGives() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        open(LoginActivity.class);
        // The event is posted while the sign-in screen is open; an openId with no account yet must
        // lead to the phone-binding screen.
        EventBus.getDefault().post(new WXLoginEvent("wx-open-id-7"));
        BandMobileActivity bind = open(BandMobileActivity.class);

        type((EditText) shown(bind, "etMobile"), "13912340003");
        assertTrue(tap(bind, "btnConfirm"));
        SmsCodeActivity sms = open(SmsCodeActivity.class);
        type((EditText) shown(sms, "etCode"), "1122");

        Intent profile = nextScreen();
        assertNotNull(profile);
        assertEquals(ConfirmInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("13912340003", userOf(profile.getStringExtra("token")).get("mobile").getAsString());
        JsonObject again = ask("user/api/user/wx/login", null, "openId", "wx-open-id-7");
        assertFalse("the WeChat id is bound now", again.get("code").getAsInt() == 208);
    }
}
