// Stand-in for the SVGA player (SVGAPlayer-Android 2.6 API; no registry here serves it): a renderer that is not rebuilt,
// so there is no cache to clear.
package com.opensource.svgaplayer;

public final class SVGACache {
    public static final SVGACache INSTANCE = new SVGACache();

    private SVGACache() {
    }

    public static void clearCache() {
    }

    /** Nothing is cached here, so the string itself is the key. */
    public static String buildCacheKey(String str) {
        return str;
    }
}
