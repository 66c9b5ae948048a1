package com.raltetia.roktsdk

import Jp.B1_2

/**
 * Experience response restoration logic.
 *
 * This extension function on RoktViewModel handles restoring a previously saved
 * experience by delegating to handleSavedExperience.
 *
 * @see RoktViewModel
 */

internal suspend fun RoktViewModel.restoreSavedExperience(
    experience: B1_2
) {
    // Restoring adds no handling of its own; all work happens in handleSavedExperience.
    handleSavedExperience(experience)
}
