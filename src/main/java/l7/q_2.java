/*
 * Represents the first byteCount bytes of a c_2 buffer without copying them, by keeping references
 * to each node's byte array plus a directory of cumulative end offsets and start positions. The
 * constructor walks the node chain twice, once to size the arrays and once to fill them. The reads
 * n, q, r and hashCode locate bytes through B's binary search over that directory. y gathers the
 * pieces into one flat array, and most other operations wrap that copy in a plain f_2 via C and
 * delegate to it. A appends new nodes over the same arrays back onto a buffer.
 */
package l7;

import java.util.Arrays;

/**
 * A {@link f_2} view of a byte range.
 */
final class q_2 extends f_2 {
    /**
     * Byte arrays taken from each node in chain order; the arrays are referenced, not copied.
     */
    final transient byte[][] g;         // 数据段列表
    /**
     * Directory of length twice the piece count: h[i] is the cumulative byte count through piece
     * i, and h[g.length+i] is where piece i starts inside g[i]. For example, pieces of 3 and 5
     * bytes starting at 2 and 0 give h = {3, 8, 2, 0}.
     */
    final transient int[] h;

    /**
     * Checks byteCount against buffer.c via u_2.b, then reads nodes starting at buffer.b; buffer.b
     * and buffer.c themselves are not reassigned.
     */
    q_2(c_2 buffer, int byteCount) {
        super(null);
        u_2.b(buffer.c, 0, byteCount);

        o_2 s = buffer.b;

        // 计算段数和总字节数
        int segmentCount = 0;
        int bytesCounted = 0;
        while (bytesCounted < byteCount) {
            // A node whose c equals its b holds no bytes and would add an empty piece, so the walk
            // fails fast on it.
            if (s.c == s.b) throw new AssertionError("s.limit == s.pos");
            bytesCounted += s.c - s.b;
            segmentCount++;
            s = s.f;
        }

        // 设置目录和段数组
        this.g = new byte[segmentCount][];
        this.h = new int[segmentCount * 2];
        int offset = 0;
        int segmentIndex = 0;
        s = buffer.b;
        while (offset < byteCount) {
            g[segmentIndex] = s.a;
            offset += s.c - s.b;
            // 避免暴露超过字节数的数据
            if (offset > byteCount) offset = byteCount;
            h[segmentIndex] = offset;
            // The start index is stored in the second half so that B can binary-search the first
            // half as a sorted run of end offsets.
            h[g.length + segmentIndex] = s.b;
            // Sets d on every node whose array g now references.
            s.d = true;
            segmentIndex++;
            s = s.f;
        }
    }

    /**
     * 确定给定索引所持有的段
     */
    private int B(int pos) {
        int i = Arrays.binarySearch(h, 0, g.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    /**
     * Flat copy used by the delegating methods; each call copies every byte again through y.
     */
    private f_2 C() {
        return new f_2(y());
    }

    /**
     * Appends one new o_2 per piece onto buffer, each over the same array range, then grows
     * buffer.c by the total. An empty buffer gets a single node linked to itself as its head.
     */
    @Override void A(c_2 buffer) {
        int offset = 0;
        for (int s = 0, segmentCount = g.length; s < segmentCount; s++) {
            int pos = h[segmentCount + s];
            int limit = h[s];
            int segmentSize = limit - offset;

            o_2 segment = new o_2(g[s], pos, pos + segmentSize, true, false);
            if (buffer.b == null) {
                segment.g = segment;
                segment.f = segment;
                buffer.b = segment;
            } else {
                buffer.b.g.c(segment);
            }
            offset = limit;
        }
        buffer.c += offset;
    }

    @Override public String b() {
        return C().b();
    }

    @Override public boolean equals(Object o) {
        return o == this
                || o instanceof f_2
                && ((f_2) o).u() == u()
                && q(0, (f_2) o, 0, u());
    }

    @Override public int hashCode() {
        // c caches the hash, with 0 meaning not yet computed, so a hash that works out to 0 is
        // recomputed on each call.
        int result = c;
        if (result != 0) return result;

        result = 1;
        int segmentCount = g.length;
        for (int s = 0, pos = 0; s < segmentCount; pos = h[s], s++) {
            byte[] segment = g[s];
            int segmentPos = h[s + segmentCount];
            int segmentLimit = h[s];
            int segmentSize = segmentLimit - pos;

            for (int i = segmentPos, limit = segmentPos + segmentSize; i < limit; i++) {
                // Same fold as Arrays.hashCode over the bytes in order, so the result equals
                // Arrays.hashCode(y()).
                result = 31 * result + segment[i];
            }
        }
        c = result;
        return result;
    }

    @Override public byte n(int pos) {
        u_2.b(h[g.length - 1], pos, 1);
        int segment = B(pos);
        // Maps the logical position to an array index. With h = {3, 8, 2, 0}, pos 5 is in piece 1,
        // which has offset 3 and start 0, giving index 2 of g[1].
        int segmentOffset = segment == 0 ? 0 : h[segment - 1];
        int segmentPos = h[g.length + segment];
        return g[segment][pos - segmentOffset + segmentPos];
    }

    @Override public String o() {
        return C().o();
    }

    @Override public boolean q(int offset, f_2 other, int otherOffset, int byteCount) {
        // Out-of-range requests return false rather than throwing; comparing against u() -
        // byteCount avoids the overflow that offset + byteCount could hit.
        if (offset < 0 || offset > u() - byteCount) return false;

        int segment = B(offset);
        while (byteCount > 0) {
            int segmentOffset = segment == 0 ? 0 : h[segment - 1];
            // Takes the smaller of the rest of the current piece and the bytes still wanted;
            // segmentOffset + (h[segment] - segmentOffset) reduces to h[segment].
            int segmentSize = Math.min(byteCount, segmentOffset + (h[segment] - segmentOffset) - offset);
            int objectPos = h[g.length + segment] + offset - segmentOffset;
            // Compares one piece at a time through other's r, then advances both offsets past the
            // matched run.
            if (!other.r(otherOffset, g[segment], objectPos, segmentSize)) {
                return false;
            }

            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
            segment++;
        }

        return true;
    }

    @Override public boolean r(
            int offset, byte[] other, int otherOffset, int byteCount) {
        // Also rejects ranges outside other, so u_2.a only receives in-bounds indices.
        if (offset < 0 || offset > u() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        int segment = B(offset);
        while (byteCount > 0) {
            int segmentOffset = segment == 0 ? 0 : h[segment - 1];
            int segmentSize = Math.min(byteCount, segmentOffset + (h[segment] - segmentOffset) - offset);
            int objectPos = h[g.length + segment] + offset - segmentOffset;
            if (!u_2.a(g[segment], objectPos, other, otherOffset, segmentSize)) {
                return false;
            }

            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
            segment++;
        }

        return true;
    }

    @Override public f_2 s() {
        return C().s();
    }

    @Override public f_2 t() {
        return C().t();
    }

    @Override public String toString() {
        return C().toString();
    }

    @Override public int u() {
        return h[g.length - 1];
    }

    @Override public f_2 w(int beginIndex, int endIndex) {
        return C().w(beginIndex, endIndex);
    }

    @Override public f_2 x() {
        return C().x();
    }

    @Override public byte[] y() {
        // The total size is the last cumulative end offset; each piece is copied in order into the
        // new array.
        byte[] result = new byte[h[g.length - 1]];
        int offset = 0;
        for (int s = 0, segmentCount = g.length; s < segmentCount; s++) {
            int pos = h[segmentCount + s];
            int limit = h[s];
            int size = limit - offset;
            System.arraycopy(g[s], pos, result, offset, size);
            offset = limit;
        }
        return result;
    }

    @Override public String z() {
        return C().z();
    }
}
