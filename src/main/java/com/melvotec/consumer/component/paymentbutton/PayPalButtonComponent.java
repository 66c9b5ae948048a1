package com.melvotec.consumer.component.paymentbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidsupport.ViewLookup;

import androidx.appcompat.widget.AppCompatImageView;

import com.pickery.app.R;

import kotlinsupport.Checks;

import paymentbase.PaymentButton;

import paymentbinding.PayPalButtonBinding;

/**
 * A payment button that inflates the PayPal layout into itself and binds its single icon image
 * view. Construction throws a NullPointerException naming the resource if the icon is absent.
 */
public final class PayPalButtonComponent extends PaymentButton {
    public final PayPalButtonBinding binding;

    public PayPalButtonComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Checks.checkParameterNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.button_pay_pal, this);

        // The icon is looked up under the same icon_credit_card id that the credit card button
        // uses.
        int id = R.id.icon_credit_card;
        AppCompatImageView iconView = (AppCompatImageView) ViewLookup.findChildById(this, id);
        if (iconView == null) {
            String resourceName = getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new PayPalButtonBinding(this, iconView);
    }

    /**
     * Returns the binding fixed at construction; it is never null once the constructor has
     * returned.
     */
    public final PayPalButtonBinding getBinding$component_payment_button_release() {
        return binding;
    }
}
