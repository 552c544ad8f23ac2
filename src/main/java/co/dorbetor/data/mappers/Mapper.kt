/*
 * One-way conversion contract. Because map suspends, callers must run inside a coroutine or
 * another suspend function.
 */
package co.dorbetor.data.mappers

interface Mapper<F, T> {
  suspend fun map(from: F): T
}
