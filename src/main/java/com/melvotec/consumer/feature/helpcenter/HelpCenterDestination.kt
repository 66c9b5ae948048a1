/*
 * Lists the help center destinations, each with a distinct string key; Root's key is a prefix of
 * the other four keys.
 */
package com.melvotec.consumer.feature.helpcenter

sealed class HelpCenterDestination(val key: String) {

    data object Root : HelpCenterDestination(key = "help_center")
    data object Main : HelpCenterDestination(key = "help_center_main")
    data object Products : HelpCenterDestination(key = "help_center_products")
    data object Reasons : HelpCenterDestination(key = "help_center_reasons")
    data object Images : HelpCenterDestination(key = "help_center_images")
}
