/*
 * View binding over two LinearLayouts whose getRoot returns the first, so the second is reachable
 * only through its field.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearPairBinding implements ViewBinding {
    @NonNull
    public final LinearLayout first;
    @NonNull
    public final LinearLayout second;

    public LinearPairBinding(@NonNull LinearLayout first, @NonNull LinearLayout second) {
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return first;
    }
}
