/*
 * Binds a round image item's LinearLayout root, rounded-corner image and title text into final
 * fields. The static inflate method builds the view, finds both children by id and fails fast if
 * either is absent; the constructor only stores views that were already found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;

import app.view.root.HasRootView;
import app.view.root.ViewFinder;

public final class RoundImageItemBinding implements HasRootView {
    @NonNull
    public final RoundCornerImageView imageView;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView titleView;

    public RoundImageItemBinding(@NonNull LinearLayout linearLayout, @NonNull RoundCornerImageView roundCornerImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.root = linearLayout;
        this.imageView = roundCornerImageView;
        this.titleView = appCompatTextView;
    }

    @NonNull
    public static RoundImageItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attachToRoot set to false, the inflated view is not added to viewGroup, so adding
        // it is up to the caller; viewGroup may be null.
        View view = layoutInflater.inflate(R.layout.round_image_item, viewGroup, false);
        RoundCornerImageView image = (RoundCornerImageView) ViewFinder.findById(R.id.imageView, view);
        // The image is checked before the title, so when both are missing the exception names only
        // the imageView id.
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imageView)));
        }
        AppCompatTextView title = (AppCompatTextView) ViewFinder.findById(R.id.titleView, view);
        if (title != null) {
            // The inflated root is cast to LinearLayout, so a layout whose top view has another
            // type throws ClassCastException here.
            return new RoundImageItemBinding((LinearLayout) view, image, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleView)));
    }

    @Override // app.view.root.HasRootView
    @NonNull
    public View getRoot() {
        return root;
    }
}
