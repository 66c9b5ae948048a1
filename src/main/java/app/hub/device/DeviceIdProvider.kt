/*
 * Supplies a device identifier through the shared DeviceDataManager singleton. The init block
 * configures it for the live environment with the default collection level, and each invoke then
 * collects device data and returns its deviceId.
 */
package app.hub.device

import app.di2.BaseApplication
import devicedata.DataCollectionLevel
import devicedata.DeviceConfig
import devicedata.DeviceDataManager
import devicedata.DeviceEnvironment
import lib.android.paypal.com.magnessdk.InvalidInputException

class DeviceIdProvider(
    private val context: BaseApplication
): StringSupplier {

    init {
        // Set up the shared device data manager for the live environment
        val dataCollectionLevel = DataCollectionLevel.DEFAULT.value()
        val deviceConfig = DeviceConfig()
        deviceConfig.dataCollectionLevel = dataCollectionLevel
        deviceConfig.context = context
        deviceConfig.environment = DeviceEnvironment.LIVE

        DeviceDataManager.getInstance().configure(deviceConfig)
    }

    override fun invoke(): String? {
        val deviceData = try {
            DeviceDataManager.getInstance().collect(context)
        } catch (e: InvalidInputException) {
            null
        }
        return deviceData?.deviceId
    }
}
