package numeric;

import java.math.BigInteger;

/**
 * Shared BigInteger constants.
 */
public abstract class NumericConstants {
    /** BigInteger constant one. */
    public static final BigInteger ONE = BigInteger.valueOf(1);

    /** BigInteger constant two. */
    public static final BigInteger TWO = BigInteger.valueOf(2);

    static {
        BigInteger.valueOf(3L);
    }

    /** Simple holder for a boolean value. */
    public static final class BooleanHolder {
        /** boolean value. */
        public final boolean value;

        /**
         * Creates a BooleanHolder with a boolean value.
         *
         * @param value boolean value
         */
        public BooleanHolder(final boolean value) {
            // The value is final, so a holder never changes after construction.
            this.value = value;
        }

    }
}
