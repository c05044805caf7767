// Stand-in for the image picker's ImageItem (com.ypx.imagepicker; no registry here serves it): one chosen file,
// with the members the callers read by their obfuscated names: n (local file path), h() (the Uri it was read
// from), b() (the cropped file's path, empty when not cropped).
package com.ypx.imagepicker.bean;

import android.net.Uri;

public class ImageItem {
    public String n;
    public String durationFormat;
    Uri uri;
    String cropPath = "";

    public ImageItem(String path, Uri uri) {
        this.n = path;
        this.uri = uri;
    }

    public String b() {
        return cropPath;
    }

    public Uri h() {
        return uri;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }
}
