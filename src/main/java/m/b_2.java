/*
 * Holds one int constant, assigned once in a static initializer.
 */
package m;

public final class b_2 {
    public static final int a;

    static
    {
        a = 2131886624;
    }
}
