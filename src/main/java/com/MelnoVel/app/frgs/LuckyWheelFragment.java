package com.MelnoVel.app.frgs;

import com.MelnoVel.app.lucky2.LuckyHigherFragment;

/**
 * The lucky dialog's first page: the ordinary wheel (draw type 1); the higher page draws type 2.
 */
public class LuckyWheelFragment extends LuckyHigherFragment {
    @Override
    protected int drawType() {
        return 1;
    }

    public void reset() {
        releaseResources();
    }
}
