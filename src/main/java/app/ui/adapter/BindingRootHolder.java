/*
 * Pairs a SwimlaneView with a RecyclerView. getRoot returns the SwimlaneView, and the RecyclerView
 * is kept only as a public field for callers to reach.
 */
package app.ui.adapter;

import app.swimlane.SwimlaneView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingRootHolder implements O4.a_2 {
    @NonNull
    public final SwimlaneView binding;
    @NonNull
    public final RecyclerView recyclerView;

    public BindingRootHolder(@NonNull SwimlaneView binding, @NonNull RecyclerView recyclerView) {
        this.binding = binding;
        this.recyclerView = recyclerView;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return binding;
    }
}
