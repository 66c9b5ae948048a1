/*
 * Captures an item and a number at construction and passes both to SortableItem.describe only when
 * invoked. Both fields are final, so every invoke describes the same pair.
 */
package app.deferred;

import app.core.SortableItem;

import kotlin.jvm.functions.Function0;

public final class SortableItemThunk implements Function0 {
    public final long value;
    public final SortableItem item;

    public SortableItemThunk(long value, SortableItem item) {
        this.item = item;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return SortableItem.describe(this.item, this.value);
    }
}
