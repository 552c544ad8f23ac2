/*
 * Top-level screening configuration bundling employer, language, instructions and questions; every
 * field defaults to empty.
 */
package co.dorbetor.data.entities.screening

data class ScreenConfiguration(
    val employer: EmployerConfig = EmployerConfig(),
    val lang: String = "",
    val instructions: List<InstructionConfig> = emptyList(),
    val questions: List<QuestionConfiguration> = emptyList()
)
