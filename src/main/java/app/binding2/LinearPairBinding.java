package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binding whose root is a LinearLayout, with a second LinearLayout kept alongside it.
 */
public final class LinearPairBinding implements O4.a_2 {
    @NonNull
    public final LinearLayout first;
    @NonNull
    public final LinearLayout second;

    public LinearPairBinding(@NonNull LinearLayout first, @NonNull LinearLayout second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The root is first; second is never returned here.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return first;
    }
}
