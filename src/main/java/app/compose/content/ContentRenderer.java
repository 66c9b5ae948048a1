package app.compose.content;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable body of the bottom sheet; renders the fragment's content unless the composition can be skipped. */
public final class ContentRenderer implements Function2 {
    public final ComposeBottomSheetDialogFragment fragment;

    public ContentRenderer(ComposeBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        int changed = (Integer) changedArg;
        // When the low two bits of changed equal 2, composer.q may report the body as skippable.
        // In that case F() runs instead of rendering.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            this.fragment.content(composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
