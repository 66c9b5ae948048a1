/*
 * Hosts the country list. onCreate sets UserCountryListScreen as the Compose content, backed by a
 * CountryListViewModel obtained through viewModels(). It then collects country routes for this
 * activity inside launchWhenStarted, so routing runs alongside the screen.
 */
package com.melvotec.consumer.feature.usercountrylist.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import countrylist.CountryListViewModel
import countrylist.GeneratedCountriesActivity
import countrylist.UserCountryListScreen
import countrylist.collectCountryRoutes
import app.ui.extensions.launchWhenStarted
import kotlin.ExperimentalStdlibApi

@ExperimentalStdlibApi
class CountriesActivity : GeneratedCountriesActivity() {

    internal val viewModel: CountryListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { UserCountryListScreen(viewModel) }

        launchWhenStarted {
            collectCountryRoutes(this@CountriesActivity)
        }
    }
}
