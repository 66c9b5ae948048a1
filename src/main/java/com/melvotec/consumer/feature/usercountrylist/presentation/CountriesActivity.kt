package com.melvotec.consumer.feature.usercountrylist.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import countrylist.CountryListViewModel
import countrylist.GeneratedCountriesActivity
import app.ui.extensions.launchWhenStarted
import kotlin.ExperimentalStdlibApi

@ExperimentalStdlibApi
class CountriesActivity : GeneratedCountriesActivity() {

    /**
     * viewModels() scopes this to the activity, so it is kept across configuration changes.
     */
    private val viewModel: CountryListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { CountriesContent() }

        // The list is requested only after the content is set.
        launchWhenStarted {
            viewModel.getCountryList()
        }
    }
}
