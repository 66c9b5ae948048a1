/*
 * View binding holder for an address form layout. The constructor stores each child view in a
 * final field, and getRoot returns the layout itself. The field names are positional, so the
 * constructor's parameter order decides which view lands in which field. Adding a view means
 * adding both a field and a parameter.
 */
package checkout.address.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import app.view.root.HasRootView;

import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.ui.core.internal.ui.view.SocialSecurityNumberInput;
import com.google.android.material.textfield.TextInputLayout;

import form.AddressFormLayout;

public final class AddressFormBinding implements HasRootView {
    @NonNull
    public final AddressFormInput addressForm;
    @NonNull
    public final AdyenTextInputEditText firstEditText;
    @NonNull
    public final TextInputLayout firstLayout;
    @NonNull
    public final TextInputLayout fourthLayout;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final AddressFormLayout root;
    @NonNull
    public final AdyenTextInputEditText secondEditText;
    @NonNull
    public final TextInputLayout secondLayout;
    @NonNull
    public final SocialSecurityNumberInput socialSecurityNumberInput;
    @NonNull
    public final AdyenTextInputEditText thirdEditText;
    @NonNull
    public final TextInputLayout thirdLayout;
    @NonNull
    public final SwitchCompat toggle;

    /**
     * Mapping: addressEditText goes to firstEditText, cityEditText to secondEditText, and
     * houseNumberStreetEditText to thirdEditText. The four layouts follow the same order into
     * firstLayout through fourthLayout, with the social security number layout last. title becomes
     * labelView, and addressToggle becomes toggle.
     */
    public AddressFormBinding(@NonNull AddressFormLayout rootLayout,
            @NonNull AddressFormInput addressFormInput,
            @NonNull AdyenTextInputEditText addressEditText,
            @NonNull AdyenTextInputEditText cityEditText,
            @NonNull AdyenTextInputEditText houseNumberStreetEditText,
            @NonNull SocialSecurityNumberInput socialSecurityNumberInput,
            @NonNull SwitchCompat addressToggle,
            @NonNull TextInputLayout addressEditTextLayout,
            @NonNull TextInputLayout cityEditTextLayout,
            @NonNull TextInputLayout houseNumberStreetEditTextLayout,
            @NonNull TextInputLayout socialSecurityNumberTextLayout,
            @NonNull TextView title) {
        this.root = rootLayout;
        this.addressForm = addressFormInput;
        this.firstEditText = addressEditText;
        this.secondEditText = cityEditText;
        this.thirdEditText = houseNumberStreetEditText;
        this.socialSecurityNumberInput = socialSecurityNumberInput;
        this.toggle = addressToggle;
        this.firstLayout = addressEditTextLayout;
        this.secondLayout = cityEditTextLayout;
        this.thirdLayout = houseNumberStreetEditTextLayout;
        this.fourthLayout = socialSecurityNumberTextLayout;
        this.labelView = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
