package activity

import androidx.lifecycle.E_2

class Lifecycle
{
    private val observers = ArrayList<E_2>()

    fun observers() = observers

    fun a(observer: E_2)
    {
        observers.add(observer)
    }
}
