/*
 * Groups seven views under a j_2 root: a GiftCardNumberInput, an ExpiryDateInput, an
 * AdyenTextInputEditText and three TextInputLayouts. The constructor stores each view as given,
 * and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.adyen.checkout.giftcard.internal.ui.view.GiftCardNumberInput;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.ui.core.internal.ui.view.ExpiryDateInput;
import com.google.android.material.textfield.TextInputLayout;

import r9.j_2;

public final class CardFormBinding implements O4.a_2 {

    @NonNull
    public final GiftCardNumberInput giftCardNumberInput;

    @NonNull
    public final ExpiryDateInput expiryDateInput;

    @NonNull
    public final AdyenTextInputEditText cardNumberEditText;

    @NonNull
    public final TextInputLayout numberLayout;

    @NonNull
    public final TextInputLayout expiryLayout;

    @NonNull
    public final TextInputLayout cvcLayout;

    @NonNull
    public final j_2 root;

    public CardFormBinding(
        @NonNull j_2 root,
        @NonNull GiftCardNumberInput giftCardNumberInput,
        @NonNull ExpiryDateInput expiryDateInput,
        @NonNull AdyenTextInputEditText cardNumberEditText,
        @NonNull TextInputLayout numberLayout,
        @NonNull TextInputLayout expiryLayout,
        @NonNull TextInputLayout cvcLayout
    ) {
        this.root = root;
        this.giftCardNumberInput = giftCardNumberInput;
        this.expiryDateInput = expiryDateInput;
        this.cardNumberEditText = cardNumberEditText;
        this.numberLayout = numberLayout;
        this.expiryLayout = expiryLayout;
        this.cvcLayout = cvcLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is returned directly as a View, so j_2 has to be a View subtype for this to
        // compile.
        return root;
    }
}
