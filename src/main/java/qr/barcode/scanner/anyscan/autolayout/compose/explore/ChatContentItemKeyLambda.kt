/*
 * Turns a key function that takes an index and an item into one that takes only the index, by
 * looking up items[index].
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

private class ChatContentItemKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
