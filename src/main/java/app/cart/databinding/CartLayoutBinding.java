/*
 * Holds the views of the cart screen layout as final fields: a ConstraintLayout root, a
 * FrameLayout container, a RecyclerView for items and seven ComposeView slots. getRoot exposes the
 * root through HasRootView. Nothing is reassigned after construction.
 */
package app.cart.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.root.HasRootView;

public final class CartLayoutBinding implements HasRootView {
    @NonNull
    public final ComposeView cartBanner;
    @NonNull
    public final FrameLayout cartContainer;
    @NonNull
    public final ComposeView cartEmpty;
    @NonNull
    public final ComposeView cartFooter;
    @NonNull
    public final ComposeView cartHeader;
    @NonNull
    public final RecyclerView cartItemsList;
    @NonNull
    public final ComposeView cartPromo;
    @NonNull
    public final ComposeView cartSummary;
    @NonNull
    public final ComposeView cartTotal;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The arguments follow this positional order, not the field order: cartItemsList comes ninth,
     * between cartSummary and cartTotal. Seven arguments share the ComposeView type, so swapping
     * two of them still compiles and binds the wrong view.
     */
    public CartLayoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final ComposeView cartBanner, @NonNull final ComposeView cartEmpty, @NonNull final FrameLayout cartContainer, @NonNull final ComposeView cartFooter, @NonNull final ComposeView cartHeader, @NonNull final ComposeView cartPromo, @NonNull final ComposeView cartSummary, @NonNull final RecyclerView cartItemsList, @NonNull final ComposeView cartTotal) {
        this.rootView = rootView;
        this.cartBanner = cartBanner;
        this.cartContainer = cartContainer;
        this.cartEmpty = cartEmpty;
        this.cartFooter = cartFooter;
        this.cartHeader = cartHeader;
        this.cartItemsList = cartItemsList;
        this.cartPromo = cartPromo;
        this.cartSummary = cartSummary;
        this.cartTotal = cartTotal;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
