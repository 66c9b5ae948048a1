/*
 * Forwards each attribute map unchanged to the view model's sendAttributes.
 */
package com.raltetia.roktsdk.ui

internal class RoktEventHandler(private val receiver: RoktViewModel) : (Map<String, String>) -> Unit {
    override fun invoke(attributes: Map<String, String>) {
        receiver.sendAttributes(attributes)
    }
}
