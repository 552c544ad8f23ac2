/*
 * Holds one person's screening outcome at an organization; screenedAt may be null, and code and
 * instruction have defaults.
 */
package co.dorbetor.data.entities

import java.util.Date

data class Result(
    val organizationName: String,
    val organizationUid: String,
    val personName: String,
    val screenedAt: Date?,
    val type: String,
    val code: Code = Code(),
    val instruction: Instruction = Instruction()
)
