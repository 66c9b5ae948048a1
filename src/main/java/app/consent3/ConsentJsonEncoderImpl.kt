/*
 * Encodes consent into Moshi's JSON value form by way of the ConsentDto shape, and invoke()
 * encodes whatever the repository returns at that moment.
 */
package app.consent3

import com.melvotec.consumer.repository.consent.ConsentDto
import com.squareup.moshi.Moshi

internal class ConsentJsonEncoderImpl(
    private val repository: ConsentRepository,
    private val moshi: Moshi,
) : ConsentJsonEncoder {
    override fun invoke(): Any? = encodeConsent(repository.getConsent())

    /**
     * The second let is a plain let rather than a safe call, so a null consent still reaches the
     * adapter as a null DTO.
     */
    override fun encodeConsent(consent: ConsentState2?): Any? =
        consent?.let {
            ConsentDto(
                ConsentDto.CategoryPrefs(
                    it.advertising, it.functional, it.marketingAndAnalytics
                )
            )
        }.let { dto ->
            moshi.adapter(ConsentDto::class.java).toJsonValue(dto)
        }
}
