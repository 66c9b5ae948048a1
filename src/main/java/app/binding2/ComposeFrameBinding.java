/*
 * View binding holding a FrameLayout root, a second FrameLayout and a ComposeView. getRoot returns
 * the root so callers can attach the whole tree.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.compose.ui.platform.ComposeView;

public final class ComposeFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    /**
     * A FrameLayout, unlike secondCompose, which is a ComposeView.
     */
    @NonNull
    public final FrameLayout firstCompose;
    @NonNull
    public final ComposeView secondCompose;

    public ComposeFrameBinding(@NonNull FrameLayout root, @NonNull FrameLayout firstCompose, @NonNull ComposeView secondCompose) {
        this.root = root;
        this.firstCompose = firstCompose;
        this.secondCompose = secondCompose;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
