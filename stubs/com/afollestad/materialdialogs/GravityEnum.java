package com.afollestad.materialdialogs;

import android.view.Gravity;

/**
 * Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs), written from the calls of this
 * project (the served 0.9.6.0 AAR needs the old support library). Horizontal placement of a dialog part.
 */
public enum GravityEnum {
    START(Gravity.START), CENTER(Gravity.CENTER_HORIZONTAL), END(Gravity.END);

    final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }
}
