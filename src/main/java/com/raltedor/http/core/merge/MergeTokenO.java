/*
 * Declares an empty final class with no state or behavior.
 */
package com.raltedor.http.core.merge;

public final class MergeTokenO {
}
