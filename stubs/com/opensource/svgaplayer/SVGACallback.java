// Stand-in for the SVGA player (SVGAPlayer-Android 2.6 API; no registry here serves it): a renderer that is not rebuilt,
// this is its playback callback.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
