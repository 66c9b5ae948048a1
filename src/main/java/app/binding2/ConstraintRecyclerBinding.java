/*
 * View binding for a ConstraintLayout screen holding four ComposeViews, a RecyclerView, a
 * ToolbarComponent and a nested LinearPairBinding. Every reference is final and set once in the
 * constructor, and getRoot returns the ConstraintLayout.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvotec.consumer.component.toolbar.ToolbarComponent;

public final class ConstraintRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ComposeView firstCompose;
    @NonNull
    public final ComposeView secondCompose;
    /**
     * A nested binding rather than a view. Its own getRoot returns its first LinearLayout, not
     * this layout's root.
     */
    @NonNull
    public final LinearPairBinding inner;
    @NonNull
    public final ComposeView thirdCompose;
    @NonNull
    public final ComposeView fourthCompose;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ToolbarComponent toolbar;

    public ConstraintRecyclerBinding(@NonNull ConstraintLayout root, @NonNull ComposeView firstCompose, @NonNull ComposeView secondCompose, @NonNull LinearPairBinding inner, @NonNull ComposeView thirdCompose, @NonNull ComposeView fourthCompose, @NonNull RecyclerView recycler, @NonNull ToolbarComponent toolbar) {
        this.root = root;
        this.firstCompose = firstCompose;
        this.secondCompose = secondCompose;
        this.inner = inner;
        this.thirdCompose = thirdCompose;
        this.fourthCompose = fourthCompose;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns root, never inner's root or any child view.
        return root;
    }
}
