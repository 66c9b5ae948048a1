/*
 * Shows a list of countries with two buttons, each wired to a listener that receives this
 * activity. It registers state, error and navigation observers on the view model and records a
 * screen-shown event. The binding is inflated in onCreate before any views are used.
 */
package com.melvotec.consumer.feature.location.selection

import adapter.ItemAdapterHolder
import android.os.Bundle
import androidx.activity.viewModels
import databinding.SelectCountryBinding
import events.CountryScreenShown
import javax.inject.Inject
import lifecycle.observeFirst
import lifecycle.observeSecond
import lifecycle.observeThird
import tracking.ScreenTracker

internal class SelectCountryActivity : SelectCountryBaseActivity() {

    @Inject
    lateinit var tracker: ScreenTracker

    private val viewModel by viewModels<SelectCountryViewModel>()
    private val adapter = ItemAdapterHolder(CountryItemFactory(this))
    private lateinit var binding: SelectCountryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SelectCountryBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.list.adapter = adapter
        binding.list.setHasFixedSize(true)
        // button1 takes the First listener and button takes the Second listener.
        binding.button1.setOnClickListener(CountryFirstButtonListener(activity = this))
        binding.button.setOnClickListener(CountrySecondButtonListener(activity = this))

        viewModel.observeFirst(this, CountryStateObserver(this))
        viewModel.observeSecond(this, CountryErrorObserver(this))
        viewModel.observeThird(this, CountryNavigationObserver(this))

        tracker.eventTracker.track(CountryScreenShown)
    }
}
