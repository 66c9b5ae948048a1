/*
 * Converts the badges response DTO into the BadgesData domain model in one stateless pass.
 * mapBadges reads the eligibility flag, the FAB switch, each monthly badge and the translation
 * block, and builds the nested data objects from them. FetchBadgesCall passes the response's data
 * field straight into it.
 */
package app.customer

import app.rewards.BadgeData
import app.rewards.BadgeTranslationsData
import app.rewards.BadgesData
import app.rewards.CtaLabelsData
import com.melvotec.consumer.library.customer.BadgesResponseDataDto

/**
 * DTO → domain mapping for the badges response. A missing badge list becomes
 * an empty list, and missing `descriptionFab` and translation strings become "".
 */
object BadgesMapper {

    /**
     * Lets Java callers call mapBadges as a static method on BadgesMapper instead of going through
     * its INSTANCE field.
     */
    @JvmStatic
    fun mapBadges(dto: BadgesResponseDataDto): BadgesData {
        // Badges keep the order of monthlyBadges. The five cta fields of each badge are grouped
        // into one CtaLabelsData, and the other badge fields pass through unchanged. For example,
        // a DTO whose fab, monthlyBadges and translations are all null gives fabEnabled false, no
        // badges and eleven empty translation strings.
        return BadgesData(
            isEligible = dto.eligible,
            fabEnabled = dto.fab?.enabled ?: false,
            badges = dto.monthlyBadges?.map { badge ->
                BadgeData(
                    slug = badge.slug,
                    imageUrl = badge.imageUrl,
                    title = badge.title,
                    description = badge.description,
                    descriptionShort = badge.descriptionShort,
                    descriptionCompleted = badge.descriptionCompleted,
                    descriptionFab = badge.descriptionFab ?: "",
                    progress = badge.progress,
                    target = badge.target,
                    progressText = badge.progressText,
                    ctaLabels = CtaLabelsData(
                        inProgress = badge.ctaInProgress,
                        completed = badge.ctaCompleted,
                        expired = badge.ctaExpired,
                        redeemed = badge.ctaRedeemed,
                        close = badge.ctaClose,
                    ),
                    voucherCode = badge.voucherCode,
                    voucherState = badge.voucherState,
                )
            } ?: emptyList(),
            translations = BadgeTranslationsData(
                listHeader = dto.translations?.listHeader ?: "",
                listDescription = dto.translations?.listDescription ?: "",
                remainingTime = dto.translations?.remainingTime ?: "",
                emptyHeader = dto.translations?.emptyHeader ?: "",
                emptyDescription = dto.translations?.emptyDescription ?: "",
                emptyButton = dto.translations?.emptyButton ?: "",
                faq = dto.translations?.faq ?: "",
                faqClickablePart = dto.translations?.faqClickablePart ?: "",
                faqLink = dto.translations?.faqLink ?: "",
                fabViewDetails = dto.translations?.fabViewDetails ?: "",
                fabViewNow = dto.translations?.fabViewNow ?: "",
            ),
        )
    }
}
