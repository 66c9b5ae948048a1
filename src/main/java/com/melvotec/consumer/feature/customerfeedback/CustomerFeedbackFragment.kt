/*
 * Builds the feedback screen as a ComposeView, first filling an empty argument bundle from the
 * host activity's intent extras, then passing the fragment into the composed content.
 */
package com.melvotec.consumer.feature.customerfeedback

import Mi.B_2
import Mi.J_2
import Mi.c_2
import Mi.d_2

import W0.K1_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import p0.i_2

class CustomerFeedbackFragment : J_2() {
    private val viewModel by viewModels<B_2>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireArguments throws IllegalStateException when no bundle was set, so the fallback
        // below only covers an empty bundle.
        val args = requireArguments()
        if (args.isEmpty) {
            // Fall back to the hosting activity's extras when no arguments were passed
            arguments = requireActivity().intent.extras
        }

        ag.d_2.c(this, d_2(this, null))
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(K1_2.a_2.a)
            setContent(i_2(true, -519366794, c_2(this@CustomerFeedbackFragment)))
        }
    }
}
