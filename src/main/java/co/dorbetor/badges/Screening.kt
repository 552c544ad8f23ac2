/*
 * Opens the questionnaire activity for a person, and parseResult ignores the result code and
 * intent and returns true.
 */
package co.dorbetor.badges

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import co.dorbetor.data.resultentities.Person

internal class Screening : ActivityResultContract<Person, Boolean>() {
  override fun createIntent(
    context: Context,
    input: Person,
  ): Intent {
    return Intent().apply {
      setClassName(
        context,
        "co.dorbetor.dorbetor.ui.wizard.survey.QuestionnaireActivity",
      )

      // The match ignores case: for students the extra joins the org and person uids with a
      // hyphen, so org "A1" and person "P9" give "A1-P9", and anyone else gets the org uid alone.
      if (input.personType.equals("student", true)) {
        putExtra(
          "selectedOrganizationUid",
          "${input.orgUid}-${input.personUid}",
        )
      } else {
        putExtra("selectedOrganizationUid", input.orgUid)
      }
    }
  }

  override fun parseResult(
    resultCode: Int,
    intent: Intent?,
  ): Boolean = true
}
