package io.agora.musiccontentcenter;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import io.agora.rtc2.RtcEngine;

/**
 * Stand-in for the music content center (a host that is not rebuilt): a preload completes at once,
 * a lyric request answers with no lyric, and players are silent; results arrive on the main thread.
 */
public class IAgoraMusicContentCenter {
    private static IAgoraMusicContentCenter instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<Long> preloaded = new HashSet<>();
    private IMusicContentCenterEventHandler eventHandler;

    public static synchronized IAgoraMusicContentCenter create(RtcEngine engine) {
        if (instance == null) instance = new IAgoraMusicContentCenter();
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public int initialize(MusicContentCenterConfiguration configuration) {
        return 0;
    }

    public int registerEventHandler(IMusicContentCenterEventHandler handler) {
        eventHandler = handler;
        return 0;
    }

    public IAgoraMusicPlayer createMusicPlayer() {
        return new IAgoraMusicPlayer();
    }

    public String preload(long songCode, String jsonOption) {
        String requestId = UUID.randomUUID().toString();
        preloaded.add(songCode);
        main.post(() -> {
            if (eventHandler != null) eventHandler.onPreLoadEvent(requestId, songCode, 100, "", 0, 0);
        });
        return requestId;
    }

    /** 0 when the song is preloaded. */
    public int isPreloaded(long songCode) {
        return preloaded.contains(songCode) ? 0 : -1;
    }

    public String getLyric(long songCode, int lyricType) {
        String requestId = UUID.randomUUID().toString();
        main.post(() -> {
            if (eventHandler != null) eventHandler.onLyricResult(requestId, songCode, "", 0);
        });
        return requestId;
    }
}
