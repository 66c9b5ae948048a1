/*
 * Splits platform events into two paths: every event except SignalSdkDiagnostic becomes a network
 * event record, and these are sent as one batch to eventRepository.a; diagnostic events go to
 * roktDiagnosticRepository.a once per distinct stacktrace, tracked in the view model's
 * sentDiagnosticsMessages.
 */
package com.raltetia.roktsdk

import Rp.d_2
import java.util.UUID

internal suspend fun RoktViewModel.handlePlatformEvents(
    events: List<d_2>
) {
    events
        .filter { it.a != Rp.b_2.SignalSdkDiagnostic }
        .map { event ->
            val eventType = event.b
            // A new random id is made for each event.
            val eventId = UUID.randomUUID().toString()
            val eventCategory = event.a.toNetworkEventType()
            // An event with no token mapping gets an empty target id.
            val targetId = tokenMap[event.c].orEmpty()
            val targetElementValues = event.f?.map { (key, value) ->
                Lp.a_2(key, value)
            }.orEmpty()
            val attributeValues = event.g.map { attribute ->
                Lp.a_2(attribute.a, attribute.b)
            }
            Lp.b_2(
                eventType,
                eventCategory,
                event.c,
                targetId,
                event.d,
                eventId,
                targetElementValues,
                attributeValues
            )
        }.takeIf {
            // An empty batch is not sent.
            it.isNotEmpty()
        }?.let { networkEvents ->
            eventRepository.a(networkEvents)
        }
    val roktDiagnostics = events.filter { dEvent -> dEvent.a == Rp.b_2.SignalSdkDiagnostic }
    if (roktDiagnostics.isEmpty()) return
    roktDiagnostics.forEach { roktDiagnosticEvent ->
        val message = roktDiagnosticEvent.f?.get("stacktrace")
        // A mismatched target element selector unloads the placement as an unknown placeholder
        if (message?.contains("Plugin targetElementSelector does not match the location") == true) {
            // This runs before the duplicate check, so each repeated matching diagnostic triggers
            // an unload.
            sendUnload(Rokt.UnloadReasons.UNKNOWN_PLACEHOLDER)
        }
        // A null stacktrace counts as one key, so only the first is reported, with an empty
        // message.
        val toAdd = !sentDiagnosticsMessages.contains(message)
        if (toAdd) {
            sentDiagnosticsMessages.add(message)
            roktDiagnosticRepository.a(
                rp.a_2.VIEW,
                message.orEmpty(),
                rp.c_2.WARNING,
                roktDiagnosticEvent.b
            )
        }
    }
}
