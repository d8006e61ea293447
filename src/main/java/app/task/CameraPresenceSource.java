/*
 * Holds camera-presence state: an active flag, an insertion-ordered set of camera ids, and lists
 * of dependent and change listeners. addCamera and removeCamera edit the id set directly and
 * notify no one. Notification is a separate step: notifyCamerasChanged passes added and removed
 * sets to each change listener, in registration order. The refresh callback, camera factory and
 * repository are plain fields that other code assigns.
 */
package app.task;

import camera.CameraIdentifier;

import capture.CameraFactory;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

import refresh.RefreshCallback;

public class CameraPresenceSource {
    public final AtomicBoolean active = new AtomicBoolean();
    public final List<DependentListener> dependentListeners = new ArrayList<>();
    public final List<BiConsumer<Set, Set>> changeListeners = new ArrayList<>();
    /**
     * The LinkedHashSet keeps first-insertion order and ignores duplicate adds. Removing an id
     * that is absent does nothing.
     */
    public final Set<String> cameraIds = new LinkedHashSet<>();
    public List<CameraIdentifier> cameras = new ArrayList<>();
    public RefreshCallback refreshCallback;
    public CameraFactory cameraFactory;
    public CameraRepository cameraRepository;

    public void addCamera(String cameraId) {
        this.cameraIds.add(cameraId);
    }

    public void removeCamera(String cameraId) {
        this.cameraIds.remove(cameraId);
    }

    public void notifyCamerasChanged(Set added, Set removed) {
        // Listeners run synchronously on the caller's thread. An exception thrown by one listener
        // stops the remaining ones.
        for (BiConsumer<Set, Set> listener : this.changeListeners) {
            listener.accept(added, removed);
        }
    }
}
