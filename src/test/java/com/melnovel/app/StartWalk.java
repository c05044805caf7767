package com.melnovel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.LoopingKt;
import backend.TestBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runners.model.InitializationError;

/**
 * The start command (build/walk): the backend stand-in on this machine, then the program under Robolectric from its
 * start, the Application and the launcher Activity the manifest names, walked as a new user would: confirm the
 * privacy dialog, enter the phone number, agree to the terms, enter the SMS code, complete the profile if asked,
 * close the teen-mode reminder, until the main screen's Home tab lists rooms. Each screen reached is printed and drawn
 * to a PNG. Run by {@code build/walk PHONE CODE [FOLDER]} (system properties walk.phone, walk.code, walk.out); the
 * name keeps it out of the test suite. {@link #walk} is also what StartChainTest runs.
 */
@RunWith(StartWalk.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartWalk {

    /**
     * Points the program at the test JVM's backend port on this machine (system property server.host, which the
     * start part reads) before Robolectric creates the Application; {@link #startBackend} serves it.
     */
    public static final class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            try {
                TestBackend.port();
            } catch (IOException e) {
                throw new InitializationError(e);
            }
        }
    }

    /**
     * Starts the backend stand-in, empty, at the address the program was given. Binding the preload service reports
     * no connection, as on a device, where its onBind answers null (Robolectric would report one, with no name).
     */
    public static String startBackend() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.intent.action.RESOURCE_PRELOAD_SERVICE");
        return TestBackend.start();
    }

    @Test
    public void run() throws Exception {
        startBackend();
        BackendServer.addRoom("语音聊天室", 100003, "聊天");
        BackendServer.addRoom("周末派对", 100013, "派对");
        walk(System.getProperty("walk.phone", "13800138000"), System.getProperty("walk.code", "1234"),
                new File(System.getProperty("walk.out", "target/walk")));
    }

    /** What a walk reached: the screens in order, whether the Home tab showed rooms, the texts shown there. */
    public static final class Result {
        public final List<String> screens = new ArrayList<>();
        public final List<String> shownTexts = new ArrayList<>();
        public boolean reachedRooms;
        public String stop = "";
        int pictures;
    }

    /** What the user does on one screen, in order: click a view, or type into it, once it shows. */
    private static final Map<String, String[]> STEPS = new HashMap<>();

    static {
        STEPS.put("SplashActivity", new String[]{"click secondText"});
        STEPS.put("LoginActivity", new String[]{"type input phone", "click btnConfirm", "click textTwo"});
        STEPS.put("SmsCodeActivity", new String[]{"type etCode code"});
        STEPS.put("ConfirmInfoActivity", new String[]{"filled etNickName", "click ivSecond", "click btnConfirm"});
        STEPS.put("MainTabActivity", new String[]{"click tv_dismiss"});
    }

    private static final long LIMIT_MS = Long.getLong("walk.limit", 90_000);

    public static Result walk(String phone, String code, File out) {
        Result result = new Result();
        out.mkdirs();
        File[] old = out.listFiles((dir, name) -> name.matches("\\d\\d-.*\\.png"));
        for (File f : old == null ? new File[0] : old) f.delete();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("walk: backend stand-in at " + System.getProperty("server.host") + ", application " + app.getClass().getName());
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (start == null) {
            result.stop = "the manifest names no launcher Activity";
            System.out.println("walk: stopped at " + result.stop);
            return result;
        }
        List<ActivityController<? extends Activity>> open = new ArrayList<>();
        Map<Object, Integer> done = new IdentityHashMap<>();
        Map<String, String> values = new HashMap<>();
        values.put("phone", phone);
        values.put("code", code);
        Map<Object, Boolean> drawn = new IdentityHashMap<>();
        long end = System.currentTimeMillis() + LIMIT_MS;
        try {
            for (Intent next = start; System.currentTimeMillis() < end; next = shadowOf(app).getNextStartedActivity()) {
                if (next != null) {
                    if (!launch(next, open, result)) break;
                    continue;
                }
                for (int i = open.size() - 1; i >= 0; i--) {
                    Activity a = open.get(i).get();
                    if (a.isFinishing() || a.isDestroyed()) {
                        if (!a.isDestroyed()) open.get(i).pause().stop().destroy();
                        open.remove(i);
                    }
                }
                if (open.isEmpty()) {
                    result.stop = "every screen has closed";
                    break;
                }
                Activity top = open.get(open.size() - 1).get();
                String screen = top.getClass().getSimpleName();
                View window = topWindow(top);
                if (window != null && !drawn.containsKey(window) && window != top.getWindow().getDecorView() && !loading(window)) {
                    drawn.put(window, true);
                    String popup = programView(window) == null ? "dialog" : programView(window).getClass().getSimpleName();
                    System.out.println("screen: " + screen + " / " + popup);
                    snapshot(result, screen + "-" + popup, out, top);
                } else if (window == top.getWindow().getDecorView() && !drawn.containsKey(top) && settled(top)) {
                    drawn.put(top, true);
                    snapshot(result, screen, out, top);
                }
                if (screen.equals("MainTabActivity") && showsRooms(window, result)) {
                    snapshot(result, "MainTabActivity-rooms", out, top);
                    result.reachedRooms = true;
                    break;
                }
                String[] steps = STEPS.getOrDefault(screen, new String[0]);
                int step = done.getOrDefault(top, 0);
                Object owner = window == top.getWindow().getDecorView() ? top : programView(window);
                View target = step < steps.length && owner != null ? ready(owner, window, steps[step].split(" ")) : null;
                if (target != null) {
                    // a screen is drawn as the user sees it before the first thing done on it
                    if (owner == top && !drawn.containsKey(top)) {
                        drawn.put(top, true);
                        snapshot(result, screen, out, top);
                    }
                    act(target, steps[step].split(" "), values);
                    done.put(top, step + 1);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            if (result.stop.isEmpty() && !result.reachedRooms) {
                Activity top = open.get(open.size() - 1).get();
                String[] steps = STEPS.getOrDefault(top.getClass().getSimpleName(), new String[0]);
                int step = done.getOrDefault(top, 0);
                result.stop = top.getClass().getSimpleName() + ": nothing more happened within " + LIMIT_MS / 1000 + " s"
                        + (step < steps.length ? " (waiting to " + steps[step] + ")" : "");
            }
        } catch (Throwable e) {
            result.stop = (open.isEmpty() ? "" : open.get(open.size() - 1).get().getClass().getSimpleName() + ": ") + e;
            e.printStackTrace(System.out);
        }
        System.out.println(result.reachedRooms ? "walk: reached the Home tab with its rooms" : "walk: stopped at " + result.stop);
        return result;
    }

    /** Starts the Activity an intent names, as Android would (a cleared task closes the screens before it). */
    private static boolean launch(Intent intent, List<ActivityController<? extends Activity>> open, Result result) {
        String name = intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            result.stop = name + " is not in the build";
            return false;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : open) c.pause().stop().destroy();
            open.clear();
        } else if (!open.isEmpty()) {
            open.get(open.size() - 1).pause();
        }
        result.screens.add(type.getSimpleName());
        System.out.println("screen: " + type.getName());
        open.add(Robolectric.buildActivity(type, intent).setup());
        return true;
    }

    /**
     * The view of one step on the screen (or popup) on top, once the step can be done: "click name" (once the view
     * takes taps: a popup sets its listeners in its onShow), "type name value-key", or "filled name" (once it shows a
     * text). A name is a view as the screen's code names it ({@link #view}).
     */
    private static View ready(Object owner, View window, String[] step) throws Exception {
        View view = view(owner, window, step[1]);
        if (view == null || !view.isShown()) return null;
        switch (step[0]) {
            case "click":
                return view.hasOnClickListeners() ? view : null;
            case "type":
                return view;
            default:
                return ((TextView) view).getText().length() > 0 ? view : null;
        }
    }

    /** Does the step on its view as a user does ({@link LoopingKt#tap}): a tap, or typing the value. */
    private static void act(View view, String[] step, Map<String, String> values) {
        if (step[0].equals("click")) {
            LoopingKt.tap(view);
        } else if (step[0].equals("type")) {
            LoopingKt.type((TextView) view, values.get(step[2]));
        }
    }

    /**
     * A view by the name the screen's code gives it: its view binding's field of that name, or the property of that
     * name its package's BindingViews.kt maps onto a field, or else the view of that id in the window.
     */
    static View view(Object owner, View window, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                f.setAccessible(true);
                Object binding = f.getType().isPrimitive() ? null : f.get(owner);
                if (!(binding instanceof androidx.viewbinding.ViewBinding)) continue;
                for (Field v : binding.getClass().getFields()) {
                    if (v.getName().equals(name)) return (View) v.get(binding);
                }
                String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                try {
                    Class<?> views = Class.forName(owner.getClass().getPackage().getName() + ".BindingViewsKt");
                    return (View) views.getDeclaredMethod(getter, binding.getClass()).invoke(null, binding);
                } catch (ClassNotFoundException | NoSuchMethodException e) {
                    // no such mapping: look the id up below
                }
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id == 0 ? null : window.findViewById(id);
    }

    /** Idles the main thread, where the program's HTTP answers arrive, until the value is there (at most 15 s). */
    static <T> T await(java.util.function.Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        T v;
        while ((v = value.get()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return v;
    }

    /** The next screen the program starts, once it does (null if none within 15 s). */
    static Intent nextScreen() throws InterruptedException {
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A shown view of the screen or of a popup over it, by the name the code gives it ({@link #view}), once shown. */
    static View shown(Activity screen, String name) throws InterruptedException {
        return shown(screen, name, false);
    }

    /** Taps such a view as a user does ({@link LoopingKt#tap}) once it is shown and takes taps; false if it never did. */
    static boolean tap(Activity screen, String name) throws InterruptedException {
        View v = shown(screen, name, true);
        if (v != null) LoopingKt.tap(v);
        return v != null;
    }

    private static View shown(Activity screen, String name, boolean tappable) throws InterruptedException {
        return await(() -> {
            try {
                List<View> shown = windows(screen);
                for (int i = shown.size() - 1; i >= 0; i--) {
                    View window = shown.get(i);
                    Object owner = window == screen.getWindow().getDecorView() ? screen : programView(window);
                    View v = owner == null ? null : view(owner, window, name);
                    if (v != null && v.isShown() && (!tappable || v.hasOnClickListeners())) return v;
                }
                return null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Asks the backend stand-in directly (as another client would), to set up or look at what it keeps: a path, the
     * signed-in user's token (or null) and the parameters as name, value pairs; answers the reply's envelope.
     */
    static com.google.gson.JsonObject ask(String path, String token, String... params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            query.append(i == 0 ? "" : "&").append(params[i]).append('=').append(java.net.URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("server.host") + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("authorization", token);
        try (OutputStream os = c.getOutputStream()) {
            os.write(query.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The Home tab shows rooms: a room list with rows; the texts on screen are kept. */
    private static boolean showsRooms(View window, Result result) {
        if (window == null || !hasRoomRows(window)) return false;
        result.shownTexts.clear();
        texts(window, result.shownTexts);
        return true;
    }

    /** A shown list of the home tab's room cards (HomeRoomAdapter) with rows. */
    private static boolean hasRoomRows(View view) {
        if (!view.isShown()) return false;
        // the pages of a pager are a list too: only the room list's rows count
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getClass().getSimpleName().equals("HomeRoomAdapter")) {
            return ((RecyclerView) view).getChildCount() > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasRoomRows(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** An Activity is drawn once its requests have had a moment to answer. */
    private static final Map<Object, Long> FIRST_SEEN = new IdentityHashMap<>();

    private static boolean settled(Activity a) {
        long now = System.currentTimeMillis();
        return now - FIRST_SEEN.computeIfAbsent(a, k -> now) > 1500;
    }

    /** The windows from the top Activity's up (dialogs and popups over it), as the window manager holds them. */
    @SuppressWarnings("unchecked")
    static List<View> windows(Activity top) throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        List<View> shown = new ArrayList<>();
        List<View> popups = new ArrayList<>();
        int first = roots.indexOf(top.getWindow().getDecorView());
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            // a popup shown from this screen's onCreate is added before the screen's own window, and stands above it
            android.content.Context c = root.getContext();
            while (i < first && c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if ((i >= first || c == top) && root.getVisibility() == View.VISIBLE && root.getWidth() > 0) {
                (i < first ? popups : shown).add(root);
            }
            if (i == first) shown.addAll(popups);
        }
        return shown;
    }

    private static View topWindow(Activity top) throws ReflectiveOperationException {
        List<View> shown = windows(top);
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** A loading indicator's window (the popup library's LoadingPopupView): no screen of its own. */
    private static boolean loading(View view) {
        if (view instanceof com.lxj.xpopup.impl.LoadingPopupView) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (loading(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** The first view in a window of the program's own classes (a popup's view), or null. */
    static View programView(View view) {
        String name = view.getClass().getName();
        if (!name.startsWith("android.") && !name.startsWith("com.android.") && !name.startsWith("com.lxj.")
                && !name.startsWith("androidx.")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = programView(((ViewGroup) view).getChildAt(i));
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** Draws the top Activity's window and those over it into one PNG named by the screen. */
    private static void snapshot(Result result, String name, File out, Activity top) throws Exception {
        List<View> shown = windows(top);
        if (shown.isEmpty()) return;
        Bitmap bitmap = Bitmap.createBitmap(shown.get(0).getWidth(), shown.get(0).getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Rect screen = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (View root : shown) {
            // a window over the Activity's sits where its gravity puts it, over the dim it asks for
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            Rect at = new Rect();
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), screen, lp.x, lp.y, at);
            canvas.save();
            canvas.translate(root == shown.get(0) ? 0 : at.left, root == shown.get(0) ? 0 : at.top);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File(out, String.format("%02d-%s.png", ++result.pictures, name));
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("  shown: " + name + " -> " + file.getPath());
    }
}
