/*
 * Hosts the wallet Compose screen and turns the view model's sheet events into showing or
 * dismissing one action bottom sheet, found by a fixed tag. On creation it starts the collector
 * and the sheet-event collection, sets WalletScreen as content, and only then sends LoadAction.
 */
package com.melvotec.consumer.feature.wallet

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.extensions.launchWhenStarted
import app.wallet.inject.InjectedFragment
import app.wallet.inject.WalletActivityCollector
import app.wallet.sheet.WalletActionsSheet

class WalletActivity : InjectedFragment() {
    internal val viewModel: WalletViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launchWhenStarted(WalletActivityCollector(this)::collect)

        launchWhenStarted {
            // A null event, or a null result from consume(), is skipped, so nothing is shown or
            // dismissed for it.
            viewModel.sheetEvents.collect { sheetEvent ->
                sheetEvent
                    ?.consume()
                    ?.let { bottomSheetAction ->
                        when (bottomSheetAction) {

                            // Dismissal looks the sheet up by the same tag used to show it; if
                            // none is found, or it is not a DialogFragment, nothing happens.
                            BottomSheetAction.DismissBottomSheet -> {
                                (supportFragmentManager.findFragmentByTag(ACTION_BOTTOM_SHEET_TAG) as? DialogFragment)?.dismiss()
                            }

                            is BottomSheetAction.ShowBottomSheet -> {
                                WalletActionsSheet().apply {
                                    // The state goes to the sheet in its fragment arguments under
                                    // the key KEY_STATE.
                                    arguments = bundleOf("KEY_STATE" to bottomSheetAction.state)
                                }.show(supportFragmentManager, ACTION_BOTTOM_SHEET_TAG)
                            }
                        }
                    }
            }
        }

        setContent {
            WalletScreen(viewModel)
        }

        viewModel.onEvent(WalletAction.LoadAction)
    }

    companion object {
        private const val ACTION_BOTTOM_SHEET_TAG = "TAG_ACTION_BOTTOM_SHEET"
    }
}
