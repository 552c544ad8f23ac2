/*
 * Declares top-level compile-time string constants, grouped by topic, for use as key names; each
 * const val is inlined wherever it is read, so a changed value only takes effect in code that is
 * recompiled.
 */
package co.dorbetor.dorbetor.ui

const val EXTRA_CASE_UID = "case_uid"
const val EXTRA_PERSON_UID = "person_uid"
const val EXTRA_ORG_UID = "organization_uid"
const val EXTRA_ANNOUNCEMENT_UID = "announcement_uid"

/**
 * This group mostly uses camelCase values, unlike the snake_case keys above; only the string value
 * is compared, not the constant's name.
 */
const val EXTRA_QUESTION_UID = "question_uid"
const val EXTRA_INSTRUCTION = "instruction"
const val EXTRA_NEXT_QUESTION = "nextQuestion"
const val EXTRA_ALL_Q_AND_A = "allQuestionsAndAnswers"
const val EXTRA_NEXT_INSTRUCTION = "nextInstruction"
const val EXTRA_INSTRUCTION_ID = "instructionId"
const val EXTRA_POSITION = "position"

const val EXTRA_PERSON_TYPE = "person_type"

/**
 * The value is the bare "uid", which is distinct from "case_uid", "person_uid" and
 * "selectedOrganizationUid".
 */
const val EXTRA_SELECTED_UID = "uid"

const val EXTRA_TITLE = "viewTitle"
const val EXTRA_IS_PHONE_NUMBER = "viewPhoneNumber"
const val EXTRA_URL = "url"

const val EXTRA_BADGE = "badge"
const val EXTRA_SELECTED_ORG_UID = "selectedOrganizationUid"

const val EXTRA_SHOW_UP_NAV = "showUp"

const val EXTRA_ACTION_RESULT = "actionResult"
