/*
 * When run, passes its stored info to the listener's onTransformInfo.
 */
package surface

import work.TransformListener

class CompleteTask(val listener: TransformListener, val info: Any, val kind: Int) : Runnable
{
    override fun run()
    {
        listener.onTransformInfo(info)
    }
}
