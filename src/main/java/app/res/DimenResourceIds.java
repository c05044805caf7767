/*
 * Holds two int identifiers as compile-time constants, inlined wherever they are read.
 */
package app.res;

public final class DimenResourceIds {
    public static final int first = 2131165384;
    public static final int second = 2131165455;
}
