/*
 * Declares a type that can hand out its Lifecycle object whenever asked.
 */
package activity

interface LifecycleHost
{
    fun getLifecycle(): Lifecycle
}
