/*
 * Holds the views of a layout whose root is a LinearLayout with a content view and two text views.
 * It exposes that root through HasRootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.view.root.HasRootView;

public final class ContainerBinding implements HasRootView {
    /**
     * All four fields are annotated non-null and set once in the constructor, so holders of this
     * binding can read them without null checks.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View contentView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public ContainerBinding(@NonNull LinearLayout root, @NonNull View contentView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.contentView = contentView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Lets code typed against HasRootView attach or inspect this layout without knowing the
        // binding class.
        return root;
    }
}
