/*
 * Runs a suspend block each time a lifecycle reaches a state and cancels it when the lifecycle
 * drops below; the two launchWhenStarted forms delegate to launchRepeatOnLifecycle.
 */
package app.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.content.ComposeBottomSheetDialogFragment
import kotlinx.coroutines.launch

fun ComposeBottomSheetDialogFragment.launchWhenStartedFragment(
    block: suspend () -> Unit,
) {
    val lifecycleState = Lifecycle.State.STARTED
    // Uses the view lifecycle, not the fragment's, so the block stops with the view.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(lifecycleState) { block() }
    }
}

fun LifecycleOwner.launchRepeatOnLifecycle(
    lifecycleState: Lifecycle.State,
    block: suspend () -> Unit,
) {
    lifecycleScope.launch {
        this@launchRepeatOnLifecycle.repeatOnLifecycle(lifecycleState) { block() }
    }
}

fun launchWhenStarted(
    owner: LifecycleOwner,
    block: suspend () -> Unit,
) {
    owner.launchRepeatOnLifecycle(Lifecycle.State.STARTED, block)
}

/**
 * Its JVM signature would equal the top-level launchWhenStarted, so it needs another JVM name.
 */
@JvmName("launchWhenStartedOn")
fun LifecycleOwner.launchWhenStarted(block: suspend () -> Unit) {
    launchRepeatOnLifecycle(Lifecycle.State.STARTED, block)
}
