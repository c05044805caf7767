package com.melnovel.app;

import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's walk: a new user signs in by SMS code and reaches the main screen, whose Home tab lists the
 * rooms the backend holds.
 */
@RunWith(StartWalk.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartChainTest {

    /** The walk runs in its own sandbox, whose backend copy holds the shared port until stopped here. */
    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void aNewUserSignsInAndTheHomeTabListsTheServersRooms() throws Exception {
        StartWalk.startBackend();
        BackendServer.addRoom("Evening chat", 100003, "Chat");
        BackendServer.addRoom("Night party", 100003, "Chat");

        StartWalk.Result result = StartWalk.walk("13912345678", "2468", new File("target/walk-test"));

        assertTrue(result.stop, result.reachedRooms);
        assertTrue(String.valueOf(result.screens), result.screens.contains("MainTabActivity"));
        assertTrue(String.valueOf(result.shownTexts), result.shownTexts.contains("Evening chat"));
        assertTrue(String.valueOf(result.shownTexts), result.shownTexts.contains("Night party"));
    }
}
