package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Source scope component implementation: an activity's retained component, kept across
 * configuration changes by Hilt's activity component manager.
 * Parent: AppComponent
 */
public final class SourceComponentImpl extends BaseAppComponent {

  /**
   * An alias of this, handed to holders so they reference this source component.
   */
  public final SourceComponentImpl self = this;

  // AppComponent reference
  public final AppComponent appComponent;

  // Cached provider of the retained scope
  public final Provider<ActivityRetainedLifecycle> lazySource;

  public SourceComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Wrapped, so the retained scope is created on the first getSource call and reused afterwards.
    this.lazySource = DoubleCheck.provider(new SourceProvider<>());
  }

  @Override
  public ComponentModulePair activityComponentBuilder() {
    return new ComponentModulePair(appComponent, self);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return lazySource.get();
  }

  public static final class SourceProvider<T> implements Provider<T> {

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Each call makes a new RetainedLifecycleImpl; reuse depends on the wrapper set in the
      // constructor.
      return (T) new RetainedLifecycleImpl();
    }
  }

  /**
   * Hilt's retained-component builder, which the app component hands to each activity's
   * component manager.
   */
  public static final class Builder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public Builder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Builder savedStateHandleHolder(SavedStateHandleHolder holder) {
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new SourceComponentImpl(appComponent);
    }
  }
}
