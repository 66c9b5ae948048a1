package app.crash

import Fq.e_2
import Fq.x_2

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

// Holds the crash logger delegate and also serves as the analytics connector component factory.
object CrashlyticsRegistrar : e_2 {
    /**
     * Stays null until a delegate is assigned, and both log functions throw while it is null.
     */
    var delegate: CrashlyticsDelegate? = null

    override fun a(p: x_2): Any? {
        return AnalyticsConnectorRegistrar.zza(p)
    }
}
