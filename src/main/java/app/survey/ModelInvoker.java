/*
 * A composable wrapper that renders SurveyComponents.OptionGrid from the Pt.b_2 state, label,
 * item, Pt.d_2 model and content captured at construction. The stored flags go through l1_2.a with
 * the low bit set. The flag word given to invoke only has to be a Number.
 */
package app.survey;

import h0.Composer;
import h0.l1_2;

import question.ui.ItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModelInvoker implements Function2 {
    public final Pt.b_2 state;
    public final String label;
    public final ItemModel item;
    public final Pt.d_2 model;
    public final Function3 content;
    public final int flags;

    public ModelInvoker(Pt.b_2 state, String str, ItemModel itemModel, Pt.d_2 model, Function3 function3, int flags) {
        this.state = state;
        this.label = str;
        this.item = itemModel;
        this.model = model;
        this.content = function3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Forcing the low bit on maps flags 0 to 1 and flags 8 to 9, while odd values pass through
        // unchanged.
        int i2 = flags | 1;
        SurveyComponents.OptionGrid(state, label, item, model, content, composer, l1_2.a(i2));
        return Unit.INSTANCE;
    }
}
