/*
 * Turns a tab-row click into a view-model event: the boxed index becomes a CLICK item action sent
 * to the fragment's category view model.
 */
package app.category;

import com.melvotec.consumer.feature.category.CategoryDetailEvent;
import com.melvotec.consumer.feature.category.CategoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryClickHandler implements Function1 {
    public final CategoryFragment fragment;

    public CategoryClickHandler(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object indexArg) {
        // The argument must be a non-null Integer, or the cast or unboxing throws.
        int intValue = ((Integer) indexArg).intValue();
        this.fragment.getCategoryViewModel().onEvent(new CategoryDetailEvent.ItemAction(intValue,
                CategoryDetailEvent.ItemAction.Type.CLICK));
        return Unit.INSTANCE;
    }
}
