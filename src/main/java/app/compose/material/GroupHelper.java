/*
 * Stores an int as the composer's remembered value, then emits n with the given setter, in that
 * order.
 */
package app.compose.material;

import nodes.ComposeIntSetter;

import runtime.Composer;

public final class GroupHelper {
    public static void emitGroup(int value, Composer composer, int n, ComposeIntSetter intSetter) {
        composer.updateRememberedValue(value);
        composer.emit(n, intSetter);
    }
}
