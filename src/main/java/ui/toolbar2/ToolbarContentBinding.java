package ui.toolbar2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/**
 * Title and subtitle block, which ToolbarHomeBinding reuses as its content field.
 */
public final class ToolbarContentBinding implements O4.a_2 {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialTextView subtitle;
    @NonNull
    public final MaterialTextView title;

    /**
     * Parameters list title before subtitle, unlike the field order above.
     */
    public ToolbarContentBinding(@NonNull LinearLayout root, @NonNull MaterialTextView title, @NonNull MaterialTextView subtitle, @NonNull LinearLayout titleContainer) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
