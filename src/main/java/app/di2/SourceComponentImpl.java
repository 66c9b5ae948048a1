package app.di2;

import providers.MemoizingProvider;
import providers.ValueProvider;

import retained.RetainedScope;

import viewmodelfactory.RetainedScopeImpl;

/**
 * Source scope component implementation.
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
  public final ValueProvider<RetainedScope> lazySource;

  public SourceComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Wrapped, so the retained scope is created on the first getSource call and reused afterwards.
    this.lazySource = MemoizingProvider.wrap(new SourceProvider<>());
  }

  @Override
  public ComponentModulePair createHolder() {
    return new ComponentModulePair(appComponent, self);
  }

  @Override
  public RetainedScope getSource() {
    return lazySource.get();
  }

  public static final class SourceProvider<T> implements ValueProvider<T> {

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Each call makes a new RetainedScopeImpl; reuse depends on the wrapper set in the
      // constructor.
      return (T) new RetainedScopeImpl();
    }
  }
}
