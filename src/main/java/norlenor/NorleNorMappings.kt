/*
 * Maps the config DTO to the domain config by copying enabled and turning each fee entry into a
 * NorleNor that keeps its start and end times and gets a Price.
 */
package norlenor

import com.melvotec.consumer.repository.norlenor.api.NorleNorConfigDto
import app.address5.NorleNor
import app.address5.NorleNorConfig
import app.cart.model.Price
import java.math.BigDecimal

internal fun NorleNorConfigDto.toNorleNorConfig(): NorleNorConfig =
    NorleNorConfig(
        enabled = this.enabled,
        fees = this.fees.map {
            // Cents become a two-decimal amount: a centAmount of 250 divided by 100 gives 2.5,
            // which is scaled to 2.50. The discount is always null.
            NorleNor(
                price = Price(
                    amount = it.price.centAmount
                        .toBigDecimal()
                        .divide(BigDecimal(100))
                        .setScale(2),
                    currency = it.price.currency,
                    discount = null,
                ),
                startTime = it.startTime,
                endTime = it.endTime,
            )
        },
    )
