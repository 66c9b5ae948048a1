/*
 * Builds the SDK builder at most once, on first use, through a supplier given this provider, and
 * serves both properties from that cached result. When the builder is null, the interceptor is
 * null as well.
 */
package ixbenia

import android.app.Application
import app.config.AppConfig
import app.deferred.IxbeNiaSdkSupplier
import app.locale.LanguageResolver
import co.ixbenia.sdk.IxbeNiaInterceptor
import co.ixbenia.sdk.IxbeNiaSDK

class IxbeNiaProviderImpl(
    private val application: Application,
    private val languageResolver: LanguageResolver,
    private val configProvider: AppConfig,
) : IxbeNiaProvider {

    /**
     * The supplier runs only on the first read of either property, and its result, null included,
     * is cached.
     */
    private val lazyBuilder: Lazy<IxbeNiaSDK.Builder?> = lazy(
        IxbeNiaSdkSupplier(this)
    )

    /**
     * Each read creates a new interceptor around the application and the cached builder.
     */
    override val interceptor: IxbeNiaInterceptor?
        get() {
            lazyBuilder.value?.let {
                return IxbeNiaInterceptor(application, it)
            }
            return null
        }

    override val builder: IxbeNiaSDK.Builder?
        get() {
            return lazyBuilder.value
        }
}
