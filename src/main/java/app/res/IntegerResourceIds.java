/*
 * Holds one int identifier as a compile-time constant; readers need recompiling after any change.
 */
package app.res;

public final class IntegerResourceIds {
    public static final int value = 2131887203;
}
