/*
 * Three fixed integer ids kept as public constants.
 */
package app.resource.player;

public final class ResIds {
    public static final int firstResId = 2131099690;
    public static final int secondResId = 2131100013;
    public static final int thirdResId = 2131100803;
}
