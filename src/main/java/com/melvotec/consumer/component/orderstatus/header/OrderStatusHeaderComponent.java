package com.melvotec.consumer.component.orderstatus.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidsupport.ViewLookup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.pickery.app.R;

import compat.ColorLookup;

import core.UnitValue;

import functions.OneArgFunction;

import headerbinding.OrderStatusHeaderBinding;

import headerstate.OrderStatusHeaderState;

import kotlinsupport.Checks;

/**
 * A custom header view that inflates the order status layout into itself and looks up its title
 * and info text views. It then renders an OrderStatusHeaderState onto them. Setting a state equal
 * to the current one does nothing. Otherwise the title and info text, their colors and the root
 * background are all reapplied. The action listener is only stored and returned here; nothing in
 * this class invokes it.
 */
public final class OrderStatusHeaderComponent extends ConstraintLayout {
    /**
     * The last state applied; null until setState is first called.
     */
    public OrderStatusHeaderState state;
    public final OrderStatusHeaderBinding binding;
    public OneArgFunction<? super UnitValue, UnitValue> actionListener;

    public OrderStatusHeaderComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Checks.checkParameterNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.order_status_header_component, this);

        // Each lookup sets id first, so when a view is missing the exception below names the
        // resource that was not found.
        int id = R.id.order_status_header_info;
        MaterialTextView infoView = (MaterialTextView) ViewLookup.findChildById(this, id);
        if (infoView != null) {
            id = R.id.order_status_header_title;
            MaterialTextView titleView = (MaterialTextView) ViewLookup.findChildById(this, id);
            if (titleView != null) {
                this.binding = new OrderStatusHeaderBinding(this, infoView, titleView);
                return;
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public OrderStatusHeaderState getState() {
        return this.state;
    }

    public void setState(OrderStatusHeaderState state) {
        // The equality check skips rebinding all five properties when an equal state is set again.
        if (Checks.areEqual(this.state, state)) {
            return;
        }
        this.state = state;
        this.binding.title.setText(state.title);
        this.binding.info.setText(state.info);
        // titleColor and infoColor hold color resource ids, resolved against this view's context
        // before they are applied.
        this.binding.title.setTextColor(ColorLookup.getColor(getContext(), state.titleColor));
        this.binding.info.setTextColor(ColorLookup.getColor(getContext(), state.infoColor));
        // The background is set on the binding's root, which is this view itself.
        this.binding.root.setBackgroundResource(state.background);
    }

    public final OrderStatusHeaderBinding getBinding$component_order_status_header_release() {
        return binding;
    }

    public OneArgFunction<UnitValue, UnitValue> getActionListener() {
        return (OneArgFunction<UnitValue, UnitValue>) actionListener;
    }

    public void setActionListener(OneArgFunction<? super UnitValue, UnitValue> actionListener) {
        this.actionListener = actionListener;
    }
}
