package app.di2;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs an AppComponent with its SourceComponentImpl module: the builder of an activity's
 * component.
 */
public final class ComponentModulePair implements ActivityComponentBuilder {

    /**
     * Filled by SourceComponentImpl.activityComponentBuilder with that component as the module.
     */
    public final AppComponent component;
    public final SourceComponentImpl module;
    public Activity activity;

    public ComponentModulePair(AppComponent component, SourceComponentImpl module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public ComponentModulePair activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(component, module, activity);
    }
}
