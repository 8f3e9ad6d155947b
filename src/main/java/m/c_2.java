/*
 * Holds int constants and two int arrays, all assigned in a static initializer. b and c (0 and 1)
 * match the positions of the two-element a, and e through k (0 to 6) match the positions of the
 * seven-element d.
 */
package m;

public final class c_2 {
    public static final int b;
    public static final int c;
    public static final int e;
    public static final int f;
    public static final int g;
    public static final int h;
    public static final int i;
    public static final int j;
    public static final int k;
    public static final int[] a;
    public static final int[] d;

    static
    {
        b = 0;
        c = 1;
        e = 0;
        f = 1;
        g = 2;
        h = 3;
        i = 4;
        j = 5;
        k = 6;
        a = new int[]{2130968981, 2130969200};
        d = new int[]{16842931, 2130968990, 2130968991, 2130968992, 2130969036, 2130969045, 2130969046};
    }
}
