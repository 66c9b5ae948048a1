package ui.toolbar2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.melvotec.consumer.component.toolbar.search.ToolbarSearchComponent;
import com.google.android.material.textview.MaterialTextView;

/**
 * Search toolbar binding; hint is a MaterialTextView separate from the AppCompatEditText
 * searchInput, and getRoot returns the ToolbarSearchComponent.
 */
public final class ToolbarSearchBinding implements O4.a_2 {
    @NonNull
    public final MaterialTextView hint;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final ToolbarSearchComponent root;

    public ToolbarSearchBinding(@NonNull ToolbarSearchComponent root, @NonNull MaterialTextView hint, @NonNull AppCompatEditText searchInput) {
        this.root = root;
        this.hint = hint;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
