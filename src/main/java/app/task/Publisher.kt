/*
 * Owns a list of listeners and hands out the live list itself, not a copy.
 */
package app.task

class Publisher
{
    private val observers = ArrayList<Listener>()

    fun observers() = observers
}
