package com.raltedor.http.core.zip;

/**
 * 空的占位类.
 */
public final class ZipPlaceholderA {
}
