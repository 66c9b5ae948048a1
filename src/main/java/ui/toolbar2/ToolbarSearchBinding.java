/*
 * Binds an already inflated search toolbar. bind finds the hint and text field under the given
 * component and throws NullPointerException naming the first missing one. The component itself is
 * kept as the root.
 */
package ui.toolbar2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatEditText;

import com.melvotec.consumer.component.toolbar.search.ToolbarSearchComponent;
import com.google.android.material.textview.MaterialTextView;
import com.pickery.app.R;

/**
 * Search toolbar binding; hint is a MaterialTextView separate from the AppCompatEditText
 * textField, and getRoot returns the ToolbarSearchComponent.
 */
public final class ToolbarSearchBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView hint;
    @NonNull
    public final AppCompatEditText textField;
    @NonNull
    public final ToolbarSearchComponent root;

    /**
     * The searchInput argument is stored as textField.
     */
    public ToolbarSearchBinding(@NonNull ToolbarSearchComponent root, @NonNull MaterialTextView hint, @NonNull AppCompatEditText searchInput) {
        this.root = root;
        this.hint = hint;
        this.textField = searchInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /** Binds the search toolbar's hint and text field, children of [root]. */
    @NonNull
    public static ToolbarSearchBinding bind(@NonNull ToolbarSearchComponent root) {
        MaterialTextView hint = ViewBindings.findChildViewById(root, R.id.hint);
        AppCompatEditText textField = ViewBindings.findChildViewById(root, R.id.text_field);
        if (hint == null || textField == null) {
            // When both views are missing, hint is reported because it is checked first.
            int id = hint == null ? R.id.hint : R.id.text_field;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new ToolbarSearchBinding(root, hint, textField);
    }
}
