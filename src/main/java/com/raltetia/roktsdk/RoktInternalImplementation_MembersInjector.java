/*
 * Supplies the dependencies of a RoktInternalImplementation after the object already exists. The
 * constructor or create stores twelve a_2 sources, and injectMembers reads each one and hands the
 * value to a matching static inject method. Those static methods can also be called on their own
 * to set a single field without building the whole injector. Several of the types set here are
 * built by the factories in this package.
 */
package com.raltetia.roktsdk;

import Aq.b_2;

import as.a_2;

import config.SdkConfig;

import repository.DiagnosticRepository;
import repository.EventRepository;
import repository.LayoutRepository;
import repository.TimingsRepository;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Fills twelve fields of an existing RoktInternalImplementation rather than constructing one.
 * Fields are assigned directly, so they must stay visible from com.raltetia.roktsdk. Making any of
 * them private breaks this class.
 */
public final class RoktInternalImplementation_MembersInjector implements b_2<RoktInternalImplementation> {
  /**
   * There is one source field per injected field, each set once in the constructor and final
   * afterwards.
   */
  private final a_2<CoroutineScope> roktCoroutineApplicationScopeProvider;

  private final a_2<LayoutRepository> roktLayoutRepositoryProvider;

  private final a_2<InitRequestHandler> initRequestHandlerProvider;

  private final a_2<ActivityLifeCycleObserver> activityLifeCycleObserverProvider;

  private final a_2<ApplicationStateRepository> applicationStateRepositoryProvider;

  private final a_2<EventRepository> roktEventRepositoryProvider;

  private final a_2<DiagnosticRepository> roktDiagnosticRepositoryProvider;

  private final a_2<TimingsRepository> timingsRepositoryProvider;

  /**
   * mainDispatcherProvider and ioDispatcherProvider have the same type, a_2<CoroutineDispatcher>.
   * Swapping them in the constructor, create or injectMembers still compiles but gives the
   * instance its two dispatchers the wrong way round.
   */
  private final a_2<CoroutineDispatcher> mainDispatcherProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  private final a_2<SdkConfig> roktSdkConfigProvider;

  /**
   * Unlike its neighbours, this field has no Provider suffix, so its name is the same as the field
   * it fills on RoktInternalImplementation; it still holds an a_2 source.
   */
  private final a_2<DeviceConfigurationProvider> deviceConfigurationProvider;

  /**
   * The parameter order here, in create and in the field list must agree. Every other parameter
   * has a distinct type, so only the dispatcher pair can be misordered without a compile error.
   */
  public RoktInternalImplementation_MembersInjector(
      a_2<CoroutineScope> roktCoroutineApplicationScopeProvider,
      a_2<LayoutRepository> roktLayoutRepositoryProvider,
      a_2<InitRequestHandler> initRequestHandlerProvider,
      a_2<ActivityLifeCycleObserver> activityLifeCycleObserverProvider,
      a_2<ApplicationStateRepository> applicationStateRepositoryProvider,
      a_2<EventRepository> roktEventRepositoryProvider,
      a_2<DiagnosticRepository> roktDiagnosticRepositoryProvider,
      a_2<TimingsRepository> timingsRepositoryProvider,
      a_2<CoroutineDispatcher> mainDispatcherProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider, a_2<SdkConfig> roktSdkConfigProvider,
      a_2<DeviceConfigurationProvider> deviceConfigurationProvider) {
    this.roktCoroutineApplicationScopeProvider = roktCoroutineApplicationScopeProvider;
    this.roktLayoutRepositoryProvider = roktLayoutRepositoryProvider;
    this.initRequestHandlerProvider = initRequestHandlerProvider;
    this.activityLifeCycleObserverProvider = activityLifeCycleObserverProvider;
    this.applicationStateRepositoryProvider = applicationStateRepositoryProvider;
    this.roktEventRepositoryProvider = roktEventRepositoryProvider;
    this.roktDiagnosticRepositoryProvider = roktDiagnosticRepositoryProvider;
    this.timingsRepositoryProvider = timingsRepositoryProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  /**
   * Returns the b_2 interface type rather than the concrete injector, so callers depend only on
   * injectMembers; it does nothing beyond calling the public constructor.
   */
  public static b_2<RoktInternalImplementation> create(
      a_2<CoroutineScope> roktCoroutineApplicationScopeProvider,
      a_2<LayoutRepository> roktLayoutRepositoryProvider,
      a_2<InitRequestHandler> initRequestHandlerProvider,
      a_2<ActivityLifeCycleObserver> activityLifeCycleObserverProvider,
      a_2<ApplicationStateRepository> applicationStateRepositoryProvider,
      a_2<EventRepository> roktEventRepositoryProvider,
      a_2<DiagnosticRepository> roktDiagnosticRepositoryProvider,
      a_2<TimingsRepository> timingsRepositoryProvider,
      a_2<CoroutineDispatcher> mainDispatcherProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider, a_2<SdkConfig> roktSdkConfigProvider,
      a_2<DeviceConfigurationProvider> deviceConfigurationProvider) {
    return new RoktInternalImplementation_MembersInjector(roktCoroutineApplicationScopeProvider, roktLayoutRepositoryProvider, initRequestHandlerProvider, activityLifeCycleObserverProvider, applicationStateRepositoryProvider, roktEventRepositoryProvider, roktDiagnosticRepositoryProvider, timingsRepositoryProvider, mainDispatcherProvider, ioDispatcherProvider, roktSdkConfigProvider, deviceConfigurationProvider);
  }

  /**
   * Fields are set in a fixed order, scope first and DeviceConfigurationProvider last. Each get()
   * runs once per call, so injecting the same instance twice replaces all twelve fields with
   * whatever the sources return the second time. If one get() throws, the earlier fields are
   * already set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(RoktInternalImplementation instance) {
    // The instance must not be null: the first inject call dereferences it to assign a field,
    // which throws NullPointerException.
    injectRoktCoroutineApplicationScope(instance, roktCoroutineApplicationScopeProvider.get());
    injectRoktLayoutRepository(instance, roktLayoutRepositoryProvider.get());
    injectInitRequestHandler(instance, initRequestHandlerProvider.get());
    injectActivityLifeCycleObserver(instance, activityLifeCycleObserverProvider.get());
    injectApplicationStateRepository(instance, applicationStateRepositoryProvider.get());
    injectRoktEventRepository(instance, roktEventRepositoryProvider.get());
    injectRoktDiagnosticRepository(instance, roktDiagnosticRepositoryProvider.get());
    injectTimingsRepository(instance, timingsRepositoryProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectRoktSdkConfig(instance, roktSdkConfigProvider.get());
    injectDeviceConfigurationProvider(instance, deviceConfigurationProvider.get());
  }

  /**
   * Each static inject method writes one field and returns, with no null check on the value, so
   * passing null leaves that field null.
   */
  public static void injectRoktCoroutineApplicationScope(RoktInternalImplementation instance,
      CoroutineScope roktCoroutineApplicationScope) {
    instance.roktCoroutineApplicationScope = roktCoroutineApplicationScope;
  }

  public static void injectRoktLayoutRepository(RoktInternalImplementation instance,
      LayoutRepository roktLayoutRepository) {
    instance.roktLayoutRepository = roktLayoutRepository;
  }

  public static void injectInitRequestHandler(RoktInternalImplementation instance,
      InitRequestHandler initRequestHandler) {
    instance.initRequestHandler = initRequestHandler;
  }

  public static void injectActivityLifeCycleObserver(RoktInternalImplementation instance,
      ActivityLifeCycleObserver activityLifeCycleObserver) {
    instance.activityLifeCycleObserver = activityLifeCycleObserver;
  }

  public static void injectApplicationStateRepository(RoktInternalImplementation instance,
      ApplicationStateRepository applicationStateRepository) {
    instance.applicationStateRepository = applicationStateRepository;
  }

  public static void injectRoktEventRepository(RoktInternalImplementation instance,
      EventRepository roktEventRepository) {
    instance.roktEventRepository = roktEventRepository;
  }

  public static void injectRoktDiagnosticRepository(RoktInternalImplementation instance,
      DiagnosticRepository roktDiagnosticRepository) {
    instance.roktDiagnosticRepository = roktDiagnosticRepository;
  }

  public static void injectTimingsRepository(RoktInternalImplementation instance,
      TimingsRepository timingsRepository) {
    instance.timingsRepository = timingsRepository;
  }

  public static void injectMainDispatcher(RoktInternalImplementation instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  public static void injectIoDispatcher(RoktInternalImplementation instance,
      CoroutineDispatcher ioDispatcher) {
    // This method and injectMainDispatcher take the same parameter type, so calling the wrong one
    // is not caught at compile time.
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectRoktSdkConfig(RoktInternalImplementation instance,
      SdkConfig roktSdkConfig) {
    instance.roktSdkConfig = roktSdkConfig;
  }

  public static void injectDeviceConfigurationProvider(RoktInternalImplementation instance,
      DeviceConfigurationProvider deviceConfigurationProvider) {
    // This is the last assignment in injectMembers, so every other field is already set when it
    // runs; nothing in this class reads those fields, so the order has no effect here.
    instance.deviceConfigurationProvider = deviceConfigurationProvider;
  }
}
