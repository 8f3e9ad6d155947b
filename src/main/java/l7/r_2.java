/*
 * Closeable and Flushable contract whose M receives a c_2 and a byte count; close is redeclared
 * without IOException.
 */
package l7;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface r_2 extends Closeable, Flushable {
    void M(c_2 source, long byteCount);

    @Override void flush() throws IOException;

    t_2 c();

    /**
     * 释放资源
     */
    @Override void close();
}
