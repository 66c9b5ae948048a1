/*
 * Singleton CollectionEvent with no payload, needing no fields or equality logic.
 */
package app.collection2

object CollectionNoneEvent : CollectionEvent
