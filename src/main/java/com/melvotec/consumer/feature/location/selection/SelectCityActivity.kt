/*
 * Shows a list of cities and wires three buttons to listener objects that each receive this
 * activity. It registers three observers on the view model, then asks the view model to load
 * cities and records a screen-shown event. The binding must be inflated before the adapter and
 * listeners are attached to its views.
 */
package com.melvotec.consumer.feature.location.selection

import adapter.ItemAdapterHolder
import android.os.Bundle
import androidx.activity.viewModels
import databinding.SelectCityBinding
import events.CityScreenShown
import javax.inject.Inject
import lifecycle.observeFirst
import lifecycle.observeSecond
import lifecycle.observeThird
import tracking.ScreenTracker

internal class SelectCityActivity : SelectCityBaseActivity() {

    @Inject
    lateinit var tracker: ScreenTracker

    private val viewModel by viewModels<SelectCityViewModel>()
    /**
     * The adapter is built during construction, so the item factory receives this activity before
     * onCreate runs.
     */
    private val adapter = ItemAdapterHolder(CityItemFactory(this))
    private lateinit var binding: SelectCityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SelectCityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.list.adapter = adapter
        binding.list.setHasFixedSize(true)
        binding.button.setOnClickListener(FirstButtonListener(activity = this))
        // The views and listeners are paired crosswise: button1 takes the Third listener and
        // button2 takes the Second.
        binding.button1.setOnClickListener(ThirdButtonListener(activity = this))
        binding.button2.setOnClickListener(SecondButtonListener(activity = this))

        viewModel.observeFirst(this, CityStateObserver(this))
        viewModel.observeSecond(this, CityErrorObserver(this))
        viewModel.observeThird(this, CityNavigationObserver(this))
        // The load is dispatched only after all three observers are registered.
        viewModel.dispatch(SelectCityAction.LoadCitiesAction)

        tracker.eventTracker.track(CityScreenShown)
    }
}
