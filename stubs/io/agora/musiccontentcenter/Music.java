package io.agora.musiccontentcenter;

/** Stand-in for a song of the music content center. */
public class Music {
}
