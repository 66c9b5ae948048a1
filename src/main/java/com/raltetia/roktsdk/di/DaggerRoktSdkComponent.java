/*
 * Wires the SDK's object graph for one execute. Factory.create checks its arguments and builds a
 * RoktSdkComponentImpl, whose constructor runs initialize once to build a chain of providers. Most
 * values come from AppProvider in one of two ways: the component's own getters read it directly,
 * and the nested Get*Provider classes read it lazily, calling the matching AppProvider getter on
 * every get() and passing the result to m_2.d. The partner info, plugin id, execute id and
 * optional lifecycle given to create feed the same graph. The graph ends in the RoktViewModel
 * factory that getViewModelFactory exposes.
 */
package com.raltetia.roktsdk.di;

import Dd.m_2;

import core.FontFamilyStore;
import core.RoktLifeCycleObserver;

import viewmodel.AssistedFactory;
import viewmodel.AssistedViewModelFactory;
import viewmodel.ViewModelFactory;

import Kq.c_2;
import Kq.f_2;

import repository.DiagnosticRepository;
import repository.RoktEventRepository;
import repository.FontRepository;
import repository.RoktInitRepository;
import repository.RoktLayoutRepository;
import repository.RoktSignalTimeOnSiteRepository;
import repository.RoktSignalViewedRepository;
import repository.TimingsRepository;

import feature.Feature;

import marketing.MarketingEntryFeature;

import config.RoktSdkConfig;

import marketingentry.MarketingEntryImpl;
import marketingentry.MarketingEntryModule;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import as.a_2;

import com.raltetia.roktsdk.ApplicationStateRepository;
import com.raltetia.roktsdk.DeviceConfigurationProvider;
import com.raltetia.roktsdk.ExecuteLifeCycleObserver;
import com.raltetia.roktsdk.ExecuteLifeCycleObserver_Factory;
import com.raltetia.roktsdk.ExecuteStateBag;
import com.raltetia.roktsdk.PartnerDataInfo;
import com.raltetia.roktsdk.Rokt;
import com.raltetia.roktsdk.di.application.AppProvider;
import com.raltetia.roktsdk.ui.RoktViewModel;
import com.raltetia.roktsdk.ui.RoktViewModel_Factory;
import com.raltetia.roktsdk.ui.RoktViewModel_Factory_Impl;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds no state of its own. Its only entry point is factory(), and the private constructor keeps
 * it from being instantiated.
 */
public final class DaggerRoktSdkComponent {
  private DaggerRoktSdkComponent() {
  }

  /**
   * Returns a new Factory on every call. Factory has no fields, so any instance behaves the same.
   */
  public static RoktSdkComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The private constructor means instances come only from DaggerRoktSdkComponent.factory().
   */
  public static final class Factory implements RoktSdkComponent.Factory {
    private Factory() {
    }

    /**
     * Throws NullPointerException for a null appProvider, partnerInfo, pluginId or executeId
     * before any wiring starts. Lifecycle alone may be null, and initialize handles that case
     * separately. Each call returns a fresh component with its own provider graph, so two
     * components never share providers built here.
     */
    @Override
    public RoktSdkComponent create(AppProvider appProvider, PartnerDataInfo partnerInfo,
        String pluginId, String executeId, Lifecycle lifecycle) {
      Objects.requireNonNull(appProvider);
      Objects.requireNonNull(partnerInfo);
      Objects.requireNonNull(pluginId);
      Objects.requireNonNull(executeId);
      return new RoktSdkComponentImpl(appProvider, partnerInfo, pluginId, executeId, lifecycle);
    }
  }

  /**
   * One instance exists per create call. Every provider field is assigned in initialize during
   * construction and is not reassigned afterwards, so the graph is fixed once the constructor
   * returns.
   */
  public static final class RoktSdkComponentImpl implements RoktSdkComponent {
    /**
     * Backs both the direct getters and every nested Get*Provider. This class caches nothing read
     * from it, so each getter call reaches appProvider again.
     */
    private final AppProvider appProvider;

    /**
     * Kept so that getPartnerInfo can return the value passed to create instead of asking
     * appProvider.
     */
    private final PartnerDataInfo partnerInfo;

    private final String pluginId;

    private final RoktSdkComponentImpl roktSdkComponentImpl = this;

    /**
     * The only provider here built with Kq.a_2.b rather than Kq.a_2.a. getFeatures reads it
     * through get() on each call.
     */
    private a_2<MarketingEntryImpl> marketingEntryImplProvider;

    private a_2<RoktLayoutRepository> getLayoutRepositoryProvider;

    private a_2<RoktEventRepository> getEventRepositoryProvider;

    private a_2<RoktSignalTimeOnSiteRepository> getRoktSignalTimeOnSiteRepositoryProvider;

    private a_2<DiagnosticRepository> getDiagnosticRepositoryProvider;

    private a_2<TimingsRepository> getTimingsRepositoryProvider;

    private a_2<RoktSdkConfig> getRoktSdkConfigProvider;

    private a_2<DeviceConfigurationProvider> getDeviceConfigurationProvider;

    private a_2<ApplicationStateRepository> getApplicationStateRepositoryProvider;

    private a_2<PartnerDataInfo> partnerInfoProvider;

    private a_2<String> pluginIdProvider;

    private a_2<FontFamilyStore> getFontFamilyStoreProvider;

    private a_2<String> executeIdProvider;

    private a_2<ExecuteStateBag> provideExecuteStateBagProvider;

    private a_2<Rokt.RoktEventCallback> provideRoktEventCallbackProvider;

    private a_2<RoktLifeCycleObserver> getRoktLifeCycleObserverProvider;

    private a_2<Context> getContextProvider;

    private a_2<Lifecycle> getLifecycleProvider;

    /**
     * Wraps the lifecycle argument given to create. getLifecycleProvider instead asks appProvider,
     * and ExecuteLifeCycleObserver_Factory receives both.
     */
    private a_2<Lifecycle> lifecycleProvider;

    private a_2<ExecuteLifeCycleObserver> executeLifeCycleObserverProvider;

    /**
     * Kept as the concrete RoktViewModel_Factory type because RoktViewModel_Factory_Impl.create
     * takes that type to build factoryProvider.
     */
    private RoktViewModel_Factory roktViewModelProvider;

    private a_2<RoktViewModel.Factory> factoryProvider;

    /**
     * executeId and lifecycle are not stored as fields. They reach the graph only through the
     * providers that initialize builds from them.
     */
    private RoktSdkComponentImpl(AppProvider appProvider, PartnerDataInfo partnerInfoParam,
        String pluginIdParam, String executeId, Lifecycle lifecycle) {
      this.appProvider = appProvider;
      this.partnerInfo = partnerInfoParam;
      this.pluginId = pluginIdParam;

      initialize(appProvider, partnerInfoParam, pluginIdParam, executeId, lifecycle);
    }

    /**
     * Builds a one-entry, unmodifiable map from RoktViewModel.class to factoryProvider, and a new
     * map on each call. The raw (a_2) cast lets factoryProvider's declared type fit the map's
     * value type, a_2<AssistedFactory<?>>.
     */
    private Map<Class<? extends ViewModel>, a_2<AssistedFactory<?>>> mapOfClassOfAndProviderOfViewModelAssistedFactoryOf(
        ) {
      return Collections.<Class<? extends ViewModel>, a_2<AssistedFactory<?>>>singletonMap(RoktViewModel.class, (a_2) factoryProvider);
    }

    /**
     * Order matters here. A provider is handed to a factory as its field value at the moment of
     * the call, so it must be assigned before any line that passes it on. For example, moving the
     * provideExecuteStateBagProvider line below provideRoktEventCallbackProvider would hand a null
     * field to the callback factory. Application state and execute id feed the state bag, the
     * state bag feeds the event callback, and fourteen providers feed the view-model factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppProvider appProvider, final PartnerDataInfo partnerInfoParam,
        final String pluginIdParam, final String executeId, final Lifecycle lifecycle) {
      MarketingEntryModule marketingEntryModule = MarketingEntryModule.Holder.INSTANCE;
      this.marketingEntryImplProvider = Kq.a_2.b(new f_2(marketingEntryModule));
      this.getLayoutRepositoryProvider = new GetLayoutRepositoryProvider(appProvider);
      this.getEventRepositoryProvider = new GetEventRepositoryProvider(appProvider);
      this.getRoktSignalTimeOnSiteRepositoryProvider = new GetRoktSignalTimeOnSiteRepositoryProvider(appProvider);
      this.getDiagnosticRepositoryProvider = new GetDiagnosticRepositoryProvider(appProvider);
      this.getTimingsRepositoryProvider = new GetTimingsRepositoryProvider(appProvider);
      this.getRoktSdkConfigProvider = new GetRoktSdkConfigProvider(appProvider);
      this.getDeviceConfigurationProvider = new GetDeviceConfigurationProviderProvider(appProvider);
      this.getApplicationStateRepositoryProvider = new GetApplicationStateRepositoryProvider(appProvider);
      // The partner info, plugin id and, below, execute id values from create are wrapped with
      // c_2.a so that they fit the a_2 fields the factories take.
      this.partnerInfoProvider = c_2.a(partnerInfoParam);
      this.pluginIdProvider = c_2.a(pluginIdParam);
      this.getFontFamilyStoreProvider = new GetFontFamilyStoreProvider(appProvider);
      this.executeIdProvider = c_2.a(executeId);
      // The state bag needs the application state repository and this component's execute id. The
      // event callback on the next line is built from the state bag provider, so these two lines
      // must stay in this order.
      this.provideExecuteStateBagProvider = Kq.a_2.a(SdkModule_Companion_ProvideExecuteStateBagFactory.create(getApplicationStateRepositoryProvider, executeIdProvider));
      this.provideRoktEventCallbackProvider = Kq.a_2.a(SdkModule_Companion_ProvideRoktEventCallbackFactory.create(provideExecuteStateBagProvider));
      this.getRoktLifeCycleObserverProvider = new GetRoktLifeCycleObserverProvider(appProvider);
      this.getContextProvider = new GetContextProvider(appProvider);
      this.getLifecycleProvider = new GetLifecycleProvider(appProvider);
      // A missing lifecycle maps to the shared empty instance provider.
      this.lifecycleProvider = lifecycle == null ? c_2.b : new c_2<Lifecycle>(lifecycle);
      // Takes the Context, application state, partner info and both lifecycle providers, so it has
      // to follow the lifecycleProvider assignment.
      this.executeLifeCycleObserverProvider = Kq.a_2.a(ExecuteLifeCycleObserver_Factory.create(getContextProvider, getApplicationStateRepositoryProvider, partnerInfoProvider, getLifecycleProvider, lifecycleProvider));
      // Collects fourteen providers from above, including the event callback and the execute
      // lifecycle observer, so it must come after all of them.
      this.roktViewModelProvider = RoktViewModel_Factory.create(getLayoutRepositoryProvider, getEventRepositoryProvider, getRoktSignalTimeOnSiteRepositoryProvider, getDiagnosticRepositoryProvider, getTimingsRepositoryProvider, getRoktSdkConfigProvider, getDeviceConfigurationProvider, getApplicationStateRepositoryProvider, partnerInfoProvider, pluginIdProvider, getFontFamilyStoreProvider, provideRoktEventCallbackProvider, getRoktLifeCycleObserverProvider, executeLifeCycleObserverProvider);
      // factoryProvider is the value placed in the view-model factory map, so getViewModelFactory
      // relies on this line having run.
      this.factoryProvider = RoktViewModel_Factory_Impl.create(roktViewModelProvider);
    }

    /**
     * Wraps a freshly built class-to-factory map in a new AssistedViewModelFactory on every call.
     * No instance is kept.
     */
    private AssistedViewModelFactory daggerViewModelAssistedFactory() {
      return new AssistedViewModelFactory(mapOfClassOfAndProviderOfViewModelAssistedFactoryOf());
    }

    @Override
    public String getBaseUrl() {
      // Like every AppProvider-backed getter below, this asks appProvider on each call, passes the
      // result to m_2.d, and returns that same reference. Callers therefore see whatever
      // appProvider currently returns.
      String baseUrl = appProvider.getBaseUrl();
      m_2.d(baseUrl);
      return baseUrl;
    }

    @Override
    public Context getContext() {
      Context context = appProvider.getContext();
      m_2.d(context);
      return context;
    }

    @Override
    public CoroutineDispatcher getCoroutineIODispatcher() {
      CoroutineDispatcher coroutineIODispatcher = appProvider.getCoroutineIODispatcher();
      m_2.d(coroutineIODispatcher);
      return coroutineIODispatcher;
    }

    @Override
    public CoroutineDispatcher getCoroutineMainDispatcher() {
      CoroutineDispatcher coroutineMainDispatcher = appProvider.getCoroutineMainDispatcher();
      m_2.d(coroutineMainDispatcher);
      return coroutineMainDispatcher;
    }

    @Override
    public DiagnosticRepository getDiagnosticRepository() {
      DiagnosticRepository diagnosticRepository = appProvider.getDiagnosticRepository();
      m_2.d(diagnosticRepository);
      return diagnosticRepository;
    }

    @Override
    public CoroutineScope getDiagnosticScope() {
      CoroutineScope diagnosticScope = appProvider.getDiagnosticScope();
      m_2.d(diagnosticScope);
      return diagnosticScope;
    }

    @Override
    public RoktEventRepository getEventRepository() {
      RoktEventRepository eventRepository = appProvider.getEventRepository();
      m_2.d(eventRepository);
      return eventRepository;
    }

    @Override
    public Map<Class<? extends Feature>, Feature> getFeatures() {
      // Returns a new one-entry, unmodifiable map keyed by MarketingEntryFeature.class. The value
      // is taken from marketingEntryImplProvider on each call and cast to Feature.
      return Collections.<Class<? extends Feature>, Feature>singletonMap(MarketingEntryFeature.class, (Feature) marketingEntryImplProvider.get());
    }

    @Override
    public FontFamilyStore getFontFamilyStore() {
      FontFamilyStore fontFamilyStore = appProvider.getFontFamilyStore();
      m_2.d(fontFamilyStore);
      return fontFamilyStore;
    }

    @Override
    public Map<String, String> getFontMap() {
      Map<String, String> fontMap = appProvider.getFontMap();
      m_2.d(fontMap);
      return fontMap;
    }

    @Override
    public FontRepository getFontRepository() {
      FontRepository fontRepository = appProvider.getFontRepository();
      m_2.d(fontRepository);
      return fontRepository;
    }

    @Override
    public String getHeader() {
      String header = appProvider.getHeader();
      m_2.d(header);
      return header;
    }

    @Override
    public RoktInitRepository getInitRepository() {
      RoktInitRepository initRepository = appProvider.getInitRepository();
      m_2.d(initRepository);
      return initRepository;
    }

    @Override
    public RoktLayoutRepository getLayoutRepository() {
      RoktLayoutRepository layoutRepository = appProvider.getLayoutRepository();
      m_2.d(layoutRepository);
      return layoutRepository;
    }

    @Override
    public Lifecycle getLifecycle() {
      Lifecycle lifecycle = appProvider.getLifecycle();
      m_2.d(lifecycle);
      return lifecycle;
    }

    @Override
    public PartnerDataInfo getPartnerInfo() {
      // Returns the object passed to create rather than a value from appProvider, so m_2.d is not
      // called here.
      return partnerInfo;
    }

    @Override
    public String getPluginId() {
      // Also taken straight from the create argument, which Factory.create already required to be
      // non-null.
      return pluginId;
    }

    @Override
    public CoroutineScope getRoktCoroutineApplicationScope() {
      CoroutineScope roktCoroutineApplicationScope = appProvider.getRoktCoroutineApplicationScope();
      m_2.d(roktCoroutineApplicationScope);
      return roktCoroutineApplicationScope;
    }

    @Override
    public RoktLifeCycleObserver getRoktLifeCycleObserver() {
      RoktLifeCycleObserver roktLifeCycleObserver = appProvider.getRoktLifeCycleObserver();
      m_2.d(roktLifeCycleObserver);
      return roktLifeCycleObserver;
    }

    @Override
    public RoktSdkConfig getRoktSdkConfig() {
      RoktSdkConfig roktSdkConfig = appProvider.getRoktSdkConfig();
      m_2.d(roktSdkConfig);
      return roktSdkConfig;
    }

    @Override
    public RoktSignalTimeOnSiteRepository getRoktSignalTimeOnSiteRepository() {
      RoktSignalTimeOnSiteRepository roktSignalTimeOnSiteRepository = appProvider.getRoktSignalTimeOnSiteRepository();
      m_2.d(roktSignalTimeOnSiteRepository);
      return roktSignalTimeOnSiteRepository;
    }

    @Override
    public RoktSignalViewedRepository getRoktSignalViewedRepository() {
      RoktSignalViewedRepository roktSignalViewedRepository = appProvider.getRoktSignalViewedRepository();
      m_2.d(roktSignalViewedRepository);
      return roktSignalViewedRepository;
    }

    @Override
    public TimingsRepository getTimingsRepository() {
      TimingsRepository timingsRepository = appProvider.getTimingsRepository();
      m_2.d(timingsRepository);
      return timingsRepository;
    }

    @Override
    public ViewModelFactory getViewModelFactory() {
      // Each call yields a new AssistedViewModelFactory. All of them share the same
      // factoryProvider built in initialize.
      return daggerViewModelAssistedFactory();
    }

    /**
     * Lazy bridge from appProvider into the provider graph: get() reads the repository on every
     * call rather than once. Each nested Get*Provider below follows the same pattern with its own
     * AppProvider getter.
     */
    public static final class GetLayoutRepositoryProvider implements a_2<RoktLayoutRepository> {
      private final AppProvider appProvider;

      public GetLayoutRepositoryProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public RoktLayoutRepository get() {
        RoktLayoutRepository layoutRepository = appProvider.getLayoutRepository();
        m_2.d(layoutRepository);
        return layoutRepository;
      }
    }

    public static final class GetEventRepositoryProvider implements a_2<RoktEventRepository> {
      private final AppProvider appProvider;

      public GetEventRepositoryProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public RoktEventRepository get() {
        RoktEventRepository eventRepository = appProvider.getEventRepository();
        m_2.d(eventRepository);
        return eventRepository;
      }
    }

    public static final class GetRoktSignalTimeOnSiteRepositoryProvider implements a_2<RoktSignalTimeOnSiteRepository> {
      private final AppProvider appProvider;

      public GetRoktSignalTimeOnSiteRepositoryProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public RoktSignalTimeOnSiteRepository get() {
        RoktSignalTimeOnSiteRepository roktSignalTimeOnSiteRepository = appProvider.getRoktSignalTimeOnSiteRepository();
        m_2.d(roktSignalTimeOnSiteRepository);
        return roktSignalTimeOnSiteRepository;
      }
    }

    public static final class GetDiagnosticRepositoryProvider implements a_2<DiagnosticRepository> {
      private final AppProvider appProvider;

      public GetDiagnosticRepositoryProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public DiagnosticRepository get() {
        DiagnosticRepository diagnosticRepository = appProvider.getDiagnosticRepository();
        m_2.d(diagnosticRepository);
        return diagnosticRepository;
      }
    }

    public static final class GetTimingsRepositoryProvider implements a_2<TimingsRepository> {
      private final AppProvider appProvider;

      public GetTimingsRepositoryProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public TimingsRepository get() {
        TimingsRepository timingsRepository = appProvider.getTimingsRepository();
        m_2.d(timingsRepository);
        return timingsRepository;
      }
    }

    public static final class GetRoktSdkConfigProvider implements a_2<RoktSdkConfig> {
      private final AppProvider appProvider;

      public GetRoktSdkConfigProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public RoktSdkConfig get() {
        RoktSdkConfig roktSdkConfig = appProvider.getRoktSdkConfig();
        m_2.d(roktSdkConfig);
        return roktSdkConfig;
      }
    }

    public static final class GetDeviceConfigurationProviderProvider implements a_2<DeviceConfigurationProvider> {
      private final AppProvider appProvider;

      public GetDeviceConfigurationProviderProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public DeviceConfigurationProvider get() {
        DeviceConfigurationProvider deviceConfigurationProvider = appProvider.getDeviceConfigurationProvider();
        m_2.d(deviceConfigurationProvider);
        return deviceConfigurationProvider;
      }
    }

    /**
     * Used by three consumers in initialize: the execute state bag, the execute lifecycle observer
     * and the view-model factory.
     */
    public static final class GetApplicationStateRepositoryProvider implements a_2<ApplicationStateRepository> {
      private final AppProvider appProvider;

      public GetApplicationStateRepositoryProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public ApplicationStateRepository get() {
        ApplicationStateRepository applicationStateRepository = appProvider.getApplicationStateRepository();
        m_2.d(applicationStateRepository);
        return applicationStateRepository;
      }
    }

    public static final class GetFontFamilyStoreProvider implements a_2<FontFamilyStore> {
      private final AppProvider appProvider;

      public GetFontFamilyStoreProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public FontFamilyStore get() {
        FontFamilyStore fontFamilyStore = appProvider.getFontFamilyStore();
        m_2.d(fontFamilyStore);
        return fontFamilyStore;
      }
    }

    public static final class GetRoktLifeCycleObserverProvider implements a_2<RoktLifeCycleObserver> {
      private final AppProvider appProvider;

      public GetRoktLifeCycleObserverProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public RoktLifeCycleObserver get() {
        RoktLifeCycleObserver roktLifeCycleObserver = appProvider.getRoktLifeCycleObserver();
        m_2.d(roktLifeCycleObserver);
        return roktLifeCycleObserver;
      }
    }

    /**
     * Used only for the execute lifecycle observer. The public getContext reads appProvider
     * directly instead.
     */
    public static final class GetContextProvider implements a_2<Context> {
      private final AppProvider appProvider;

      public GetContextProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public Context get() {
        Context context = appProvider.getContext();
        m_2.d(context);
        return context;
      }
    }

    /**
     * Supplies appProvider's lifecycle, which the execute lifecycle observer receives next to the
     * one passed into create.
     */
    public static final class GetLifecycleProvider implements a_2<Lifecycle> {
      private final AppProvider appProvider;

      public GetLifecycleProvider(AppProvider appProvider) {
        this.appProvider = appProvider;
      }

      @Override
      public Lifecycle get() {
        Lifecycle lifecycle = appProvider.getLifecycle();
        m_2.d(lifecycle);
        return lifecycle;
      }
    }
  }
}
