/*
 * Binding holder that pairs a ContainerLayout with the FragmentContainerView inside it. getRoot
 * returns the layout passed first to the constructor.
 */
package ui.payment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import app.view.root.HasRootView;

import container.ContainerLayout;

public final class FragmentContainerBinding implements HasRootView {
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ContainerLayout root;

    public FragmentContainerBinding(@NonNull ContainerLayout containerLayout, @NonNull FragmentContainerView fragmentContainerView) {
        this.root = containerLayout;
        this.fragmentContainer = fragmentContainerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
