package io.agora.karaoke_view.v11;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the karaoke lyrics view (a plain stand-in: it draws nothing). */
public class LyricsView extends View {
    public LyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
