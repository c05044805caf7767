/*
 * Empty final class with no members; it does nothing.
 */
package com.melnovel.common.utils;

public final class UtilsHolder {
}
