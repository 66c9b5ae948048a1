/*
 * Wraps an already inflated promotions slider: bind finds the RecyclerView under the given root,
 * throws naming its ID if it is absent, and returns it with the root cast to FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvotec.consumer.feature.home.R;

/** Binds the promotions slider (layout promotion_component): its list of banners. */
public final class PromotionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RecyclerView promotionRecyclerView;

    public PromotionBinding(@NonNull FrameLayout root, @NonNull RecyclerView promotionRecyclerView) {
        this.root = root;
        this.promotionRecyclerView = promotionRecyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    /** Binds the list that promotion_component inflated into [rootView]. */
    @NonNull
    public static PromotionBinding bind(@NonNull View rootView) {
        // The search covers only rootView's descendants, not rootView itself.
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.promotion_recycler_view);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.promotion_recycler_view));
        }
        // A root of another type throws ClassCastException here.
        return new PromotionBinding((FrameLayout) rootView, list);
    }
}
