/*
 * View binding for the generic toolbar. inflate inflates toolbar_component directly into the given
 * ToolbarComponent, which then serves as the root. It then finds the left button, the two right
 * buttons and the title by id. A missing view raises NullPointerException that names the view's
 * resource.
 */
package ui.toolbar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvotec.consumer.component.toolbar.ToolbarComponent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pickery.app.R;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ToolbarComponent root;

    @NonNull
    public final MaterialButton btnLeft;

    @NonNull
    public final MaterialButton btnRightTwo;

    @NonNull
    public final MaterialButton btnRightOne;

    @NonNull
    public final MaterialTextView txtTitle;

    /**
     * Arguments map backButton to btnLeft, doneButton to btnRightTwo and editButton to
     * btnRightOne.
     */
    public ToolbarBinding(@NonNull ToolbarComponent rootView, @NonNull MaterialButton backButton, @NonNull MaterialButton doneButton, @NonNull MaterialButton editButton, @NonNull MaterialTextView heading) {
        this.root = rootView;
        this.btnLeft = backButton;
        this.btnRightTwo = doneButton;
        this.btnRightOne = editButton;
        this.txtTitle = heading;
    }

    /** Inflates the toolbar's children into [parent], the toolbar itself, and binds them. */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ToolbarComponent parent) {
        // The return value is ignored because the parent is also the attach root, so the children
        // are added straight into it.
        inflater.inflate(R.layout.toolbar_component, parent);
        // Lookups run in argument order, so the first missing id in that order is the one
        // reported.
        return new ToolbarBinding(parent, find(parent, R.id.btn_left), find(parent, R.id.btn_right_two),
                find(parent, R.id.btn_right_one), find(parent, R.id.txt_title));
    }

    /**
     * Generic, so each call site infers the view type from the constructor parameter it fills.
     */
    private static <T extends View> T find(ViewGroup parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            // The message gives the id's resource name rather than its number.
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
