package io.agora.karaoke_view.v11;

/** Stand-in for the karaoke controller over the lyrics and scoring views (a plain stand-in: no lyrics are drawn). */
public class KaraokeView {
    public KaraokeView(LyricsView lyricsView, ScoringView scoringView) {
    }

    public void setProgress(long progress) {
    }
}
