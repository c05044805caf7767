package io.agora.lyrics_view;

import android.content.Context;

import java.io.File;
import java.util.function.Consumer;

/** Stand-in for the lyrics downloader (a plain stand-in: there is no lyrics host, so each download reports an error). */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(Context context, String url, Consumer<File> onSuccess, Consumer<Throwable> onError) {
        onError.accept(new UnsupportedOperationException("lyrics download is not available: " + url));
    }
}
