/*
 * A HomeAction with no data; as a plain class, each instance equals only itself.
 */
package home.events

import com.melvotec.consumer.feature.home.ui.adapter.HomeAction

class NoOpEvent : HomeAction
