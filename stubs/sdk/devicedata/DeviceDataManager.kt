// Stand-in for PayPal's device-data (risk) SDK as the app names it (devicedata.*; no registry serves it under these
// names): configure once, then collect hands out a fresh device pairing id for each payment request. Nothing about
// the device is gathered or sent anywhere.
package devicedata

import android.content.Context
import lib.android.paypal.com.magnessdk.InvalidInputException
import java.util.UUID

enum class DataCollectionLevel(private val level: Int) {
    DEFAULT(0);

    fun value(): Int = level
}

enum class DeviceEnvironment { LIVE, SANDBOX }

class DeviceConfig {
    var dataCollectionLevel: Int = DataCollectionLevel.DEFAULT.value()
    var context: Context? = null
    var environment: DeviceEnvironment = DeviceEnvironment.LIVE
}

class DeviceData(val deviceId: String)

class DeviceDataManager private constructor() {
    private var config: DeviceConfig? = null

    fun configure(config: DeviceConfig) {
        this.config = config
    }

    /** Throws InvalidInputException when the manager was not configured or no context is given. */
    fun collect(context: Context?): DeviceData {
        if (config == null || context == null) throw InvalidInputException("device data manager is not configured")
        return DeviceData(UUID.randomUUID().toString().replace("-", ""))
    }

    companion object {
        private val instance = DeviceDataManager()

        @JvmStatic
        fun getInstance(): DeviceDataManager = instance
    }
}
