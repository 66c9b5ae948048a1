package app.di2;

import app.crash.CrashlyticsDelegate;
import app.network2.NetworkConfig;

import appstate.AppStateLifecycleObserver;
import appstate.AppStateRepository;

import com.melvotec.consumer.FlinkApp;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The app's singleton component, as BaseApplication's component manager hands it out: it builds
 * the app-wide objects once, each from its implementation, and fills the Application's fields.
 * Parent of SourceComponentImpl (retained scope) and the activity components.
 */
public final class AppComponent implements AppInjector {

  public final BaseApplication application;

  /**
   * An alias of this, handed to the providers and child components built from it.
   */
  public final AppComponent self = this;

  public final Provider<OkHttpClient> okHttpClientProvider;
  public final Provider<NetworkConfig> networkConfigProvider;
  public final Provider<AppStateRepository> appStateRepositoryProvider;
  public final Provider<AppStateLifecycleObserver> appStateLifecycleObserverProvider;
  public final Provider<CrashlyticsDelegate> crashlyticsDelegateProvider;

  public AppComponent(BaseApplication application) {
    this.application = application;
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(self, 0));
    this.networkConfigProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConfig>(self, 1));
    this.appStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppStateRepository>(self, 2));
    this.appStateLifecycleObserverProvider = DoubleCheck.provider(new SwitchingProvider<AppStateLifecycleObserver>(self, 3));
    this.crashlyticsDelegateProvider = DoubleCheck.provider(new SwitchingProvider<CrashlyticsDelegate>(self, 4));
  }

  @Override
  public void injectApp(FlinkApp instance) {
    instance.initializeCoil = networkConfigProvider.get();
    instance.appLifecycleObserver = appStateLifecycleObserverProvider.get();
    instance.crashLoggerDelegate = crashlyticsDelegateProvider.get();
  }

  /**
   * Builds the binding with the given id; the component wraps each in DoubleCheck, so it is built
   * once.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;
    public final int id;

    public SwitchingProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (id) {
        case 0:
          return (T) new OkHttpClient();
        case 1:
          return (T) new NetworkConfig(appComponent.application, appComponent.okHttpClientProvider.get());
        case 2:
          return (T) new AppStateRepository();
        case 3:
          return (T) new AppStateLifecycleObserver(appComponent.appStateRepositoryProvider.get());
        case 4:
          return (T) new CrashlyticsDelegate();
        default:
          throw new AssertionError(id);
      }
    }
  }
}
