/*
 * Forwards a two-argument function call to CategoryTabRowKt.CategoryTabRow with the group,
 * selected index, ListItemType config, modifier and onSelect callback captured at construction.
 * The first argument is cast to h0.q_2 and the second is ignored.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionContent implements Function2 {
    public final Pt.b_2 group;
    public final int selectedIndex;
    public final ListItemType config;
    public final v0.l_2 modifier;
    public final Function1 onSelect;
    public final int changed;

    public SelectionContent(Pt.b_2 group, int selectedIndex, ListItemType config, v0.l_2 modifier, Function1 onSelect, int changed) {
        this.group = group;
        this.selectedIndex = selectedIndex;
        this.config = config;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Pt.b_2 group = this.group;
        int selectedIndex = this.selectedIndex;
        ListItemType listItemType = this.config;
        v0.l_2 modifier = this.modifier;
        Function1 function1 = this.onSelect;
        // The captured flags get their low bit set before passing through h0.l1_2.a, so changed =
        // 6 becomes 7. No stored field is modified, so repeated invokes pass identical arguments.
        int updatedChanged = h0.l1_2.a(this.changed | 1);
        CategoryTabRowKt.CategoryTabRow(group, selectedIndex, listItemType, modifier, function1, (h0.q_2) obj, updatedChanged);
        return Unit.INSTANCE;
    }
}
