/*
 * Doubly linked chain of key-value entries with a head, a tail and a size count. getEntry walks
 * from the head, compares keys by equality, and returns null when nothing matches.
 */
package collection

class LinkedMap
{
    var size = 0
    var start: MapEntry? = null
    var end: MapEntry? = null

    fun getEntry(key: Any?): MapEntry?
    {
        var entry = start
        while (entry != null && entry.key != key) {
            entry = entry.next
        }
        return entry
    }
}
