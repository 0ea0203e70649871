/*
 * Returns null for every index, but it indexes items first, so an out-of-range index still throws.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore

private class ChatContentItemsFallback(private val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_EXPRESSION")
        items[index]
        return null
    }
}
