// Stand-in for the SVGA player (SVGAPlayer-Android 2.6 API; no registry here serves it): a renderer that is not rebuilt,
// this holds the texts and images a caller puts in for named layers (nothing draws them).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    final Map<String, Object> dynamicItems = new HashMap<>();

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        dynamicItems.put(forKey, text);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicItems.put(forKey, layoutText);
    }

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicItems.put(forKey, bitmap);
    }

    /** An image for the layer given by its address (the player would download it). */
    public void setDynamicImage(String url, String forKey) {
        dynamicItems.put(forKey, url);
    }
}
