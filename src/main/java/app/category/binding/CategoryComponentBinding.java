package app.category.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvotec.consumer.component.category.CategoryComponent;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the category root along with its title text and item list. All fields are final and
 * non-null.
 */
public final class CategoryComponentBinding implements O4.a_2 {
    @NonNull
    public final CategoryComponent root;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final MaterialTextView titleView;

    /**
     * The parameter order is root, title, list, which differs from the field order.
     */
    public CategoryComponentBinding(@NonNull final CategoryComponent root, @NonNull final MaterialTextView titleView, @NonNull final RecyclerView itemsList) {
        this.root = root;
        this.titleView = titleView;
        this.itemsList = itemsList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (View)this.root;
    }
}
