package ui.toolbar2;

import android.view.View;

import androidx.annotation.NonNull;

import com.melvotec.consumer.component.toolbar.ToolbarComponent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarBinding implements O4.a_2 {
    @NonNull
    public final ToolbarComponent root;

    /**
     * Only rootView is stored; getRoot returns it typed as View, while the root field keeps the
     * ToolbarComponent type.
     */
    public ToolbarBinding(@NonNull ToolbarComponent rootView, @NonNull MaterialButton backButton, @NonNull MaterialButton doneButton, @NonNull MaterialButton editButton, @NonNull MaterialTextView heading) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
