/*
 * Holds the dependencies that SubstitutionFetchLambda reads directly through internal properties:
 * the substitute repository, the session ID source and the hub client.
 */
package app.substitutes2

import app.di.AddressFormConfig
import app.hub.repository.HubClient
import app.substitutes.SubstituteRepository
import session.id.SessionIdSource

class SubstitutionUseCase(
  internal val substitutionApiClient: SubstituteRepository,
  internal val getLocale: SessionIdSource,
  internal val hubRepository: HubClient,
  internal val configProvider: AddressFormConfig,
) {
}
