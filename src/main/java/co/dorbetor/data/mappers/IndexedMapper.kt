/*
 * Mapping contract like Mapper, except map also receives an Int index with each source value.
 */
package co.dorbetor.data.mappers

interface IndexedMapper<F, T> {
  suspend fun map(index: Int, from: F): T
}
