/*
 * Holds the views of a card form variant that has two switches and two text labels alongside four
 * text inputs and their layouts. getRoot returns the root binding itself as the View, and every
 * field is set once in the constructor.
 */
package checkout.card.form;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import app.view.root.HasRootView;

import cardviews.CardFormSwitchRootBinding;

import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardFormSwitchBinding implements HasRootView {

    /**
     * Declared before the other fields but set from the eleventh constructor argument.
     */
    @NonNull
    public final TextInputLayout fourthLayout;

    @NonNull
    public final AdyenTextInputEditText firstInput;

    @NonNull
    public final TextInputLayout firstLayout;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final SwitchCompat firstSwitch;

    @NonNull
    public final AdyenTextInputEditText fourthInput;

    @NonNull
    public final AdyenTextInputEditText thirdInput;

    @NonNull
    public final TextInputLayout thirdLayout;

    @NonNull
    public final CardFormSwitchRootBinding switchRootBinding;

    @NonNull
    public final AdyenTextInputEditText secondInput;

    @NonNull
    public final TextInputLayout secondLayout;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final SwitchCompat secondSwitch;

    /**
     * Arguments are positional: root, the first to fourth inputs, the first and second switches,
     * the first to fourth layouts, then the first and second labels. Several arguments share a
     * type, so swapping two of them compiles but binds the wrong view.
     */
    public CardFormSwitchBinding(@NonNull CardFormSwitchRootBinding cardFormSwitchRootBinding, @NonNull AdyenTextInputEditText adyenTextInputEditText, @NonNull AdyenTextInputEditText adyenTextInputEditText2, @NonNull AdyenTextInputEditText adyenTextInputEditText3, @NonNull AdyenTextInputEditText adyenTextInputEditText4, @NonNull SwitchCompat switchCompat, @NonNull SwitchCompat switchCompat2, @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputLayout4, @NonNull TextView textView, @NonNull TextView textView2) {
        this.switchRootBinding = cardFormSwitchRootBinding;
        this.firstInput = adyenTextInputEditText;
        this.secondInput = adyenTextInputEditText2;
        this.thirdInput = adyenTextInputEditText3;
        this.fourthInput = adyenTextInputEditText4;
        this.firstSwitch = switchCompat;
        this.secondSwitch = switchCompat2;
        this.firstLayout = textInputLayout;
        this.secondLayout = textInputLayout2;
        this.thirdLayout = textInputLayout3;
        this.fourthLayout = textInputLayout4;
        this.firstLabel = textView;
        this.secondLabel = textView2;
    }

    @Override // app.view.root.HasRootView
    @NonNull
    public View getRoot() {
        // Returned as the View directly, so CardFormSwitchRootBinding is itself a View subtype.
        return this.switchRootBinding;
    }
}
