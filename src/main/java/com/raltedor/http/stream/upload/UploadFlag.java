/*
 * Declares an empty final class with no fields or methods.
 */
package com.raltedor.http.stream.upload;

public final class UploadFlag {

}
