package app.cart.sections

import auth.SessionChecker
import app.auth.session.SessionState
import app.cart.model.SubCollection
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository

/**
 * Subtitle item are usually just text based. The only complexity is in localisation
 * and customisation of the content. This helper handles data mapping and populating
 * templates with up-to-date user information.
 */
class BannerMapper(
    private val sessionChecker: SessionChecker,
    private val userProfileRepository: UserProfileRepository,
) {
    suspend fun mapBanner(section: SubCollection): SwimlaneDisplayConfig {
        // Logged-out users get an empty name, which the ", !" removal below tidies up.
        val userName = when (val sessionState = sessionChecker.getSessionState()) {
            is SessionState.LoggedOut -> ""
            is SessionState.LoggedIn -> {
                // A fresh profile name wins; on failure or a null name the session name is used,
                // cut before the first "[flink]".
                userProfileRepository.getProfile(shouldCache = false).getOrNull()?.firstName ?: run {
                    val name = sessionState.user.name
                    if (name.contains("[flink]")) {
                        name.split("[flink]").first()
                    } else {
                        name
                    }
                }
            }
        }

        // "{{user}}" must be replaced before "{user}", or "{{user}}" would become "{name}". With
        // an empty name, "Hi, {user}!" becomes "Hi".
        return SwimlaneDisplayConfig(
            title = (section.title ?: "")
                .replace("{{user}}", userName)
                .replace("{user}", userName)
                .replace(", !", ""),
            subtitle = section.description ?: "",
            headerImageUrl = section.displayConfig?.headerImageUrl,
            backgroundColor = section.displayConfig?.backgroundColor,
        )
    }
}
