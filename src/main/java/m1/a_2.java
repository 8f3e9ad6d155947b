package m1;

import a2.h_2;

import f1.s_2;

/**
 * A {@link s_2} that wraps an in memory value.
 *
 * @param <T> The type of the in memory value.
 */
public class a_2<T> implements s_2<T> {
    protected final T b;

    public a_2(T value) {
        // The field is final, so get always returns this same instance.
        this.b = h_2.d(value);
    }

    @Override public void c() {
        // Do nothing.
    }

    @Override
    public final int d() {
        // Always 1, whatever the value holds.
        return 1;
    }

    @Override public Class<T> e() {
        // Unchecked cast. It returns the runtime class of b, which may be a subtype of T.
        return (Class<T>) b.getClass();
    }

    /**
     * 返回持有的值。
     */
    @Override
    public final T get() {
        return b;
    }
}
