/*
 * List helpers that return new results and leave the receiver list unchanged.
 */
package co.dorbetor.base.extensions

fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean): List<T> {
	return map {
		if (block(it)) newValue else it
	}
}

fun <T, K> Iterable<T>.multiDistinctBy(vararg selectors: (T) -> K): List<T> {
	require(selectors.isNotEmpty())
	val set = HashSet<Int>()
	val list = ArrayList<T>()
	for (e in this) {
		// The key is the sum of each selector's hash code, with null counting as 0, and only the
		// first element seen for each sum is kept.
		val key = selectors.sumOf {
			it(e)?.hashCode() ?: 0
		}
		if (set.add(key)) {
			list.add(e)
		}
	}
	return list
}

fun <E> List<E>.unique(other: List<E>): List<E> {
	val single: Iterable<E> = if (other.isNotEmpty()) this.subtract(other) else emptyList()
	val reverseSingle: Iterable<E> = if (this.isNotEmpty()) other.subtract(this) else emptyList()
	// Keeps items found in only one of the two lists, but if either list is empty the result is
	// empty.
	return single.union(reverseSingle).toList()
}

/**
 * Size 5 gives 2, and size 4 gives 1, or 2 when roundUp is set.
 */
fun <E> List<E>.middlePosition(roundUp: Boolean = false) = if (this.size.rem(2) == 0) {
	this.size / 2 + (if (roundUp) 0 else -1)
} else this.size / 2

fun <E> List<E>.middle(roundUp: Boolean = false) = this[middlePosition(roundUp)]

fun <T> List<T>.remainder(other: List<T>): List<T> {
	return this.toMutableList().apply { removeAll(other) }.toList()
}

fun List<String>.separated(separator: String): String {
	return this.joinToString(separator = separator) { it }
}
