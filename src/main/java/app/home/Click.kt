/*
 * Home event carrying the ad decision, tracking, title, positions and deeplink of a clicked item.
 */
package app.home

import com.melvotec.consumer.feature.home.HomeEvent2

data class Click(
    val adDecisionId: String,
    val trackingId: String,
    val title: String,
    val position: Int,
    val listPosition: Int,
    val deeplink: String
):HomeEvent2
