/*
 * Signs the stub user in, builds WalletViewModel through access.viewModel, and sends it
 * WalletAction events. The results are read from uiState, sheetEvents, dialogState, messageState
 * and loading. loaded() sends LoadAction and waits for saved methods, so each test starts from
 * what the backend holds. Building a second view model and loading it again shows what the backend
 * kept. sheetOf consumes the one-shot sheet event, so each sheet that opens can be read once.
 */
package com.melvotec.consumer.feature.wallet

import access.awaitMain
import access.viewModel
import android.os.Looper
import app.ui2.ButtonClickEvent
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The wallet, its view model as the app's component builds it, against the stub backend: the stub
 * user's saved methods (the default card first) and the others; a saved method's sheet makes it the
 * default, and the delete confirmation's delete button removes one, both kept by the backend; a
 * method without a saved token offers no delete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class WalletTest {

    private fun loaded(viewModel: WalletViewModel): WalletState.SuccessState {
        viewModel.onEvent(WalletAction.LoadAction)
        // The cast runs only once loading is false, thanks to the short-circuit. From then on it
        // must hold, so a non-success state after loading fails the test at once instead of
        // waiting.
        awaitMain { !viewModel.loading.value && (viewModel.uiState.value as WalletState.SuccessState).savedMethods.isNotEmpty() }
        return viewModel.uiState.value as WalletState.SuccessState
    }

    /**
     * The !! requires a pending sheet event, and consume() takes it. The sheet's id must equal the
     * clicked method's id.
     */
    private fun sheetOf(viewModel: WalletViewModel, id: Int) =
        (viewModel.sheetEvents.value!!.consume() as BottomSheetAction.ShowBottomSheet).state.also {
            assertEquals(id, it.id)
        }

    @Test
    fun cardsSetAnotherDefaultAndDeleteOne() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            signIn(component)
            val wallet = viewModel(component, WalletViewModel::class.java)

            val state = loaded(wallet)
            // The saved card shows masked, followed by PayPal, and only the first entry is marked
            // selected.
            assertEquals(listOf("•••• 1111", "PayPal"), state.savedMethods.map { it.title })
            assertEquals(listOf(true, false), state.savedMethods.map { it.isSelected })
            assertEquals(listOf("Google Pay"), state.others.map { it.title })

            // PayPal is taken by its position in the freshly loaded list, the second saved method.
            val paypal = state.savedMethods[1].id
            wallet.onEvent(WalletAction.PaymentItemClickAction(paypal))
            awaitMain { wallet.sheetEvents.value != null }
            val sheet = sheetOf(wallet, paypal)
            assertEquals("PayPal", sheet.title)
            // A saved method's sheet enables both actions. The Google Pay test below shows one
            // without delete.
            assertTrue(sheet.makeDefaultEnabled && sheet.deleteEnabled)
            wallet.onEvent(WalletAction.SetDefaultAction(paypal))
            // Setting the default reorders the list, and PayPal moves to the front.
            awaitMain { (wallet.uiState.value as WalletState.SuccessState).savedMethods[0].title == "PayPal" }
            assertEquals("Default payment method updated", wallet.messageState.value!!.consume()!!.text)

            // The card sits at index 1 after the reorder, which is why that position is used here.
            val card = (wallet.uiState.value as WalletState.SuccessState).savedMethods[1].id
            wallet.onEvent(WalletAction.DeleteAction(card))
            awaitMain { wallet.dialogState.value.isVisible }
            val dialog = wallet.dialogState.value
            assertEquals("Yes, delete", dialog.secondaryButtonText)
            // The secondary button is the one labelled "Yes, delete". The dialog's tag and data go
            // back with the click.
            wallet.onEvent(WalletAction.ConfirmationAction(ButtonClickEvent.SecondaryButtonClick(dialog.tag, dialog.data)))
            awaitMain { (wallet.uiState.value as WalletState.SuccessState).savedMethods.size == 1 }
            assertFalse(wallet.dialogState.value.isVisible)

            // A new view model loads from the backend and shows that both the delete and the new
            // default were kept.
            val again = loaded(viewModel(component, WalletViewModel::class.java))
            assertEquals(listOf("PayPal"), again.savedMethods.map { it.title })
            assertEquals(listOf(true), again.savedMethods.map { it.isSelected })
        }
    }

    /** A sheet opened before the default changed names the card as it was: the error shows and the overlay goes. */
    @Test
    fun makingDefaultAMethodNoLongerListedShowsTheErrorAndEndsLoading() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            signIn(component)
            val wallet = viewModel(component, WalletViewModel::class.java)
            val state = loaded(wallet)

            // Both ids come from the snapshot taken before this change. The second action
            // therefore names the card as it was first listed.
            wallet.onEvent(WalletAction.SetDefaultAction(state.savedMethods[1].id))
            awaitMain { (wallet.uiState.value as WalletState.SuccessState).savedMethods[0].title == "PayPal" }
            wallet.onEvent(WalletAction.SetDefaultAction(state.savedMethods[0].id))
            awaitMain { wallet.dialogState.value.isVisible }
            assertEquals("Something went wrong", wallet.dialogState.value.title)
            // After the error, loading must be false as well.
            assertFalse(wallet.loading.value)
            // The error is set within onEvent, outside the main looper; let the main thread run what
            // the state change posted (Compose's snapshot notification) before the test ends.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    @Test
    fun untokenizedMethodOffersNoDeleteAndTheDialogsFirstButtonKeepsIt() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            signIn(component)
            val wallet = viewModel(component, WalletViewModel::class.java)
            val state = loaded(wallet)

            // Google Pay comes from the others list. Its sheet allows making it the default but
            // has no delete.
            val googlePay = state.others[0].id
            wallet.onEvent(WalletAction.PaymentItemClickAction(googlePay))
            awaitMain { wallet.sheetEvents.value != null }
            val sheet = sheetOf(wallet, googlePay)
            assertTrue(sheet.makeDefaultEnabled)
            assertFalse(sheet.deleteEnabled)

            val card = state.savedMethods[0].id
            wallet.onEvent(WalletAction.DeleteAction(card))
            awaitMain { wallet.dialogState.value.isVisible }
            val dialog = wallet.dialogState.value
            // The primary button dismisses the dialog without deleting. A fresh load must still
            // list the same titles as at the start.
            wallet.onEvent(WalletAction.ConfirmationAction(ButtonClickEvent.PrimaryButtonClick(dialog.tag, dialog.data)))
            awaitMain { !wallet.dialogState.value.isVisible }
            assertEquals(state.savedMethods.map { it.title }, loaded(viewModel(component, WalletViewModel::class.java)).savedMethods.map { it.title })
        }
    }
}
