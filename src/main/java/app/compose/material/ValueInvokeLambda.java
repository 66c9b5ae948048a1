/*
 * Looks up a value in the ValueTable given as the first argument, using the second argument cast
 * to Integer as the key.
 */
package app.compose.material;

import kotlin.jvm.functions.Function2;

import values.ValueTable;

public final class ValueInvokeLambda implements Function2 {
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ValueTable) o).getValue((Integer) o2);
    }
}
