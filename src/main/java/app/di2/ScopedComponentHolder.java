package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Holds the app, source and activity components together: the builder of a fragment's component.
 */
public final class ScopedComponentHolder implements FragmentComponentBuilder {

    /**
     * Returned by ActivityComponentImpl.fragmentComponentBuilder, which passes itself as the
     * activity component.
     */
    public final AppComponent appComponent;
    public final SourceComponentImpl module;
    public final ActivityComponentImpl activityComponent;

    public ScopedComponentHolder(AppComponent appComponent, SourceComponentImpl module,
            ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.module = module;
        this.activityComponent = activityComponent;
    }

    @Override
    public ScopedComponentHolder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentComponentImpl(appComponent, module, activityComponent);
    }
}
