package androidx.camera.core.processing;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraX's GL renderer, which is not rebuilt: it keeps its output surfaces, texture names and GL thread, and draws nothing. */
public class OpenGlRenderer {
    private static int nextTextureName = 1;
    public final List<Surface> outputSurfaces = new ArrayList<>();
    public boolean initialized;
    public Thread glThread;
    public int textureName;
    public int primaryTextureId;
    public int secondaryTextureId;

    public void init() {
        this.initialized = true;
        this.glThread = Thread.currentThread();
        this.textureName = this.primaryTextureId = nextTextureName++;
        this.secondaryTextureId = nextTextureName++;
    }

    public void setOutputSurface(Surface surface) {
        this.outputSurfaces.add(surface);
    }
}
