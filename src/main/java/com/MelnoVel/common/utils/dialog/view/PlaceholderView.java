package com.melnovel.common.utils.dialog.view;

/**
 * 占位类，无成员
 */
public final class PlaceholderView {
}
