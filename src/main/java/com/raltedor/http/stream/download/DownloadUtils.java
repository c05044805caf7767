/*
 * Declares a final class with no members.
 */
package com.raltedor.http.stream.download;

public final class DownloadUtils {

}
