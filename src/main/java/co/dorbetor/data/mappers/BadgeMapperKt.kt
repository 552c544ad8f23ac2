/*
 * Chooses a badge's display colour from its result status.
 */
@file:JvmName("BadgeMapperKt")

package co.dorbetor.data.mappers

import co.dorbetor.data.entities.badges.Badge
import co.dorbetor.data.entities.badges.BadgeColor
import co.dorbetor.data.entities.badges.ResultStatus

/**
 * A pass shows the badge's own colour, or green if that is null; any other status shows red.
 */
fun Badge.determineColor() = if (badgeStatus == ResultStatus.pass) color ?: BadgeColor.green else BadgeColor.red;
