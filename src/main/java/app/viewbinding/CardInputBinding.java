/*
 * Holds typed references to the views of one layout under a ConstraintLayout root: a divider, an
 * AdyenTextInputEditText, a radio button and a TextInputLayout. Callers can use these views
 * directly, and getRoot returns the root as the ViewBinding contract expects.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;

public final class CardInputBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final AdyenTextInputEditText numberInput;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final TextInputLayout inputLayout;

    public CardInputBinding(
            @NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull AdyenTextInputEditText numberInput,
            @NonNull MaterialRadioButton radioButton,
            @NonNull TextInputLayout inputLayout) {
        this.root = root;
        this.divider = divider;
        this.numberInput = numberInput;
        this.radioButton = radioButton;
        this.inputLayout = inputLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
