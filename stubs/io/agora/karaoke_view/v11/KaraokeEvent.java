package io.agora.karaoke_view.v11;

/** Stand-in for the karaoke view's events (drag and reference pitch). */
public interface KaraokeEvent {
    void onDragTo(KaraokeView view, long progress);

    void onRefPitchUpdate(float refPitch, int numberOfRefPitches);
}
