/*
 * Scales a decimal amount by 100 and drops the fraction, so 12.345 gives 1234.
 */
package actioncomponent

import java.math.BigDecimal

internal fun BigDecimal.toMinorUnits(): Long {
    return this.multiply(BigDecimal(100)).toLong()
}
