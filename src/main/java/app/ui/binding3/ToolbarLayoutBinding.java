/*
 * View binding that holds a ConstraintLayout root with a ComposeView, a ToolbarComponent and a
 * ViewPager2 inside, and exposes the root through getRoot.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.melvotec.consumer.component.toolbar.ToolbarComponent;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ToolbarComponent toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The first argument becomes the root returned by getRoot; the other three are stored as given
     * in their matching fields.
     */
    public ToolbarLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ComposeView composeView, @NonNull ToolbarComponent toolbarComponent, @NonNull ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.composeView = composeView;
        this.toolbar = toolbarComponent;
        this.viewPager = viewPager2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout, not any of the child views.
        return this.rootLayout;
    }
}
