package io.agora.karaoke_view.v11;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the karaoke pitch scoring view (a plain stand-in: it draws nothing). */
public class ScoringView extends View {
    public ScoringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
