/*
 * Key-value node with forward and backward links, used in LinkedMap's chain.
 */
package collection

class MapEntry(val key: Any?, val value: Any?)
{
    var next: MapEntry? = null
    var previous: MapEntry? = null
}
