/*
 * Click handler that calls getItems on the captured state when invoked and hands that list to the
 * captured callback. Because the list is fetched at click time rather than at construction, the
 * callback receives whatever getItems returns at that moment.
 */
package app.alerts.ui;

import kotlinx.collections.immutable.ImmutableList;

import app.product2.ProductTileState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectCallback implements Function0 {
    public final /* synthetic */ Function1 $onSelect;
    public final /* synthetic */ SubstitutionFlowDialogState $state;

    public ItemSelectCallback(Function1 function1, SubstitutionFlowDialogState substitutionFlowDialogState) {
        super();
        this.$onSelect = function1;
        this.$state = substitutionFlowDialogState;
    }

    @Override
    public final Object invoke() {
        ImmutableList<ProductTileState> items = this.$state.getItems();
        this.$onSelect.invoke(items);
        return Unit.INSTANCE;
    }
}
