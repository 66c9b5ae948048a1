/*
 * Turns a possibly null mobile config DTO into an action requirement: null means no action,
 * otherwise the DTO's action is translated and its texts and link are copied, with cancelling
 * allowed only for soft updates.
 */
package app.mobileconfig2

import app.action.ActionRequirement
import app.action.UpdateType
import com.melvotec.consumer.service.mobileconfig.models.dto.MobileConfigDto

fun toUpdateState(dto: MobileConfigDto?): ActionRequirement {
    // No config means no action is required
    if (dto == null) return ActionRequirement.NoActionRequired

    // With no else branch, a new ConfigUpdateType value must be mapped here before this compiles.
    val action = when (dto.action) {
        ConfigUpdateType.FORCE_UPDATE -> UpdateType.FORCE_UPDATE
        ConfigUpdateType.OFFBOARD -> UpdateType.OFFBOARD
        ConfigUpdateType.SOFT_UPDATE -> UpdateType.SOFT_UPDATE
    }

    return ActionRequirement.ActionRequired(
        action = action,
        title = dto.title,
        description = dto.description,
        cta = dto.cta,
        link = dto.link,
        isCancellable = action != UpdateType.OFFBOARD && action != UpdateType.FORCE_UPDATE,
    )
}
