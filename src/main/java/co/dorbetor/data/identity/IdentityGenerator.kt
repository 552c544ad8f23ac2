/*
 * Contract for a source that suspends to produce an identity string.
 */
package co.dorbetor.data.identity

interface IdentityGenerator {
  suspend fun generate(): String
}
