/*
 * Holds the views of a compact card layout as typed fields, so callers use them without looking
 * them up. The constructor stores each view it is given, and getRoot hands back the card layout
 * itself as the root. The @NonNull marks are not checked at runtime, so the caller must supply
 * every view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.view.root.HasRootView;

import cardviews.CompactCardLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class CompactCardBinding implements HasRootView {
    @NonNull
    public final CompactCardLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The two TextViews share a type, so swapped title and subtitle arguments still compile but
     * bind the wrong views.
     */
    public CompactCardBinding(
            @NonNull CompactCardLayout rootLayout,
            @NonNull MaterialButton actionButton,
            @NonNull ImageView iconImage,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The root is the CompactCardLayout itself, not a wrapper around it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
