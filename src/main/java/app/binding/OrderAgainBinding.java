package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.root.HasRootView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for the order-again layout. Each view reference is set once at construction and is
 * never null.
 */
public final class OrderAgainBinding implements HasRootView {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView subtitleView;

    @NonNull
    public final RecyclerView itemList;

    /**
     * The constructor only stores references. Its arguments must come in the same order as the
     * fields.
     */
    public OrderAgainBinding(@NonNull ConstraintLayout rootViewLayout, @NonNull MaterialButton primaryButtonComp, @NonNull MaterialButton secondaryButtonComp, @NonNull MaterialButton tertiaryButtonComp, @NonNull MaterialTextView titleViewComp, @NonNull MaterialTextView subtitleViewComp, @NonNull RecyclerView itemListComp) {
        this.rootView = rootViewLayout;
        this.primaryButton = primaryButtonComp;
        this.secondaryButton = secondaryButtonComp;
        this.tertiaryButton = tertiaryButtonComp;
        this.titleView = titleViewComp;
        this.subtitleView = subtitleViewComp;
        this.itemList = itemListComp;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the constraint layout itself, so callers attach this view rather than a child.
        return rootView;
    }
}
