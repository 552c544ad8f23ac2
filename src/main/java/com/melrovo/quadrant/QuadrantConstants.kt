/*
 * Holds the fully qualified class names of three activities as string constants, so they are
 * referenced by name rather than by class.
 */
package com.melrovo.quadrant

object QuadrantConstants {
    const val ASK_HR_ACTIVITY = "co.dorbetor.ask.AskHrActivity"
    const val BADGES_ACTIVITY = "co.dorbetor.badges.BadgesActivity"
    const val QUESTIONNAIRE_ACTIVITY = "co.dorbetor.dorbetor.ui.wizard.survey.QuestionnaireActivity"
}
