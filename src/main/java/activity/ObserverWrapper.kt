package activity

import androidx.lifecycle.E_2

class ObserverWrapper(val kind: Int, val registrar: Registrar, val host: LifecycleHost) : E_2
