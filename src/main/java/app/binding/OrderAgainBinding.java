/*
 * Holds typed references to the views of the order_again layout: a constraint-layout root, three
 * buttons, a title and a subtitle text view, and a recycler list. inflate creates the layout from
 * the resource and hands its root to bind. bind looks up each child by id and passes all seven
 * views to the constructor. getRoot exposes the root for the HasRootView interface.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.view.root.HasRootView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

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
     * Stores the given views as they are; all lookup work happens in bind.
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
        return rootView;
    }

    /** Inflates order_again into [parent] (attached only when [attachToParent]) and binds it. */
    @NonNull
    public static OrderAgainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the call returns the new root rather than parent,
        // while parent still supplies layout parameters; attaching is done separately below.
        View root = inflater.inflate(R.layout.order_again, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated order_again; its root is the constraint layout. */
    @NonNull
    public static OrderAgainBinding bind(@NonNull View rootView) {
        // Precondition: rootView must be a ConstraintLayout, or the cast throws
        // ClassCastException, and the layout must hold all six ids, because the findViewById
        // results go into the fields unchecked.
        return new OrderAgainBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.primary_button),
                rootView.findViewById(R.id.secondary_button), rootView.findViewById(R.id.tertiary_button),
                rootView.findViewById(R.id.title_view), rootView.findViewById(R.id.subtitle_view),
                rootView.findViewById(R.id.item_list));
    }
}
