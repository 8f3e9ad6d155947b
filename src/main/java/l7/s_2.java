/*
 * Closeable contract whose u receives a c_2 and a byte count and returns a long.
 */
package l7;

import java.io.Closeable;
import java.io.IOException;

public interface s_2 extends Closeable {
    long u(c_2 sink, long byteCount);

    t_2 c();

    /**
     * 释放资源
     */
    @Override void close() throws IOException;
}
