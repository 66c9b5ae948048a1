/*
 * One lambda serves two different calls, picked by the id fixed at construction: id 0 calls
 * NoteEditorKt.NoteEditor, and any other id calls o_2.a. The untyped value and function fields are
 * cast to the types the chosen branch needs. If the id does not match the stored objects, invoke
 * throws ClassCastException.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p0.i_2;
import v0.l_2;
import z.d_2;
import z.o_2;

public final class DispatchLambda implements Function2 {
    public final int id;
    public final Object value;
    public final l_2 modifier;
    public final Function function;
    public final int changed;

    public DispatchLambda(Object value, l_2 modifier, Function function, int changed, int id) {
        this.id = id;
        this.value = value;
        this.modifier = modifier;
        this.function = function;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // id selects which composable this restart lambda calls again
        switch (this.id) {
            case 0:
                {
                    String text = (String) this.value;
                    Function1 onNoteChange = (Function1) this.function;
                    q_2 composer = (q_2) composerArg;
                    int flags = l1_2.a(this.changed | 1);
                    // NoteEditor also receives a trailing 0, which is not stored in any field.
                    NoteEditorKt.NoteEditor(text, modifier, onNoteChange, composer, flags, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every id except 0 lands here, so id 1 and id 5 both call o_2.a.
                    d_2 entry = (d_2) this.value;
                    i_2 content = (i_2) this.function;
                    q_2 composer = (q_2) composerArg;
                    int flags = l1_2.a(this.changed | 1);
                    o_2.a(entry, modifier, content, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
