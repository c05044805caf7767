/*
 * Declares an empty final class with no fields or methods.
 */
package com.raltedor.http.core.nesting;

public final class NestingPlaceholder {}
