/*
 * Declares HttpCore, a final class with no fields or methods.
 */
package com.raltedor.http.core;

public final class HttpCore {
}
