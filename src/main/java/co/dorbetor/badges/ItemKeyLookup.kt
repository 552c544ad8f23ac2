/*
 * Maps a list index to that item's key by applying key to items[i].
 */
package co.dorbetor.badges

internal class ItemKeyLookup(private val key: (item: Any?) -> Any, private val items: List<Any?>) {
    operator fun invoke(i: Int): Any {
        return key.invoke(items[i])
    }
}
