/*
 * Token that holds a bind runnable, an optional reference and a private key.
 */
package request

class Token(val onBind: Runnable, val ref: Ref?, private val key: Any?)
{
    class Ref(val value: Any?)

    fun key() = key
}
