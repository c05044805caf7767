/*
 * Empty final class with no members, fields or methods.
 */
package com.raltedor.http.core.json;

public final class JsonPlaceholder {}
