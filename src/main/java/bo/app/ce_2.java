/*
 * Immutable pair of ints with value equality; toString hands both to ToStringFormatter, with a
 * labelled capacity and b labelled refillRate.
 */
package bo.app;

import formatting.ToStringFormatter;

public final class ce_2 {
    public final int a;
    public final int b;

    public ce_2(int a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        } else if (!(p1 instanceof ce_2)) {
            return false;
        } else {
            ce_2 other = (ce_2) p1;
            if (this.a != other.a) {
                return false;
            } else {
                return this.b == other.b;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is 31 * a + b; for example, a=10
        // and b=2 give 312, and equal pairs always hash alike.
        int result = Integer.hashCode(this.a) * 31;
        return Integer.hashCode(this.b) + result;
    }

    @Override
    public final String toString() {
        return ToStringFormatter.format("RateLimitEndpointConfig(capacity=", this.a, ", refillRate=", ")", this.b);
    }
}
