/*
 * Holds two integer constants, each equal to the hexadecimal value in its name.
 */
package app.friends2;

public final class ResourceIds {
    public static final int ID_7F080082 = 2131230850;
    public static final int ID_7F080088 = 2131230856;

    public ResourceIds() {
    }
}
