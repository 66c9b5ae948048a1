/*
 * Turns a selected response into an OpenUrlExternal effect carrying the event's instance guid. The
 * response must be a ButtonResponseModel, or the cast throws.
 */
package com.raltetia.roktsdk.ui

import event.ResponseModel
import event.ViewModelEvent
import uimodel.ButtonResponseModel
import com.raltetia.roktsdk.RoktSdkContract

internal class HandleResponseSelectionEffect(
    private val responseModel: ResponseModel,
    private val event: ViewModelEvent.ResponseSelectionEvent,
) : () -> RoktSdkContract.Effect {
    /**
     * A null target is passed on as an empty string.
     */
    override fun invoke(): RoktSdkContract.Effect =
        RoktSdkContract.Effect.OpenUrlExternal((responseModel as ButtonResponseModel).target ?: "", event.instanceGuid)
}
