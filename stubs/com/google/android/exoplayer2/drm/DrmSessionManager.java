package com.google.android.exoplayer2.drm;

/** Stand-in for the video player's DRM session manager type (the app passes none). */
public interface DrmSessionManager {
}
