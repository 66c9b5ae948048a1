package com.melvotec.consumer.component.paymentbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidsupport.ViewLookup;

import androidx.appcompat.widget.AppCompatImageView;

import com.pickery.app.R;

import kotlinsupport.Checks;

import paymentbase.PaymentButton;

import paymentbinding.CreditCardButtonBinding;

/**
 * A payment button that inflates the credit card layout into itself and binds its label text view
 * and icon image view. The views are looked up in order, label then icon. The first one missing is
 * reported in a NullPointerException, so construction fails rather than leaving the binding unset.
 */
public final class CreditCardButtonComponent extends PaymentButton {
    public final CreditCardButtonBinding binding;

    public CreditCardButtonComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Checks.checkParameterNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.button_credit_card, this);

        // id is reassigned before each lookup so the error message after the block names the view
        // that was absent, for example icon_credit_card when only the label exists.
        int id = R.id.credit_card_label;
        TextView labelView = (TextView) ViewLookup.findChildById(this, id);
        if (labelView != null) {
            id = R.id.icon_credit_card;
            AppCompatImageView iconView = (AppCompatImageView) ViewLookup.findChildById(this, id);
            if (iconView != null) {
                binding = new CreditCardButtonBinding(this, labelView, iconView);
                return;
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final CreditCardButtonBinding getBinding$component_payment_button_release() {
        return binding;
    }
}
