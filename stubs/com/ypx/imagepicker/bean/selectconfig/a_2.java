// Stand-in for the image picker's single-pick/crop config (com.ypx.imagepicker; no registry here serves it), with
// the setters the callers use by their obfuscated names: c0 crop ratio, d0 crop margin, a0 crop on/off,
// e0 maximum count, b0 minimum count, Z circle frame.
package com.ypx.imagepicker.bean.selectconfig;

public class a_2 {
    public int ratioX = 1, ratioY = 1, cropMargin, maxCount = 1, minCount;
    public boolean crop, circle;

    public void c0(int x, int y) {
        ratioX = x;
        ratioY = y;
    }

    public void d0(int margin) {
        cropMargin = margin;
    }

    public void a0(boolean crop) {
        this.crop = crop;
    }

    public void e0(int max) {
        maxCount = max;
    }

    public void b0(int min) {
        minCount = min;
    }

    public void Z(boolean circle) {
        this.circle = circle;
    }
}
