package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds typed references to the views of one radio row under a ConstraintLayout root: a divider, a
 * RoundCornerImageView, a radio button and a text label. getRoot returns the root as the
 * ViewBinding contract expects.
 */
public final class RadioItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final RoundCornerImageView image;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Each reference is stored as given without null checks; the fields are final, so a binding
     * always points at the views it was built with.
     */
    public RadioItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull RoundCornerImageView image,
            @NonNull MaterialRadioButton radioButton,
            @NonNull AppCompatTextView label) {
        this.root = root;
        this.divider = divider;
        this.image = image;
        this.radioButton = radioButton;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
