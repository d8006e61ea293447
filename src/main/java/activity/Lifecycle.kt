/*
 * Holds lifecycle observers in a list; observers() returns that same mutable list.
 */
package activity

import androidx.lifecycle.LifecycleObserver

class Lifecycle
{
    private val observers = ArrayList<LifecycleObserver>()

    fun observers() = observers

    fun addObserver(observer: LifecycleObserver)
    {
        observers.add(observer)
    }
}
