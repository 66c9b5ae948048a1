/*
 * Holds a c_2 root and a SwitchCompat, both set once in the constructor. getRoot hands back the
 * root, which the return type requires c_2 to be a View.
 */
package app.view.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import za.c_2;

public final class SwitchRowBinding implements O4.a_2 {

    @NonNull
    public final c_2 rootView;

    @NonNull
    public final SwitchCompat switchView;

    public SwitchRowBinding(@NonNull c_2 rootView, @NonNull SwitchCompat switchView) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
