/*
 * Declares an empty final class with no fields or methods.
 */
package com.raltedor.http.utils;

public final class UtilsTag {

}
