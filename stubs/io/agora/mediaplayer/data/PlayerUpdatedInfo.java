package io.agora.mediaplayer.data;

/** Stand-in for a media player report the observer receives; the silent player sends none. */
public class PlayerUpdatedInfo {
}
