/*
 * Wraps the lifecycle given at construction and returns it on request.
 */
package app.task

import activity.Lifecycle

class Subscriber(private val lifecycle: Lifecycle)
{
    fun lifecycle() = lifecycle
}
