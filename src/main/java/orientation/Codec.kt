/*
 * Encodes a device orientation as its enum constant name, for example PORTRAIT_UP.
 */
package orientation

import io.flutter.embedding.engine.systemchannels.PlatformChannel

object Codec
{
    fun encode(orientation: PlatformChannel.DeviceOrientation) = orientation.name
}
