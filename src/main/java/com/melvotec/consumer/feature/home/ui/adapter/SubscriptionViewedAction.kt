/*
 * Reports that the subscription card was viewed, through the holder's listener.
 */
package com.melvotec.consumer.feature.home.ui.adapter

fun ComposeActionViewHolder.SubscriptionViewedAction() {
    actionListener(HomeAction.SubscriptionCardViewed)
}
