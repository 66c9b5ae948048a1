/*
 * Stores an int as the ComposerImpl's remembered value, then emits n with the given setter, in
 * that order.
 */
package app.compose.material;

import nodes.ComposeIntSetter;

import runtime.ComposerImpl;

public final class GroupHelperAlt {
    public static void emitGroupAlt(int value, ComposerImpl composerImpl, int n, ComposeIntSetter intSetter) {
        composerImpl.updateRememberedValue(value);
        composerImpl.emit(n, intSetter);
    }
}
