/*
 * Routes paths through the router singleton from a bare activity and reads what Robolectric's
 * shadow records as started. A path with a route starts its activity with the given extras and
 * flags, and navigation returns null. Adding a request code makes it a start for result. A path in
 * a known group with no route of its own starts nothing and also returns null. The first test then
 * builds the target activity from the recorded intent, to check that the extra reaches the screen.
 */
package com.raltedor.arouter.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.melnovel.room.MainRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The router: a path goes through its group table (ARouter$$Group$$x) to the path table's RouterBean. */
@RunWith(RobolectricTestRunner.class)
public class RouterManagerTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own caller and its own
     * record of started intents.
     */
    private final FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void aPathStartsTheActivityItsRouteNamesWithTheExtras() {
        Object result = RouterManager.getInstance().build("/module_room/MainRoomActivity")
                .withString("roomId", "1024")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(caller);

        assertNull(result);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(MainRoomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1024", started.getStringExtra("roomId"));
        // getFlags must equal the flag exactly, so the router added no flags of its own.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());

        // Building the screen from the recorded intent shows that the routed intent can start it
        // and that the extra survives.
        MainRoomActivity screen = Robolectric.buildActivity(MainRoomActivity.class, started).setup().get();
        assertNotNull(screen.findViewById(android.R.id.content));
        assertEquals("1024", screen.getIntent().getStringExtra("roomId"));
    }

    @Test
    public void aRequestCodeStartsTheRouteForResult() {
        // The request code as the second argument turns the start into a start for result.
        RouterManager.getInstance().build("/module_room/MainRoomActivity").navigation(caller, 7);

        ShadowActivity.IntentForResult forResult = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, forResult.requestCode);
        assertEquals(MainRoomActivity.class.getName(), forResult.intent.getComponent().getClassName());
    }

    @Test
    public void aPathMissingFromItsGroupTableStartsNothing() {
        Object result = RouterManager.getInstance().build("/module_room/NoSuchActivity").navigation(caller);

        assertNull(result);
        // Nothing started means the unknown path was dropped without falling back to another
        // activity.
        assertNull(shadowOf(caller).getNextStartedActivity());
    }
}
