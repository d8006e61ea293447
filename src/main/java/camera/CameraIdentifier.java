/*
 * Identifies a camera by a list of ids plus a config, with value equality over both.
 */
package camera;

import java.util.List;
import java.util.Objects;

public class CameraIdentifier {
    public final List<String> cameraIds;
    public final Object config;

    public CameraIdentifier(List<String> cameraIds, Object config) {
        this.cameraIds = cameraIds;
        this.config = config;
    }

    public String getId() {
        // The first id is the primary one. An empty list makes this throw
        // IndexOutOfBoundsException.
        return this.cameraIds.get(0);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraIdentifier && this.cameraIds.equals(((CameraIdentifier) other).cameraIds) && Objects.equals(this.config, ((CameraIdentifier) other).config);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal identifiers always give equal
        // hashes.
        return Objects.hash(this.cameraIds, this.config);
    }
}
