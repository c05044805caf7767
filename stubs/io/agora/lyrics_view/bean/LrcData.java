package io.agora.lyrics_view.bean;

/** Stand-in for parsed lyrics (a plain stand-in: no lines are kept). */
public class LrcData {
}
