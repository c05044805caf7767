/*
 * Declares an empty final class with no fields or methods.
 */
package com.raltedor.http.core.token;

public final class TokenPlaceholder {}
