package app.cart.model

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class PriceFormatterTest {

    private fun format(amount: String, currency: String, omitWholeDecimals: Boolean) =
        PriceFormatter.format2(Price(BigDecimal(amount), currency, null), omitWholeDecimals)
            .replace('\u00A0', ' ')

    @Test
    fun formatsGermanStyleAndDropsDecimalsOnlyForWholeAmountsWhenAsked() {
        assertEquals("1.234,50 €", format("1234.5", "EUR", omitWholeDecimals = true))
        assertEquals("5 €", format("5.00", "EUR", omitWholeDecimals = true))
        assertEquals("5,00 €", format("5", "EUR", omitWholeDecimals = false))
        // an empty currency code falls back to EUR
        assertEquals("0 €", format("0", "", omitWholeDecimals = true))
        // an amount with more than two decimals is rounded, not refused
        assertEquals("2,35 €", format("2.346", "EUR", omitWholeDecimals = true))
    }
}
