package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds typed references to a ConstraintLayout root, a divider view and a radio button, with
 * getRoot returning the root for the ViewBinding contract.
 */
public final class RadioRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialRadioButton radioButton;

    /**
     * References are stored without null checks and never reassigned afterwards.
     */
    public RadioRowBinding(
            @NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull MaterialRadioButton radioButton) {
        this.root = root;
        this.divider = divider;
        this.radioButton = radioButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
