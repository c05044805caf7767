/*
 * Starts the program from its launcher through the launch and launchSignedIn helpers and checks
 * what follows. On the splash screen that covers the privacy terms and the update prompt. For a
 * user with a stored token it covers the main tab screen, its tab switching, its timer threads
 * ending on destroy, and the friend invite popup's removal and size. Several tests script the
 * backend's answers with BackendServer.on before launching. Screens come from nextScreen, and
 * waits go through await, which idles the main looper for up to 15 s.
 */
package com.melnovel.app;

import static com.melnovel.app.StartWalk.ask;
import static com.melnovel.app.StartWalk.await;
import static com.melnovel.app.StartWalk.nextScreen;
import static com.melnovel.app.StartWalk.shown;
import static com.melnovel.app.StartWalk.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.binding4.ThreePanelBinding;
import app.notice.PushRoomView;
import backend.BackendServer;
import backend.LoopingKt;

import com.MelnoVel.app.App;
import com.MelnoVel.app.SplashActivity;
import com.MelnoVel.app.login.LoginActivity;
import com.MelnoVel.app.main.MainTabActivity;
import com.melnovel.common.entity.DialogShowParams;
import com.melnovel.common.utils.MmkvStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The program's start: the Application and the launcher the manifest names, the privacy terms on first
 * launch, the version check, the main screen's tabs and a friend's room invite over it. In native graphics,
 * whose windows are shown as a device's are (the popups fill their views when their window becomes visible).
 */
@RunWith(StartWalk.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartTest {

    @Before
    public void startBackend() throws Exception {
        StartWalk.startBackend();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        DialogShowParams.INSTANCE.setUpperLimit(0); // the invites shown in this run of the program
    }

    /** The launcher screen, started as Android starts it from the manifest's launcher entry. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, but the activity built is always
        // SplashActivity, so this only checks that a launcher exists.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", start);
        return Robolectric.buildActivity(SplashActivity.class, start).setup().get();
    }

    /** The launcher screen, for a user signed in before with this phone, the privacy terms already confirmed. */
    static void launchSignedIn(String phone) throws Exception {
        BackendServer.addUser(phone, "Ann");
        // Registering gives a real token; storing it with the terms confirmed makes this launch
        // the signed-in start the tests expect next.
        String token = ask("user/api/user/register", null, "mobile", phone, "code", "1234")
                .getAsJsonObject("data").get("access_token").getAsString();
        MmkvStore.Companion.putBoolean("needShowPrivate", false);
        MmkvStore.Companion.putString("melnoVelToken", token);
        launch();
    }

    @Test
    public void onFirstLaunchConfirmingThePrivacyTermsLeadsToSignIn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Activity splash = launch();

        assertTrue("the privacy terms show", tap(splash, "secondText"));

        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // With true as the default, a missing key fails too: only a stored false passes.
        assertFalse(MmkvStore.Companion.getBooleanOrDefault("needShowPrivate", true));
    }

    @Test
    public void aNewerVersionIsOfferedAndPuttingItOffGoesOnToSignIn() throws Exception {
        MmkvStore.Companion.putBoolean("needShowPrivate", false);
        BackendServer.offerVersion("9.9.9", 1);
        Activity splash = launch();

        assertEquals("9.9.9版本更新", ((TextView) shown(splash, "note")).getText().toString());
        // The prompt shows its version in note; tapping title puts it off, after which sign-in
        // must start.
        assertTrue("the update prompt can be put off", tap(splash, "title"));

        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignedInUserReachesTheMainTabsAndSwitchesToTheSquare() throws Exception {
        launchSignedIn("13700001111");

        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        ViewGroup tabs = (ViewGroup) shown(main, "tabLayout");
        ViewPager2 pages = (ViewPager2) shown(main, "viewPager");
        // Four tabs are expected; await gives null if they are not there within 15 s.
        assertNotNull("the tabs are set up a moment after the screen opens", await(() -> tabs.getChildCount() == 4 ? tabs : null));
        assertEquals(0, pages.getCurrentItem());

        // The tab view itself is tapped, not the pager set, so the tap must drive the pager.
        LoopingKt.tap(tabs.getChildAt(1));

        assertEquals("广场", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(1, pages.getCurrentItem());
        // Selection is polled for rather than asserted at once.
        assertTrue(await(() -> tabs.getChildAt(1).isSelected() ? true : null));
    }

    @Test
    public void closingTheMainScreenStopsItsOnlineHeartbeat() throws Exception {
        launchSignedIn("13700003333");
        // Timer threads that existed before the screen was built are set aside, so only the ones
        // it started are tracked.
        Set<Thread> before = timerThreads();
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class, nextScreen()).setup();
        ViewGroup tabs = (ViewGroup) shown(main.get(), "tabLayout");
        assertNotNull(await(() -> tabs.getChildCount() == 4 ? tabs : null));
        Set<Thread> started = timerThreads();
        started.removeAll(before);
        assertFalse("the main screen reports the user online on a timer", started.isEmpty());

        main.pause().stop().destroy();

        // Destroying the screen must end every thread it started; await polls until none is alive.
        assertNotNull("its timers end with it", await(() -> started.stream().noneMatch(Thread::isAlive) ? true : null));
    }

    /** The java.util.Timer threads running now. */
    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        // java.util.Timer names its threads "Timer-" plus a number unless given a name, so only
        // unnamed timers are caught.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Timer-")) timers.add(t);
        return timers;
    }

    @Test
    public void aFriendsRoomInviteLeavesWithTheMainScreenThoughASecondInviteCameWhileItShowed() throws Exception {
        // The server answers slowly, so the main screen asks again before the first invite shows, and that answer
        // comes while it shows.
        AtomicInteger answered = new AtomicInteger();
        // Zero interval and stay time with a limit of 5 let invites come as soon as the screen
        // asks.
        BackendServer.on("chatroom/push/flow/queryRoomPushFlowConfig", call -> Map.of("intervalTime", 0, "stayTime", 0, "upperLimit", 5));
        BackendServer.on("chatroom/push/flow/getPushFlowRoomData", call -> {
            // Each answer takes 1.5 s, so the screen asks again while the first is pending, and
            // the second arrives while the invite shows.
            try { Thread.sleep(1500); } catch (InterruptedException e) { throw new RuntimeException(e); }
            answered.incrementAndGet();
            return Map.of("type", 1, "roomId", "1", "userName", "Bob", "content", "来我房间坐坐");
        });
        launchSignedIn("13700004444");
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class, nextScreen()).setup();
        PushRoomView invite = await(() -> LoopingKt.find(main.get().getWindow().getDecorView(), PushRoomView.class));
        assertNotNull("the invite shows", invite);
        // At least two answers must have come before the screen is paused.
        assertNotNull(await(() -> answered.get() >= 2 ? true : null));
        // A further 500 ms of idling lets the main thread handle the second answer; the await's
        // result is not checked, since it only waits.
        long handled = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > handled ? true : null);

        main.pause();

        // Pausing the main screen alone must detach the invite, even after the second answer was
        // handled.
        assertNull("the invite is gone", invite.getParent());
    }

    @Test
    public void aFriendsRoomInviteShowsItsPanelAtTheInvitesSize() throws Exception {
        // The server's push flow offers a friend's invite (type 1) to a user who has stayed a second on the main screen.
        BackendServer.on("chatroom/push/flow/queryRoomPushFlowConfig", call -> Map.of("intervalTime", 0, "stayTime", 0, "upperLimit", 1));
        BackendServer.on("chatroom/push/flow/getPushFlowRoomData", call -> Map.of("type", 1, "roomId", "1", "userName", "Bob", "content", "来我房间坐坐"));
        launchSignedIn("13700002222");
        Activity main = Robolectric.buildActivity(MainTabActivity.class, nextScreen()).setup().get();

        PushRoomView invite = await(() -> LoopingKt.find(main.getWindow().getDecorView(), PushRoomView.class));
        assertNotNull("the invite shows", invite);
        // The panel is the footer of the ThreePanel layout at the invite's first child; its width
        // stays 0 until laid out, hence the wait.
        View panel = ThreePanelBinding.bind(invite.getChildAt(0)).footerPanel.getRoot();
        assertNotNull(await(() -> panel.getWidth() > 0 ? panel : null));

        // The friends panel spans the screen but 14dp on each side, and is 28% as high as it is wide.
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        // At density 2 and 720 px wide, as the qualifiers ask, 28dp is (int)(56 + 0.5) = 56 px.
        // The width is then 720 − 56 = 664 and the height round(185.92) = 186.
        int width = screen.widthPixels - (int) (28 * screen.density + 0.5f);
        assertEquals(width, panel.getWidth());
        assertEquals(Math.round(width * 0.28), panel.getHeight());
    }
}
