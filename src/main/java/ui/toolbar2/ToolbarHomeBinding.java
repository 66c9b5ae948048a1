package ui.toolbar2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.melvotec.consumer.component.toolbar.home.ToolbarHomeComponent;
import com.google.android.material.button.MaterialButton;

/**
 * Nests a whole ToolbarContentBinding for the title views and holds two ComposeViews, composeTop
 * and composeBottom.
 */
public final class ToolbarHomeBinding implements O4.a_2 {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ToolbarContentBinding content;
    @NonNull
    public final ComposeView composeBottom;
    @NonNull
    public final ComposeView composeTop;
    @NonNull
    public final ToolbarHomeComponent root;

    /**
     * Argument order is content, composeTop, button, composeBottom, unlike the field order;
     * callers must match this signature.
     */
    public ToolbarHomeBinding(@NonNull ToolbarHomeComponent root, @NonNull ToolbarContentBinding content, @NonNull ComposeView composeTop, @NonNull MaterialButton button, @NonNull ComposeView composeBottom) {
        this.root = root;
        this.content = content;
        this.composeTop = composeTop;
        this.button = button;
        this.composeBottom = composeBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
