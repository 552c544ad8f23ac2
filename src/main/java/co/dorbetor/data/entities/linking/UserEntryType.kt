/*
 * Three kinds of user entry, each constant named in lowercase.
 */
package co.dorbetor.data.entities.linking

enum class UserEntryType {
    phone,
    email,
    id
}
