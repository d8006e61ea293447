/*
 * Adapts a ValueObserver to the lifecycle Observer interface by forwarding each change.
 */
package livedata

import androidx.lifecycle.Observer

class ObserverAdapter(val observer: ValueObserver) : Observer
{
    override fun onChanged(value: Any?)
    {
        observer.onChanged(value)
    }
}
