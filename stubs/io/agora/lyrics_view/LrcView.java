package io.agora.lyrics_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.agora.lyrics_view.bean.LrcData;

/** Stand-in for the old lyrics view (a plain stand-in: it draws nothing). */
public class LrcView extends View {
    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLrcData(LrcData data) {
    }

    public void setLabel(String label) {
    }

    public void updateTime(long time) {
    }

    public void reset() {
    }
}
