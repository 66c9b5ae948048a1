/*
 * Stores a key, a value count and a directory, plus a long array with one slot per value. a(index)
 * names the file key.index.tmp in that directory; for example, key "k" with index 2 gives k.2.tmp.
 */
package bo.app;

import java.io.File;

public final class r6_2 {
    public boolean c;
    public x4_2 d;
    public final String a;
    public final int e;
    public final File f;
    public final long[] b;

    public r6_2(String key, int valueCount, File directory) {
        this.a = key;
        this.e = valueCount;
        this.f = directory;
        this.b = new long[valueCount];
    }

    public final File a(int index) {
        return new File(this.f, this.a + "." + index + ".tmp");
    }
}
