/*
 * Suspending hook that hands timing processing entirely to timingsRepository.l.
 */
package com.raltetia.roktsdk

internal suspend fun RoktViewModel.processTimings() {
    timingsRepository.l()
}
