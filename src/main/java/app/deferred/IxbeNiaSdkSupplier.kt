package app.deferred

import co.ixbenia.sdk.IxbeNiaSDK
import ixbenia.IxbeNiaProviderImpl

/**
 * The lazy initializer of IxbeNiaProviderImpl's SDK builder: builds the builder once, on the
 * first read of the provider's builder or interceptor.
 */
class IxbeNiaSdkSupplier(private val provider: IxbeNiaProviderImpl) : () -> IxbeNiaSDK.Builder? {
    override fun invoke(): IxbeNiaSDK.Builder? = IxbeNiaSDK.Builder()
}
