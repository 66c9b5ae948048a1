/*
 * A no-argument supplier chosen by kind. Kind 0 returns the rectangle of whatever holds focus at
 * or under a HomeViewState's focus target. Any other kind passes the source, cast to m8_2, to
 * a7_2.b and returns its result.
 */
package app.lambdas;

import app.core.a7_2;
import app.core.m8_2;

import focus.FocusNode;
import focus.FocusState;
import focus.FocusTarget;
import geometry.Rect2;
import node.NodeUtils;

import kotlin.jvm.functions.Function0;

public final class FocusRequesterProvider implements Function0 {
    public final int kind;
    public final Object source;

    public FocusRequesterProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // Bounds of the focused node, or null when the target is detached or nothing below it has focus
                FocusTarget target = ((HomeViewState) source).focusTarget;
                // The attachment check comes first, so requireOwner and requireCoordinates below
                // run only for an attached node.
                boolean attached = target.getNode().isAttached;
                Rect2 bounds = null;
                if (attached) {
                    FocusState focusState = target.getFocusState();
                    if (focusState.hasFocus()) {
                        // When the target itself is focused, its bounds are taken with a null
                        // reference. Otherwise a descendant holds focus, so the owner's active
                        // focus node is measured relative to the target's coordinates. If there is
                        // no active node, the result stays null.
                        if (focusState.isFocused()) {
                            bounds = ((FocusNode) target).boundsIn(null);
                        } else {
                            FocusNode active = NodeUtils.requireOwner(target).getFocusOwner().getActiveFocusNode();
                            if (active != null) {
                                bounds = active.boundsIn(NodeUtils.requireCoordinates(target));
                            }
                        }
                    }
                }
                return bounds;
            }
            default:
                return a7_2.b((m8_2) source);
        }
    }
}
