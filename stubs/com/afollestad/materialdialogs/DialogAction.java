package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs), written from the calls of this
 * project (the served 0.9.6.0 AAR needs the old support library). Which button of a MaterialDialog.
 */
public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
