package unnamed;

import java.nio.FloatBuffer;

/**
 * Vertex data drawn by a TextureRendererBase: 2 floats per vertex and per texture coordinate.
 */
public abstract class Geometry {
    public abstract FloatBuffer getVertexBuffer();

    public abstract FloatBuffer getTexCoordBuffer();

    public abstract int getVertexCount();
}
