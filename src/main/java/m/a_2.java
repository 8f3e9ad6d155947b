/*
 * Holds one int constant, assigned once in a static initializer.
 */
package m;

public final class a_2 {
    public static final int a;
    static
    {
        a = 2130968812;
    }
}
