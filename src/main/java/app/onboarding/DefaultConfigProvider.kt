/*
 * A ConfigProvider whose lifecycle hooks do nothing and whose default is a fresh SdkConfiguration
 * on each call.
 */
package app.onboarding

import android.content.Context
import configuration.SdkConfiguration

class DefaultConfigProvider : ConfigProvider {

    override fun onInit(context: Context) {}

    override fun onAttach(context: Context) {}

    override fun createDefaultConfig(): SdkConfiguration {
        return SdkConfiguration()
    }
}
