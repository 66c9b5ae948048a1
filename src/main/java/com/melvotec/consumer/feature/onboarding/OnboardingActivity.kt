/*
 * Runs the onboarding screen. It sends a start action, forwards both button taps to the view model
 * as actions, and moves the pager to whatever page each new state reports. Any effect the view
 * model emits closes the activity, whatever the effect holds.
 */
package com.melvotec.consumer.feature.onboarding

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import databinding.ActivityOnboardingBinding
import viewmodel.observeEffects
import viewmodel.observeState

class OnboardingActivity : OnboardingBaseActivity() {

    private lateinit var binding: ActivityOnboardingBinding
    private val viewModel: OnboardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // The binding must be assigned before the listeners and observers below, because each of
        // them reads it.
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.onAction(OnboardingAction.Started)

        binding.btnNext.setOnClickListener {
            viewModel.onAction(OnboardingAction.NextClicked)
        }

        binding.btnGetStarted.setOnClickListener {
            viewModel.onAction(OnboardingAction.GetStartedClicked)
        }

        observeState(viewModel, this) { state ->
            binding.viewPager.currentItem = state.currentPage
        }
        observeEffects(viewModel, this) {
            finish()
        }
    }
}
