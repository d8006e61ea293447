/*
 * Forwards each observed value to a mediator LiveData through setValue, which must run on the main
 * thread.
 */
package livedata

class ValueObserver(val kind: Int, val mediator: MediatorLiveData)
{
    fun onChanged(value: Any?)
    {
        mediator.setValue(value)
    }
}
