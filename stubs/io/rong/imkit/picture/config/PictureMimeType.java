package io.rong.imkit.picture.config;

/** Stand-in for the picture selector's media choices. */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
