/*
 * Holds the views of a product card layout as typed fields. The constructor stores the eight views
 * it is given, and getRoot hands back the ProductCardLayout as the root. It has the compact card
 * binding's shape, plus a second image and a detail text line.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.view.root.HasRootView;

import cardviews.ProductCardLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProductCardBinding implements HasRootView {
    @NonNull
    public final ProductCardLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView iconImage;
    /**
     * Extra over the compact card binding, as is detailText.
     */
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;

    /**
     * Argument order matches field order. The two ImageViews and the three TextViews share types,
     * so swapped arguments compile but bind the wrong views.
     */
    public ProductCardBinding(
            @NonNull ProductCardLayout rootLayout,
            @NonNull MaterialButton actionButton,
            @NonNull ImageView iconImage,
            @NonNull ImageView secondaryImage,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.secondaryImage = secondaryImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Returns the card layout itself, so the root is the card and not a wrapper around it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
