/*
 * View binding for the home toolbar. inflate inflates toolbar_home into the given
 * ToolbarHomeComponent, which serves as the root. It then finds the content container, the two
 * compose views and the button, and binds the content through ToolbarContentBinding.bind. A
 * missing view raises NullPointerException that names the first absent id.
 */
package ui.toolbar2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.compose.ui.platform.ComposeView;

import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent;
import com.google.android.material.button.MaterialButton;
import com.pickery.app.R;

public final class ToolbarHomeBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ToolbarContentBinding content;
    @NonNull
    public final ComposeView composeBottom;
    @NonNull
    public final ComposeView composeTop;
    @NonNull
    public final ToolbarHomeComponent root;

    /**
     * Argument order differs from field order: composeTop comes before button and composeBottom.
     */
    public ToolbarHomeBinding(@NonNull ToolbarHomeComponent root, @NonNull ToolbarContentBinding content, @NonNull ComposeView composeTop, @NonNull MaterialButton button, @NonNull ComposeView composeBottom) {
        this.root = root;
        this.content = content;
        this.composeTop = composeTop;
        this.button = button;
        this.composeBottom = composeBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /** Inflates the home toolbar's children into [parent], the toolbar itself, and binds them. */
    @NonNull
    public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ToolbarHomeComponent parent) {
        // Attaches to parent, so the lookups below search the toolbar itself.
        inflater.inflate(R.layout.toolbar_home, parent);
        LinearLayout content = ViewBindings.findChildViewById(parent, R.id.content);
        ComposeView composeTop = ViewBindings.findChildViewById(parent, R.id.compose_top);
        MaterialButton button = ViewBindings.findChildViewById(parent, R.id.button);
        ComposeView composeBottom = ViewBindings.findChildViewById(parent, R.id.compose_bottom);
        if (content == null || composeTop == null || button == null || composeBottom == null) {
            // Checks in lookup order. For example, if content is present but compose_top and
            // button are both missing, it reports compose_top.
            int id = content == null ? R.id.content : composeTop == null ? R.id.compose_top : button == null ? R.id.button : R.id.compose_bottom;
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        // The nested bind can also throw if the content layout lacks its own required views.
        return new ToolbarHomeBinding(parent, ToolbarContentBinding.bind(content), composeTop, button, composeBottom);
    }
}
