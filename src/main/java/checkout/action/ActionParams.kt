/*
 * Parcelable settings holder for an action component; @Parcelize generates the parcel code, so
 * every constructor property must have a parcelable type, and locale, component data and amount
 * may be null.
 */
package checkout.action

import checkout.components.ActionParamsContract
import checkout.core.Environment
import checkout.data.ComponentData
import com.adyen.checkout.components.core.Amount
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
class ActionParams(
    val locale: Locale?,
    val environment: Environment,
    val sessionId: String,
    val componentData: ComponentData?,
    val amount: Amount?,
) : ActionParamsContract
