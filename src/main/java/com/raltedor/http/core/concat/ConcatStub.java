/*
 * Empty final class; it declares no fields or methods.
 */
package com.raltedor.http.core.concat;

public final class ConcatStub {}
