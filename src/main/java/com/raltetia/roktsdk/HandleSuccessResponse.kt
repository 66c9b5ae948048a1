package com.raltetia.roktsdk

import Jp.B1_2
import Jp.O0_2
import kotlinx.serialization.serializer

/**
 * Experience response handling logic.
 *
 * This extension function on RoktViewModel handles successful experience responses,
 * including processing plugin configurations, updating token mappings, initializing plugin views,
 * and managing different display types (embedded, FullScreen, BottomSheet).
 *
 * @see RoktViewModel
 */
internal suspend fun RoktViewModel.handleSuccessResponse(
    experience: B1_2
) {
    // Set once any plugin was shown; the layout repository is notified after all plugins are processed
    var successStateSet = false

    // Process each plugin configuration in the experience
    if (experience.e.isNullOrEmpty()) {
        // No plugins available, trigger NO_WIDGET unload reason and report a placement failure
        eventsCallback?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
        // Each listener receives its own PlacementFailure instance.
        roktEventListeners.forEach {
            it.onEvent(RoktEvent.PlacementFailure())
        }
    } else {
        // Plugins are handled in list order; a later plugin overwrites tokenMap entries that share
        // a key.
        experience.e?.forEach {
            val pluginContainer = it

            // Store the mapping of server-provided IDs to static token IDs for event tracking
            tokenMap[pluginContainer.a.c.a] = pluginContainer.a.c.b

            // Process token information for different content types
            pluginContainer.a.c.d.forEach { tokenConfig ->
                // General token mapping
                tokenMap[tokenConfig.a] = tokenConfig.b

                // Process creative-specific token information
                tokenConfig.c?.let { creative ->
                    creative.creative?.let { creativeObject ->
                        // Map creative instance ID to its token for event tracking
                        tokenMap[creativeObject.instanceGuid] = creativeObject.token
                    }
                }
            }

            // Handle different rendering modes based on plugin type
            val displayType = pluginContainer.a.c.e
            when (displayType) {
                // Each modal plugin queues its own effect, so two modal plugins start two modal
                // activities.
                O0_2.FullScreen,
                O0_2.BottomSheet -> {
                    // For modal placements, launch the modal activity
                    setEffect(StartModalActivityEffect(this, pluginContainer))
                    // Mark that we've processed a plugin
                    successStateSet = true
                }

                // A null layout type fails the response, but the remaining plugins are still
                // processed.
                null -> {
                    // Missing layout type fails the response
                    handleResponseFailure(Rokt.UnloadReasons.UNKNOWN)
                }

                else -> {
                    // For embedded placements, load the plugin view state and publish it
                    plugin = pluginContainer.a

                    // Keep only this plugin's entry when the response holds several plugins
                    val filteredExperienceResponse = if ((experience.e?.size ?: 0) > 1) {
                        // Entries are matched by plugin id, so several entries sharing that id are
                        // all kept.
                        val filteredEntries = experience.e
                            ?.filterTo(mutableListOf()) { it.a.a == pluginContainer.a.a }
                        experience.copy(e = filteredEntries)
                    } else {
                        experience
                    }

                    // With several embedded plugins, experienceResponse, plugin and
                    // pluginViewState are overwritten each time, so the last embedded plugin wins.
                    experienceResponse =
                        json.encodeToString(serializer<B1_2>(), filteredExperienceResponse)

                    // Load the view state for this plugin
                    pluginViewState = roktLayoutRepository.b(
                        viewName = partnerInfo.viewName,
                        attributes = partnerInfo.attributes,
                        partnerCacheConfig = partnerInfo.partnerCacheConfig,
                        pluginId = pluginContainer.a.a
                    )

                    // Success state is published once per embedded plugin, not once per response.
                    setSuccessState(
                        RoktSdkContract.SdkViewState(
                            experienceResponse = experienceResponse,
                            uiEmbeddedView = pluginViewState?.toRoktViewState()
                        )
                    )

                    // Mark that we've processed a plugin
                    successStateSet = true
                }
            }
        }
        // Runs once after all plugins, and is skipped when no plugin was modal or embedded.
        if (successStateSet) {
            roktLayoutRepository.f(
                viewName = partnerInfo.viewName,
                attributes = partnerInfo.attributes,
                partnerCacheConfig = partnerInfo.partnerCacheConfig
            )
        }
    }
}
