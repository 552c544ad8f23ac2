/*
 * Holds one positioned step for an organization; every field has a default, so Step() is valid.
 */
package co.dorbetor.data.entities.screening

data class Step constructor(
    val organizationUid: String = "",
    val position: Int = 0,
    val results: String = "",
    val action: String = "",
    val instructionId: String? = null,
    val instructionResult: InstructionConfig? = null,
)
