/*
 * Holds a mutable active flag and reports it through isActive.
 */
package request

class Controller(var active: Boolean)
{
    fun isActive() = active
}
