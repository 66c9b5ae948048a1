/*
 * A two-branch function object chosen by kind. Kind 0 is a one-argument callback that removes an
 * entry from its owner continuation's item list. Any other kind fills a semantics scope for a
 * sheet: when the sheet state holds more than one item, it registers an expand action if the
 * anchor is Collapsed and a collapse action otherwise. Each action is bound to the sheet content
 * and a coroutine scope.
 */
package app.lambdas;

import app.compose.material.SheetCollapseBlock;
import app.compose.material.SheetContent;
import app.compose.material.SheetExpandBlock;
import app.compose.material.SheetValue;
import app.lambdas.IsCurrentHubContinuation.Entry;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import semantics.SemanticsAction;
import semantics.TextStyleHelper;
import semantics.TextStyleProperties;
import semantics.TextStyleScope;

public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 takes the entry-removal branch, and every other value takes
     * the sheet-semantics branch.
     */
    public final int kind;
    /**
     * Cast according to kind: the owner continuation for kind 0, the sheet content otherwise; a
     * mismatched type throws ClassCastException inside invoke.
     */
    public final Object first;
    /**
     * The entry to remove for kind 0, the coroutine scope for the sheet actions otherwise.
     */
    public final Object second;

    public ActionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object arg) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                CheckQuantitiesContinuation owner = (CheckQuantitiesContinuation) first;
                Entry entry = (Entry) second;
                Throwable error = (Throwable) arg;
                // The throwable argument is cast but never read, so the entry is removed the same
                // way whether the argument is null or an error.
                owner.items.remove(entry);
                return Unit.INSTANCE;
            }
            default: {
                SheetContent content = (SheetContent) first;
                CoroutineScope scope = (CoroutineScope) second;
                TextStyleScope semantics = (TextStyleScope) arg;
                // With zero or one item, neither action is set and the scope is left unchanged.
                if (content.state.getItems().getSize() > 1) {
                    // Only one of the two actions is offered at a time. Collapsed gets expand, and
                    // any other anchor value gets collapse.
                    if (content.state.anchor.getValue() == SheetValue.Collapsed) {
                        SheetExpandBlock block = new SheetExpandBlock(content, scope);
                        KProperty<Object>[] properties = TextStyleHelper.properties;
                        semantics.set(TextStyleProperties.expand, new SemanticsAction<>(null, block));
                    } else {
                        SheetCollapseBlock block = new SheetCollapseBlock(content, scope);
                        KProperty<Object>[] properties2 = TextStyleHelper.properties;
                        semantics.set(TextStyleProperties.collapse, new SemanticsAction<>(null, block));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
