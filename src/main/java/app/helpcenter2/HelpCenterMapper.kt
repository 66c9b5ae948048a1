/*
 * Converts a help center DTO into the app's HelpCenterData by copying titles, mapping the optional
 * order through toOrderDetail, and rebuilding sections, topics, action data and reasons field by
 * field.
 */
package app.helpcenter2

import app.order.ActionData
import app.order.HelpCenterData
import app.order.ReasonWrapper
import app.order.Section
import app.order.Topic
import com.melvotec.consumer.library.velvalor.dto.helpcenter.HelpCenterDataDto
import order.mapping.toOrderDetail

/**
 * Enum valueOf throws IllegalArgumentException when topicDto.action is not an exact constant name,
 * and that fails the whole mapping. Sections and topics are collected into new ArrayLists, while a
 * null reasons or actionData stays null instead of becoming empty.
 */
internal fun HelpCenterDataDto.toHelpCenter(): HelpCenterData {
    return HelpCenterData(
        title = this.title,
        subtitle = this.subtitle,
        order = this.order?.toOrderDetail(),
        sections = this.sections.mapTo(ArrayList()) { sectionDto ->
            Section(
                title = sectionDto.title,
                topics = sectionDto.topics.mapTo(ArrayList()) { topicDto ->
                    Topic(
                        title = topicDto.title,
                        action = Topic.TopicAction.valueOf(topicDto.action),
                        actionData = topicDto.actionData?.let { actionDataDto ->
                            ActionData(
                                topic = actionDataDto.topic,
                                url = actionDataDto.url,
                            )
                        },
                    )
                },
            )
        },
        reasons = this.reasons?.map { reasonDto ->
            ReasonWrapper(
                key = reasonDto.key,
                title = reasonDto.title,
                requiresPhoto = reasonDto.requiresPhoto,
            )
        }
    )
}
