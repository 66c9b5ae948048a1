/*
 * View binding for the toolbar content layout. bind looks up the address label, subtitle and title
 * container under an existing LinearLayout. It throws with the resource name of the first missing
 * view. The title container must be present but is not kept as a field.
 */
package ui.toolbar2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.pickery.app.R;

public final class ToolbarContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialTextView subtitle;
    @NonNull
    public final MaterialTextView labelAddress;

    /**
     * The title argument is stored as labelAddress, and titleContainer is accepted without being
     * stored.
     */
    public ToolbarContentBinding(@NonNull LinearLayout root, @NonNull MaterialTextView title, @NonNull MaterialTextView subtitle, @NonNull LinearLayout titleContainer) {
        this.root = root;
        this.labelAddress = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /** Binds the address and subtitle labels of the toolbar content [root]. */
    @NonNull
    public static ToolbarContentBinding bind(@NonNull LinearLayout root) {
        MaterialTextView labelAddress = ViewBindings.findChildViewById(root, R.id.label_address);
        MaterialTextView subtitle = ViewBindings.findChildViewById(root, R.id.subtitle);
        LinearLayout titleContainer = ViewBindings.findChildViewById(root, R.id.title_container);
        if (labelAddress == null || subtitle == null || titleContainer == null) {
            // Picks the first missing view in lookup order; for example, if only the subtitle is
            // missing, it reports R.id.subtitle.
            int id = labelAddress == null ? R.id.label_address : subtitle == null ? R.id.subtitle : R.id.title_container;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new ToolbarContentBinding(root, labelAddress, subtitle, titleContainer);
    }
}
