package app.analytics

import org.junit.Assert.assertEquals
import org.junit.Test

class RouteResolverTest {

    // A screen's route passed on as an origin (extras, saved state) finds that screen again: the
    // add-card screen is not taken for the wallet it is opened from.
    @Test
    fun theWalletAndItsAddCardScreenAreFoundByTheirOwnRoutes() {
        assertEquals(Screen.Wallet.instance, RouteResolver.findScreen(Screen.Wallet.instance.route))
        assertEquals(
            Screen.WalletAddCreditCard.instance,
            RouteResolver.findScreen(Screen.WalletAddCreditCard.instance.route),
        )
    }
}
