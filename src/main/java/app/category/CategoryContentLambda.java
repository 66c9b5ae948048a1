/*
 * Composable body for the category tab row. On each run that is not skipped, it copies the tab
 * items from the results state into an immutable list. It then reuses or creates a remembered
 * click handler for the fragment. Finally it passes the items, the selected index, the tab
 * appearance and the handler to CategoryTabRow, and returns Unit.
 */
package app.category;

import com.melvotec.consumer.feature.category.CategoryFragment;
import com.melvotec.consumer.feature.category.CategoryResultsState.CategoryResults;

import app.ui2.CategoryTabRowItem;
import app.ui2.CategoryTabRowKt;
import app.ui2.ListItemType;

import immutable.ImmutableList;
import immutable.ImmutableListKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class CategoryContentLambda implements Function2 {
    public final CategoryResults state;
    public final CategoryFragment fragment;

    public CategoryContentLambda(CategoryResults state, CategoryFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The second argument is false only when the low two bits of the changed value are 2. For
        // example, 2 or 6 give false, while 0 or 3 give true. When the call returns false, the
        // whole group is skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            CategoryResults state = this.state;
            ArrayList categories = state.categories;
            ArrayList list = new ArrayList<>(CollectionsKt.w(categories));
            // Copy each tab item before handing the list to the tab row
            for (CategoryTabRowItem item : (ArrayList<CategoryTabRowItem>) categories) {
                // Each item is rebuilt from its id, title and tag, so the tab row receives new
                // objects rather than the ones held in the state.
                list.add(new CategoryTabRowItem(item.id, item.title, item.tag));
            }
            ImmutableList items = ImmutableListKt.toImmutableList(list);
            int selectedIndex = state.selectedIndex;
            ListItemType categoryTabAppearance = state.categoryTabAppearance;
            CategoryFragment fragment = this.fragment;
            boolean changed = composer.changedInstance(fragment);
            Object onItemClick = composer.rememberedValue();
            // A new handler is stored only when the fragment instance has changed or nothing is
            // remembered yet. Recompositions with the same fragment therefore pass the same
            // callback object to the tab row.
            if (changed || onItemClick == Composer.Companion.Empty) {
                onItemClick = new CategoryClickHandler(fragment);
                composer.updateRememberedValue(onItemClick);
            }
            CategoryTabRowKt.CategoryTabRow(items, selectedIndex, categoryTabAppearance, null, (Function1) onItemClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
