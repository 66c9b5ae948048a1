/*
 * Loads the onboarding state once when the view model is created and then handles the two
 * onboarding buttons. Both buttons report a tracking event under the view name taken from the
 * saved state. Continue asks the navigation repository for the route out of the Onboarding screen,
 * and Login builds an authentication effect directly. Both pass the optional deferred deep link
 * and both end in handleAction.
 */
package com.melvotec.consumer.feature.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import mvi.MviViewModel
import mvi.NavigationRepository
import mvi.ViewEffect
import onboarding.LoadOnboardingUseCase
import onboarding.OnboardingEvent
import onboarding.OnboardingState
import onboarding.OnboardingTracker
import kotlinx.coroutines.launch
import tracking.Screen

class OnboardingViewModel(
	loadOnboarding: LoadOnboardingUseCase,
	private val tracker: OnboardingTracker,
	private val repository: NavigationRepository,
	savedStateHandle: SavedStateHandle
) : MviViewModel<OnboardingEvent, OnboardingState, ViewEffect>() {
	/**
	 * This is read on first use, not at construction, so a missing key throws
	 * IllegalArgumentException on the first button click.
	 */
	private val trackingViewName by lazy {
		requireNotNull(savedStateHandle.get<String>(KEY_TRACKING_VIEW_NAME))
	}

	/**
	 * This may be null and is passed on unchanged to both the route lookup and the authentication
	 * effect.
	 */
	private val deferredDeepLink by lazy {
		savedStateHandle.get<String>(KEY_DEFERRED_DEEP_LINK)
	}

	init {
		// State is only filled in once loadOnboarding returns, so button events can arrive before
		// it is loaded.
		viewModelScope.launch {
			val onboardingState = loadOnboarding()
			state.update(onboardingState)
		}
	}

	override fun onEvent(event: OnboardingEvent) {
		when (event) {
			is OnboardingEvent.ContinueClicked -> {
				tracker.trackContinueClicked(trackingViewName)
				viewModelScope.launch {
					val action = repository.getRoute(
						Screen.Onboarding,
						true,
						true,
						deepLink = deferredDeepLink
					)
					handleAction(action)
				}
			}

			is OnboardingEvent.LoginClicked -> {
				tracker.trackLoginClicked(trackingViewName)

				handleAction(ViewEffect.Authentication(withLogin = true, deferredDeepLink))
			}
		}
	}

	private companion object {
		const val KEY_TRACKING_VIEW_NAME = "KEY_TRACKING_VIEW_NAME"
		const val KEY_DEFERRED_DEEP_LINK = "KEY_DEFERRED_DEEP_LINK"
	}
}
