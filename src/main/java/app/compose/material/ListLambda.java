/*
 * Calls show on the stored ListContent with a list item's value, content slots, enabled and
 * single-line flags, list shape, event source, shape, settings and state holder, plus the
 * composer. The stored list is the receiver of the call, not one of its arguments. The changed
 * flags get bit 0 set and pass through updateChangedFlags first.
 */
package app.compose.material;

import app.state.flow.EventSource;

import graphics.Shape;

import input.ListShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.ListStateHolder;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ListLambda implements Function2 {
    public final ListContent list;
    public final String value;
    public final Function2 innerContent;
    public final boolean enabled;
    public final boolean singleLine;
    public final ListShape listShape;
    public final EventSource eventSource;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leading;
    public final Function2 trailing;
    public final Shape shape;
    public final ListItemSettings settings;
    public final ListStateHolder stateHolder;
    public final int changedFlags;

    public ListLambda(final ListContent list, final String value, final Function2 innerContent, final boolean enabled, final boolean singleLine, final ListShape listShape, final EventSource eventSource, final Function2 label, final Function2 placeholder, final Function2 leading, final Function2 trailing, final Shape shape, final ListItemSettings settings, final ListStateHolder stateHolder, final int changedFlags) {
        this.list = list;
        this.value = value;
        this.innerContent = innerContent;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.listShape = listShape;
        this.eventSource = eventSource;
        this.label = label;
        this.placeholder = placeholder;
        this.leading = leading;
        this.trailing = trailing;
        this.shape = shape;
        this.settings = settings;
        this.stateHolder = stateHolder;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // Stored flags of 2 become 3 before updateChangedFlags.
        final int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changedFlags | 0x1);
        // The five Function2 slots innerContent, label, placeholder, leading and trailing share a
        // type, so their order here must match show's parameters. Swapping two of them would still
        // compile and place content in the wrong slot. enabled and singleLine are both booleans
        // and carry the same risk.
        this.list.show(this.value, this.innerContent, this.enabled, this.singleLine, this.listShape, this.eventSource, this.label, this.placeholder, this.leading, this.trailing, this.shape, this.settings, this.stateHolder, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
