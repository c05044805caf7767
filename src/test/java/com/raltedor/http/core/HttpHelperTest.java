/*
 * Sends requests through the HTTP helper to a local server that starts once for the class. One
 * path answers a success JSON body and the other a 500 status with no body. The recorder callback
 * keeps the first error, the result, and whether the success arrived on the main looper. Its await
 * pumps the main looper until an outcome or ten seconds pass, because Robolectric's paused looper
 * runs nothing by itself. The tests then check the parsed fields on success, and on failure the
 * HttpException's code and the log line written by the base onError.
 */
package com.raltedor.http.core;

import backend.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melnovel.common.entity.BaseEntity;
import com.raltedor.http.exception.HttpException;
import com.raltedor.http.utils.RetrofitUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.http.POST;
import rx.Observable;

/**
 * A request through HttpHelper and the Retrofit of RetrofitUtils (Gson, RxJava 1, the main-thread
 * scheduler) against a local server: a JSON answer reaches the callback's data, an error status its
 * error path.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    /** The server side of the calls below. */
    interface RoomApi {
        @POST("/chatroom/chatroom/checkGoRoom")
        Observable<BaseEntity<String>> checkGoRoom();

        @POST("/chatroom/chatroom/modifyRoomPassword")
        Observable<BaseEntity<String>> modifyRoomPassword();
    }

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = TestBackend.own();
        // Success body: code 200, success true, data "room-open" and msg "ok", which the first
        // test expects field by field.
        server.createContext("/chatroom/chatroom/checkGoRoom", exchange -> {
            byte[] body = "{\"code\":200,\"success\":true,\"data\":\"room-open\",\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            TestBackend.json(exchange, body);
        });
        server.createContext("/chatroom/chatroom/modifyRoomPassword", exchange -> {
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Atomic references and a volatile flag, so a value written from any thread is seen by the
     * waiting loop.
     */
    private static class Recorder extends HttpCallback<BaseEntity<String>> {
        final AtomicReference<BaseEntity<String>> data = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();
        volatile boolean onMainThread;

        @Override
        public void onSuccessful(BaseEntity<String> result) {
            // Recorded here because delivery on the main thread is part of what the success test
            // checks.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            data.set(result);
        }

        @Override
        public void onError(Throwable e) {
            // compareAndSet keeps only the first error. super.onError still runs, and the error
            // test reads the log line it writes.
            error.compareAndSet(null, e);
            super.onError(e);
        }

        void await() throws InterruptedException {
            // Gives up after 10 s, so a missing answer fails the assertions instead of hanging the
            // run.
            long end = System.currentTimeMillis() + 10_000;
            while (data.get() == null && error.get() == null && System.currentTimeMillis() < end) {
                // Runs posted main-thread work, where the callback is delivered.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    private static RoomApi api() {
        return RetrofitUtils.getInstance().createService(RoomApi.class);
    }

    @Test
    public void aJsonAnswerBecomesTheCallbacksData() throws InterruptedException {
        Recorder callback = new Recorder();
        HttpHelper.Builder.builder(api().checkGoRoom()).callback(callback).toSubscribe();
        callback.await();

        assertNull(callback.error.get());
        assertTrue(callback.onMainThread);
        assertEquals(200, callback.data.get().getCode());
        assertEquals("room-open", callback.data.get().getData());
        assertEquals("ok", callback.data.get().getMsg());
    }

    @Test
    public void anErrorStatusTakesTheErrorPath() throws InterruptedException {
        Recorder callback = new Recorder();
        HttpHelper.Builder.builder(api().modifyRoomPassword()).callback(callback).toSubscribe();
        callback.await();

        assertNull(callback.data.get());
        assertTrue(callback.error.get() instanceof HttpException);
        assertEquals(500, ((HttpException) callback.error.get()).code());
        // The status 500 must appear in a log entry under this tag, written on the base callback's
        // error path.
        assertTrue(ShadowLog.getLogsForTag(" onError() >>> ").stream().anyMatch(log -> log.msg.contains("500")));
    }
}
