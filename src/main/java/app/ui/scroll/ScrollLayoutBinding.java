/*
 * View binding over a LinearLayout root that holds a FrameLayout, a ScrollView and two
 * ComposeViews, returning the root from getRoot.
 */
package app.ui.scroll;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class ScrollLayoutBinding implements ViewBinding {

    @NonNull
    public final ComposeView composeBottom;

    @NonNull
    public final ComposeView composeTop;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The two ComposeView arguments share a type, so order alone decides which becomes composeTop
     * and which composeBottom; swapping them compiles but exchanges the two.
     */
    public ScrollLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull ComposeView composeView, @NonNull ComposeView composeView2, @NonNull ScrollView scrollView) {
        this.rootLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.composeTop = composeView;
        this.composeBottom = composeView2;
        this.scrollView = scrollView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout passed first to the constructor.
        return this.rootLayout;
    }
}
