/*
 * Keeps only the latest transform info it receives, because each call overwrites the previous
 * value.
 */
package work

import surface.SurfaceRequest

class TransformListener(val kind: Int, val session: Any, val request: SurfaceRequest)
{
    var transformInfo: Any? = null

    fun onTransformInfo(info: Any)
    {
        transformInfo = info
    }
}
