/*
 * Exposes an optional SDK interceptor and builder; either may be null.
 */
package ixbenia

import co.ixbenia.sdk.IxbeNiaInterceptor
import co.ixbenia.sdk.IxbeNiaSDK

interface IxbeNiaProvider {
    val interceptor: IxbeNiaInterceptor?
    val builder: IxbeNiaSDK.Builder?
}
