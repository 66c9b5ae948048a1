/*
 * Stores every argument of TitledDialogKt.TitledDialog, including two int flag words, so the
 * dialog can be re-run from a Composer later. invoke does nothing with its second argument beyond
 * an Integer cast check. It rebuilds the change flags from the stored value and forwards the
 * remaining fields in their declared order.
 */
package app.ui.dialogs;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui2.Modifier;

// Re-runs TitledDialog with the captured arguments.
public final class DialogLambdaJ implements Function2 {
    public final String title;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final Function1 onChange;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onCancel;
    public final boolean enabled;
    public final int changed;
    public final int flags;

    /**
     * Unlike the offer dialog holders, this constructor keeps both paramChanged and
     * paramDefaultFlags, as changed and flags.
     */
    public DialogLambdaJ(
            String paramTitle,
            Function1 paramOnSelect,
            Modifier paramModifier,
            Function1 paramOnChange,
            Function0 paramOnConfirm,
            Function0 paramOnDismiss,
            Function0 paramOnCancel,
            boolean paramEnabled,
            int paramChanged,
            int paramDefaultFlags) {
        title = paramTitle;
        onSelect = paramOnSelect;
        modifier = paramModifier;
        onChange = paramOnChange;
        onConfirm = paramOnConfirm;
        onDismiss = paramOnDismiss;
        onCancel = paramOnCancel;
        enabled = paramEnabled;
        changed = paramChanged;
        flags = paramDefaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing with 1 sets the lowest bit and keeps the others, so a stored changed of 6 becomes
        // 7, and 7 stays 7.
        int updatedFlags = ChangedFlags.updateChangedFlags(changed | 1);
        // flags goes through untouched as the last argument, after the recomputed change flags.
        TitledDialogKt.TitledDialog(
                title,
                onSelect,
                modifier,
                onChange,
                onConfirm,
                onDismiss,
                onCancel,
                enabled,
                composer,
                updatedFlags,
                flags);
        return Unit.INSTANCE;
    }
}
