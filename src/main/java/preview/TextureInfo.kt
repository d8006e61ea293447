/*
 * Immutable description of a preview texture: its id and size, orientation details, torch state,
 * camera count, and an optional camera direction.
 */
package preview

class TextureInfo(
    val textureId: Long,
    val width: Double,
    val height: Double,
    val naturalOrientation: String,
    val handlesCropAndRotation: Boolean,
    val sensorOrientation: Int,
    val torchState: Int,
    val cameraCount: Int,
    val cameraDirection: Int?)
