/*
 * Shared singleton IOException reported when delivery tiers cannot be fetched from the network.
 */
package com.melvotec.consumer.repository.dorrizo

import java.io.IOException

internal object DeliveryTierNetworkFailure : IOException("unable to fetch delivery tiers from network")
