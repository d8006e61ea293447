/*
 * Lifecycle observer holding only a kind number, a registrar and a host.
 */
package activity

import androidx.lifecycle.LifecycleObserver

class ObserverWrapper(val kind: Int, val registrar: Registrar, val host: LifecycleHost) : LifecycleObserver
