package io.agora.musiccontentcenter;

/** Stand-in for the music content center settings. */
public class MusicContentCenterConfiguration {
    public String appId;
    public String token;
    public long mccUid;
}
