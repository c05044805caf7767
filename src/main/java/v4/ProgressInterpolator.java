package v4;

import android.view.animation.DecelerateInterpolator;

/**
 * The easing of a progress gauge's fill: fast at first, slowing as it reaches its value.
 */
public class ProgressInterpolator extends DecelerateInterpolator {
}
