/*
 * Intent action strings sent by the bus and matched by receivers' filters. Each is distinct, so a
 * filter for one action never receives another.
 */
package co.dorbetor.base.eventbus

const val ACTION_NEW_CASE_MESSAGE = "co.dorbetor.dorbetor.ACTION_NEW_CASE_MESSAGE"

const val ACTION_CASE_INSTRUCTION = "co.dorbetor.dorbetor.ACTION_CASE_INSTRUCTION"

const val ACTION_PROFILE_NEEDS_REFRESH = "co.dorbetor.dorbetor.ACTION_PROFILE_NEEDS_REFRESH"

const val ACTION_PROFILE_REFRESHED = "co.dorbetor.dorbetor.ACTION_PROFILE_REFRESHED"

const val ACTION_PROFILE_REFRESHING = "co.dorbetor.dorbetor.ACTION_PROFILE_REFRESHING"

const val ACTION_BADGE_UPDATED = "co.dorbetor.dorbetor.ACTION_BADGE_UPDATED"

/**
 * Paired with broadcastNewQuestionMessage in the bus.
 */
const val ACTION_QUESTION_REPLY = "co.dorbetor.dorbetor.ACTION_QUESTION_REPLY"

const val ACTION_QUESTION_STATUS_CHANGED = "co.dorbetor.dorbetor.ACTION_QUESTION_STATUS_CHANGED"
