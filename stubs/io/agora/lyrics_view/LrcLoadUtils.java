package io.agora.lyrics_view;

import io.agora.lyrics_view.bean.LrcData;

/** Stand-in for the lyrics parser (a plain stand-in: the lyrics view shows none, so nothing is parsed). */
public final class LrcLoadUtils {
    private LrcLoadUtils() {
    }

    public static LrcData parse(String lyrics) {
        return new LrcData();
    }

    public static LrcData parse(java.io.File lyrics) {
        return new LrcData();
    }
}
