/*
 * Orders wc_2 values by their b field through NullsafeComparison.compareNullable; any other
 * element type fails the cast.
 */
package bo.app;

import app.util.compare.NullsafeComparison;

import java.util.Comparator;

public final class s3_2 implements Comparator {
    @Override
    public final int compare(Object t, Object t1) {
        return NullsafeComparison.compareNullable(((wc_2) t).b, ((wc_2) t1).b);
    }
}
