/*
 * Contract for objects that can hand out a root View, declared non-null.
 */
package app.view.root;

import android.view.View;

import androidx.annotation.NonNull;

public interface HasRootView {
    @NonNull
    View getRoot();
}
