/*
 * Holds the views of a layout whose root is a PanelLayout with an image and two text views. It
 * exposes that root through HasRootView.
 */
package app.ui.binding;

import ui.panel.PanelLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.view.root.HasRootView;

public final class ImageCardBinding implements HasRootView {
    /**
     * All four fields are annotated non-null and set once in the constructor, so callers can read
     * them directly after binding.
     */
    @NonNull
    public final PanelLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;

    public ImageCardBinding(@NonNull PanelLayout root, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull TextView bodyText) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Lets code typed against HasRootView attach or inspect this card without knowing the
        // binding class.
        return root;
    }
}
