/*
 * Implements FulfillmentAttributes by passing each attribute map unchanged to the view model's
 * sendAttributes.
 */
package com.raltetia.roktsdk.ui

import com.raltetia.roktsdk.FulfillmentAttributes

class FulfillmentAttributesHandler(private val model: RoktViewModel) : FulfillmentAttributes {
    override fun sendAttributes(attributes: Map<String, String>) {
        model.sendAttributes(attributes)
    }
}
