/*
 * Opens the private SharedPreferences file in which BrazeIdStore keeps the fetched id.
 */
package braze

import android.content.Context
import app.di2.BaseApplication

class BrazePreferences(application: BaseApplication) {

    val preferences = application.getSharedPreferences("BRAZE_PREFERENCES", Context.MODE_PRIVATE)

}
