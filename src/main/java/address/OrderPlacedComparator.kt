package address

import address3.Address
import app.util.compare.NullsafeComparison
import java.util.Comparator

class OrderPlacedComparator<T> : Comparator<T> {
    /**
     * Compares negated isDefault, so default addresses sort first. Non-Address items throw.
     */
    override fun compare(o1: T, o2: T) =
        NullsafeComparison.compareNullable(!(o1 as Address).isDefault, !(o2 as Address).isDefault)
}
