/*
 * View binding for a category component whose layout holds a title text view and an items
 * RecyclerView. inflate adds the layout to the component, looks up both children by ID and returns
 * a binding whose root is the component.
 */
package app.category.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.melvotec.consumer.component.category.CategoryComponent;
import com.google.android.material.textview.MaterialTextView;
import com.pickery.app.R;

public final class CategoryComponentBinding implements ViewBinding {
    @NonNull
    public final CategoryComponent root;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final MaterialTextView titleView;

    public CategoryComponentBinding(@NonNull final CategoryComponent root, @NonNull final MaterialTextView titleView, @NonNull final RecyclerView itemsList) {
        this.root = root;
        this.titleView = titleView;
        this.itemsList = itemsList;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The component itself is the root, since the layout was inflated straight into it.
        return (View)this.root;
    }

    /** Inflates the title and item list into [parent], the component itself, and binds them. */
    @NonNull
    public static CategoryComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull CategoryComponent parent) {
        // With a non-null root, LayoutInflater.inflate attaches the new views to parent, so the
        // lookups below search parent's own children.
        inflater.inflate(R.layout.category_component, parent);
        MaterialTextView titleView = ViewBindings.findChildViewById(parent, R.id.title_view);
        RecyclerView itemsList = ViewBindings.findChildViewById(parent, R.id.items_list);
        if (titleView == null || itemsList == null) {
            // The title is checked first, so when both views are missing the message names
            // title_view's resource.
            int id = titleView == null ? R.id.title_view : R.id.items_list;
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return new CategoryComponentBinding(parent, titleView, itemsList);
    }
}
