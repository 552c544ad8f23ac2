/*
 * Declares two profile operations: a profile refresh and uploading a nullable token.
 */
package co.dorbetor.base.actions

interface ProfileTasks {

    fun refreshProfile()

    fun uploadToken(token: String?)

}
