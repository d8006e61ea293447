/*
 * Tracks active and pending requests and a set of keys; process only runs the request's completion
 * runnable.
 */
package request

class Manager
{
    val active = LinkedHashSet<Request>()
    val pending = LinkedHashSet<Request>()
    val keys = HashSet<Any?>()

    fun process(request: Request)
    {
        request.onDone.run()
    }
}
