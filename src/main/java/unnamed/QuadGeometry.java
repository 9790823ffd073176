/*
 * Supplies a fixed quad spanning clip space from -1 to 1, with texture coordinates from 0 to 1,
 * drawn as a four-vertex triangle strip; both buffers are built once per instance.
 */
package unnamed;

import java.nio.FloatBuffer;

/**
 * Full-viewport quad as a triangle strip.
 */
public class QuadGeometry extends Geometry {
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FloatBuffer vertexBuffer = Constants2.createFloatBuffer(VERTICES);
    private final FloatBuffer texCoordBuffer = Constants2.createFloatBuffer(TEX_COORDS);

    @Override
    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    @Override
    public FloatBuffer getTexCoordBuffer() {
        return texCoordBuffer;
    }

    @Override
    public int getVertexCount() {
        // Two floats per vertex, so the 8 floats give 4 vertices.
        return VERTICES.length / 2;
    }
}
