/*
 * Sends identifying tracking attributes to the sink each time the session state changes. load
 * collects the auth repository's session flow. A logged-in session is handed to the analytics
 * config, while a logged-out one gets blank user attributes plus values gathered concurrently on
 * the IO dispatcher, sent as one batch. With collectLatest, a new session emission cancels work
 * still running for the previous one.
 */
package analytics2

import app.analytics.Tracker
import app.analytics.TrackingAttribute
import app.auth.session.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class IdentifierLoadJob(
    private val owner: ConsentSyncDependencies,
    private val sink: Tracker
) {
    /**
     * This is an extension on CoroutineScope, so it needs a scope receiver, and it returns only
     * when the session flow completes.
     */
    suspend fun CoroutineScope.load() {
        val sessionFlow: Flow<SessionState> = owner.authRepository.getSessionFlow()
        sessionFlow.collectLatest { session ->
            when (session) {
                is SessionState.LoggedIn -> owner.analyticsConfig.sendIdentifiers(sink)
                SessionState.LoggedOut -> {
                    // These five blanks open every logged-out batch, so any attribute gathered
                    // below follows them in the list.
                    val identifiers = mutableListOf<TrackingAttribute>(
                        TrackingAttribute.UserId(null),
                        TrackingAttribute.UserLoggedIn(false),
                        TrackingAttribute.FirstName(""),
                        TrackingAttribute.LastName(""),
                        TrackingAttribute.Email("")
                    )
                    val syncer = owner.consentSyncer
                    // withContext returns only after every async child in its block has finished,
                    // including the profile request that is not awaited, and a failure in any
                    // child propagates out of this call.
                    val localIdentifiers = withContext(Dispatchers.IO) {
                        // The profile is still requested but its result is not awaited when skipped
                        val skipProfileFetch = true
                        // All five requests start at once in withContext's scope; the awaits below
                        // only fix the order in which results are appended.
                        val hubDeferred = async { syncer.hubRepository.setEnabled(false) }
                        val addressDeferred = async { syncer.addressRepository.loadAddresses() }
                        val profileDeferred =
                            async { syncer.userProfileRepository.getProfile(false) }
                        val trackingDeferred = async { syncer.consentStore.getInstallationId() }
                        val segmentDeferred = async { syncer.getConsentSegment() }
                        val items = mutableListOf<TrackingAttribute>()
                        val deliveryAddress = addressDeferred.await()
                        if (deliveryAddress != null) {
                            items.add(
                                TrackingAttribute.DeliveryLat(
                                    lat = deliveryAddress.coordinate.latitude
                                )
                            )
                            items.add(
                                TrackingAttribute.DeliveryLng(
                                    lng = deliveryAddress.coordinate.longitude
                                )
                            )
                        }
                        // getOrNull turns a failed hub result into null, skipping all three hub
                        // attributes, while a missing city name becomes an empty string.
                        val hub = hubDeferred.await().getOrNull()
                        if (hub != null) {
                            items.add(
                                TrackingAttribute.HubSlug(
                                    slug = hub.slug
                                )
                            )
                            items.add(
                                TrackingAttribute.CityName(
                                    name = hub.cityName.orEmpty()
                                )
                            )
                            items.add(
                                TrackingAttribute.DeliveryTierId(
                                    deliveryTierId = hub.deliveryTierId
                                )
                            )
                        }
                        if (!skipProfileFetch) {
                            val profile = profileDeferred.await().getOrNull()
                            if (profile != null) {
                                items.add(
                                    TrackingAttribute.FirstName(
                                        name = profile.firstName
                                    )
                                )
                                items.add(
                                    TrackingAttribute.LastName(
                                        name = profile.lastName
                                    )
                                )
                                items.add(
                                    TrackingAttribute.Email(
                                        address = profile.email
                                    )
                                )
                            }
                        }
                        // The installation id is appended unconditionally, so every logged-out
                        // batch carries a UserTrackingId.
                        val trackingId: String = trackingDeferred.await()
                        items.add(
                            TrackingAttribute.UserTrackingId(
                                id = trackingId
                            )
                        )
                        // Example: with no address, a hub found and null consent, the batch holds
                        // 5 blanks, 3 hub attributes and the tracking id, 9 in all.
                        val consent = segmentDeferred.await()
                        if (consent != null) {
                            items.add(
                                TrackingAttribute.UserConsent(
                                    value = consent
                                )
                            )
                        }
                        items
                    }
                    identifiers.addAll(localIdentifiers)
                    sink.trackBatch(identifiers.toList())
                }
            }
        }
    }

}
