package com.ss.ugc.android.alpha_player.model;

import android.text.TextUtils;

import java.io.File;

/** Stand-in for an alpha video to play: folder, colour and alpha file names with their scale types, looping. */
public class DataSource {
    private String filePath;
    private String frameName;
    private String alphaFileName;
    private int frameScaleType;
    private int alphaScaleType;
    private boolean loop;

    public DataSource setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public DataSource setFrameName(String name, int scaleType) {
        this.frameName = name;
        this.frameScaleType = scaleType;
        return this;
    }

    public DataSource setAlphaFileName(String name, int scaleType) {
        this.alphaFileName = name;
        this.alphaScaleType = scaleType;
        return this;
    }

    public DataSource setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    /** Valid when the folder is set and the named video file exists in it. */
    public boolean isValid() {
        return !TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(frameName) && new File(filePath, frameName).exists();
    }
}
