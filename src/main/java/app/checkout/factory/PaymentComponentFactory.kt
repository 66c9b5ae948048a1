/*
 * Builds a PaymentComponentViewModel for either a payment method or a stored payment method. Each
 * path rejects unsupported types, then hands ViewModelFactories a lambda that wires params, an API
 * client, repositories, a component delegate and an ActionDelegate into the view model. It then
 * fetches the view model from the owner's store, under the tag or a class-derived key, and routes
 * its events to the caller's callback for the given lifecycle owner. The two constructor values
 * are shared by every view model this instance builds.
 */
package app.checkout.factory

import actions.ActionDataSource
import actions.ActionDelegate
import android.app.Application
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.core.exception.ComponentException
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import component.ActionObserver
import component.ComponentObserver
import component.EventBuffer
import componentdata.ComponentDataFactory
import componentdata.ComponentParamsMapper
import config.BuilderConfig
import config.Callback2
import delegate.DefaultComponentDelegate
import delegate.InputMapper
import delegate.StateMapper
import delegate.StoredComponentDelegate
import handler.ComponentEventHandler
import http.ApiClientFactory
import locale.LocaleResolver
import lookup.LookupRepository
import lookup.LookupService
import owners.ApplicationHelper
import owners.ViewModelFactories
import params.ApplyVoucherContinuation
import params.CommonParamsWrapper
import params.ComponentFactoryFactory
import payment.CardConfiguration
import payment.CardConfigurationWrapper
import payment.ComponentResult
import payment.PaymentComponentViewModel
import paymentdata.PaymentDataConfig
import paymentdata.PaymentDataProvider
import paymentdata.PaymentDataProviderFactory
import provider.ComponentFactory
import provider.ComponentFactoryGeneric
import remote.RemoteRepository
import remote.RemoteService
import savedstate.SavedStateRegistryOwner
import service.ConfigRepository
import service.ConfigService
import app.compose.content.ComposeBottomSheetDialogFragment
import state.LocalizedLookup
import state.SavedStateStore
import tools.FieldValidator
import tools.InputFormatter
import tools.InputValidator
import tools.ValidationCoordinator
import viewmodel.ViewModelProvider

/**
 * sessionParams may be null and is passed both to the params factories and to ActionDataSource; a
 * non-null paymentDataProvider is used as is instead of one built per view model.
 */
class PaymentComponentFactory(
    val sessionParams: ApplyVoucherContinuation? = null,
    val paymentDataProvider: PaymentDataProvider? = null
) : ComponentFactory, ComponentFactoryGeneric<PaymentComponentViewModel, CardConfiguration, ComponentResult, Callback2<ComponentResult>> {

    /**
     * Copies environment, client key, shopper locale, amount and analytics settings out of the
     * card configuration into a BuilderConfig, keeps the whole configuration inside
     * CardConfigurationWrapper, and passes every other argument on unchanged.
     */
    override fun createFromConfiguration(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        paymentMethod: PaymentMethod,
        configuration: CardConfiguration,
        application: Application,
        componentCallback: Callback2<ComponentResult>,
        orderRequest: OrderRequest?,
        tag: String?
    ): PaymentComponentViewModel {
        return createComponent(
            savedStateRegistryOwner,
            viewModelStoreOwner,
            lifecycleOwner,
            paymentMethod,
            BuilderConfig(
                configuration.environment,
                configuration.clientKey,
                configuration.shopperLocale,
                configuration.amount,
                configuration.analyticsConfiguration,
                CardConfigurationWrapper(configuration)
            ),
            application,
            componentCallback,
            orderRequest,
            tag
        )
    }

    /**
     * The fragment acts as both saved state registry owner and view model store owner, so the view
     * model is scoped to the fragment, while observation is tied to its view lifecycle owner.
     */
    override fun createWithViewLifecycle(
        fragment: ComposeBottomSheetDialogFragment,
        paymentMethod: PaymentMethod,
        configuration: CardConfiguration,
        callback: Callback2<ComponentResult>
    ): PaymentComponentViewModel {
        val componentViewLifecycleOwner = fragment.viewLifecycleOwner
        val genericFactory = fragment.let {
            // The order request and tag are both null, so the view model is stored under the
            // class-derived default key.
            createFromConfiguration(
                it,
                it,
                componentViewLifecycleOwner,
                paymentMethod,
                configuration,
                ApplicationHelper.requireApplication(it),
                callback,
                null,
                null
            )
        }
        return genericFactory
    }

    /**
     * Shared entry point for both public overloads; the checkout configuration must already be a
     * BuilderConfig.
     */
    override fun createComponent(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner,
        paymentMethod: PaymentMethod,
        checkoutConfiguration: BuilderConfig,
        application: Application,
        componentCallback: Callback2<ComponentResult>,
        orderRequest: OrderRequest?,
        tag: String?
    ): PaymentComponentViewModel {
        // The check runs before any object is built, and the exception message carries the
        // rejected type.
        if (paymentMethod.type !in PaymentComponentViewModel.SUPPORTED_PAYMENT_METHODS) {
            throw ComponentException("Unsupported payment method ${paymentMethod.type}")
        }

        // The lambda gets a savedStateHandle and builds the whole dependency graph; its last
        // expression is the view model it returns.
        val viewModelFactory = ViewModelFactories.create(savedStateRegistryOwner) { savedStateHandle ->
            val componentDataFactory = ComponentDataFactory(ComponentFactoryFactory(), ComponentParamsMapper())
            val deviceLocale = LocaleResolver.getLocale(application)
            // Params are derived from the configuration, the device locale, sessionParams and this
            // payment method; their environment then selects the API client.
            val componentParams =
                componentDataFactory.create(checkoutConfiguration, deviceLocale, sessionParams, paymentMethod)
            val commonParams = componentParams.commonParams
            val apiClient = ApiClientFactory.create(commonParams.environment)
            val fieldValidator = FieldValidator(InputFormatter(), InputValidator())
            // The delegate receives fieldValidator directly and a second, separate FieldValidator
            // through validationCoordinator, which lookupRepository also uses.
            val validationCoordinator = ValidationCoordinator(FieldValidator(InputFormatter(), InputValidator()))
            val lookupRepository = LookupRepository(validationCoordinator, LookupService(apiClient))
            val remoteRepository = RemoteRepository(RemoteService(apiClient))
            val configRepository = ConfigRepository(ConfigService(apiClient))
            val inputMapper = InputMapper()
            // A provider given to the constructor takes precedence; otherwise one is built from
            // the params, the application and the payment method type.
            val resolvedPaymentDataProvider = paymentDataProvider
                ?: PaymentDataProviderFactory.create(
                    componentParams,
                    application,
                    PaymentDataConfig.Config(paymentMethod.type ?: "")
                )
            val componentObserver = ComponentObserver()
            // localizedLookup gets its own ConfigRepository on the same API client, not the
            // configRepository handed to the delegate, and reads the shopper locale from the
            // common params.
            val localizedLookup = LocalizedLookup(ConfigRepository(ConfigService(apiClient)), commonParams.shopperLocale)
            val stateMapper = StateMapper()
            val delegate = DefaultComponentDelegate(
                componentObserver,
                remoteRepository,
                componentParams,
                paymentMethod,
                orderRequest,
                resolvedPaymentDataProvider,
                configRepository,
                lookupRepository,
                inputMapper,
                validationCoordinator,
                fieldValidator,
                SavedStateStore(savedStateHandle),
                localizedLookup,
                stateMapper
            )
            // Actions use the first locale of the application's resource configuration rather than
            // LocaleResolver; if that list has no first entry, get returns null and !! throws
            // NullPointerException.
            val actionLocale = application.resources.configuration.locales[0]!!
            // These params are built without a payment method, so action handling does not depend
            // on which method was chosen.
            val actionCommonParams =
                ComponentFactoryFactory.create(checkoutConfiguration, actionLocale, sessionParams, null).commonParams
            // The action delegate shares the same savedStateHandle and resolved data provider as
            // the component delegate.
            val actionDelegate = ActionDelegate(
                ActionObserver(),
                savedStateHandle,
                checkoutConfiguration,
                CommonParamsWrapper(actionCommonParams),
                ActionDataSource(resolvedPaymentDataProvider, sessionParams),
                application
            )
            // ComponentEventHandler receives both delegates, so one handler serves component and
            // action events.
            PaymentComponentViewModel(
                delegate,
                actionDelegate,
                ComponentEventHandler(actionDelegate, delegate),
                EventBuffer()
            )
        }

        val viewModelStore = viewModelStoreOwner.viewModelStore
        // Owners without a default factory get empty creation extras.
        val defaultViewModelCreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val viewModelProvider = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
        // A given tag is the store key; otherwise the key is the default prefix plus the class's
        // qualified name, so all untagged calls on one store use the same key.
        val viewModel = if (tag == null) {
            // Without a tag the view model is stored under the default key of its class
            val modelClass = PaymentComponentViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)
        } else {
            viewModelProvider.get(tag, PaymentComponentViewModel::class)
        }
        // observe is called on every invocation, and each emitted event goes to the event handler
        // together with this call's componentCallback.
        viewModel.observe(lifecycleOwner) { viewModel.eventHandler.handleEvent(it, componentCallback) }
        return viewModel
    }

    /**
     * Mirrors createComponent for a stored payment method, with no order request; the owners must
     * be bottom sheet fragments.
     */
    fun createStoredComponent(
        savedStateRegistryOwner: BottomSheetDialogFragment,
        viewModelStoreOwner: BottomSheetDialogFragment,
        lifecycleOwner: LifecycleOwner,
        storedPaymentMethod: StoredPaymentMethod,
        checkoutConfiguration: BuilderConfig,
        application: Application,
        componentCallback: Callback2<ComponentResult>,
        tag: String?
    ): PaymentComponentViewModel {
        // Same type check as for regular payment methods.
        if (storedPaymentMethod.type !in PaymentComponentViewModel.SUPPORTED_PAYMENT_METHODS) {
            throw ComponentException("Unsupported payment method ${storedPaymentMethod.type}")
        }

        val viewModelFactory = ViewModelFactories.create(savedStateRegistryOwner) { savedStateHandle ->
            val componentDataFactory = ComponentDataFactory(ComponentFactoryFactory(), ComponentParamsMapper())
            val deviceLocale = LocaleResolver.getLocale(application)
            // No payment method is passed, so the params come only from configuration, locale and
            // sessionParams.
            val componentParams = componentDataFactory.create(checkoutConfiguration, deviceLocale, sessionParams, null)
            val apiClient = ApiClientFactory.create(componentParams.commonParams.environment)
            // The stored path needs only the remote repository and a validation coordinator; no
            // lookup or config repositories are built.
            val remoteRepository = RemoteRepository(RemoteService(apiClient))
            val validationCoordinator = ValidationCoordinator(FieldValidator(InputFormatter(), InputValidator()))
            // Same provider rule as createComponent, keyed by the stored method's type.
            val resolvedPaymentDataProvider = paymentDataProvider
                ?: PaymentDataProviderFactory.create(
                    componentParams,
                    application,
                    PaymentDataConfig.Config(storedPaymentMethod.type ?: "")
                )
            val componentObserver = ComponentObserver()
            val stateMapper = StateMapper()
            val inputMapper = InputMapper()
            val delegate = StoredComponentDelegate(
                componentObserver,
                storedPaymentMethod,
                componentParams,
                resolvedPaymentDataProvider,
                validationCoordinator,
                remoteRepository,
                SavedStateStore(savedStateHandle),
                stateMapper,
                inputMapper
            )
            // Same locale source and null check as in createComponent.
            val actionLocale = application.resources.configuration.locales[0]!!
            val actionCommonParams =
                ComponentFactoryFactory.create(checkoutConfiguration, actionLocale, sessionParams, null).commonParams
            val actionDelegate = ActionDelegate(
                ActionObserver(),
                savedStateHandle,
                checkoutConfiguration,
                CommonParamsWrapper(actionCommonParams),
                ActionDataSource(resolvedPaymentDataProvider, sessionParams),
                application
            )
            // The view model takes the same shape as in createComponent, but with the stored
            // delegate.
            PaymentComponentViewModel(
                delegate,
                actionDelegate,
                ComponentEventHandler(actionDelegate, delegate),
                EventBuffer()
            )
        }

        val viewModelStore = viewModelStoreOwner.viewModelStore
        // A fragment always supplies its own default extras, so no fallback to empty extras is
        // needed.
        val defaultViewModelCreationExtras = viewModelStoreOwner.defaultViewModelCreationExtras
        val viewModelProvider = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
        // Keying follows the same rule as createComponent: the tag, or the class-derived default
        // key.
        val viewModel = if (tag == null) {
            // Without a tag the view model is stored under the default key of its class
            val modelClass = PaymentComponentViewModel::class
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)
        } else {
            viewModelProvider.get(tag, PaymentComponentViewModel::class)
        }
        // As in createComponent, events go to the callback for this lifecycle owner.
        viewModel.observe(lifecycleOwner) { viewModel.eventHandler.handleEvent(it, componentCallback) }
        return viewModel
    }
}
