/*
 * Reports a message through Preconditions.fail, then returns a KotlinNothingValueException for the
 * caller to throw.
 */
package app.compose.material;

import checks.Preconditions;

import kotlin.KotlinNothingValueException;

public final class ThrowHelper {
    public static KotlinNothingValueException unreachable(String message) {
        Preconditions.fail(message);
        return new KotlinNothingValueException();
    }
}
