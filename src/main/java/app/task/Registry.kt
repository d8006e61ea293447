/*
 * Holds an optional session and surface, a lock, and an insertion-ordered set of subscribers.
 */
package app.task

class Registry(var session: Session?, var surface: Any?)
{
    val lock = Any()
    val subscribers = LinkedHashSet<Subscriber>()
}
