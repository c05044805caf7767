package com.melnovel.app;

import static com.melnovel.app.StartWalk.nextScreen;
import static com.melnovel.app.StartWalk.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;


import backend.BackendServer;

import com.MelnoVel.app.App;
import com.MelnoVel.app.SplashActivity;
import com.MelnoVel.app.login.LoginActivity;
import com.melnovel.common.utils.MmkvStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The program's start (area A): the Application and the launcher the manifest names, and the privacy terms on first
 * launch.
 */
@RunWith(StartWalk.Runner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartTest {

    @Before
    public void startBackend() throws Exception {
        StartWalk.startBackend();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** The launcher screen, started as Android starts it from the manifest's launcher entry. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", start);
        return Robolectric.buildActivity(SplashActivity.class, start).setup().get();
    }

    @Test
    public void onFirstLaunchConfirmingThePrivacyTermsLeadsToSignIn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity splash = launch();

        assertTrue("the privacy terms show", tap(splash, "secondText"));

        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(MmkvStore.Companion.getBooleanOrDefault("needShowPrivate", true));
    }
}
