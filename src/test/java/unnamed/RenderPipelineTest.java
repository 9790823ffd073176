/*
 * Two rendering tests that run without a GL context. BeautyFrameRenderer gets a capturing
 * TextureDrawProgram that records the matrices passed to draw. VideoDecoder gets buffers set by
 * hand and a direct onFrameAvailable call that stands in for a decoded frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class RenderPipelineTest {

    // flipX mirrors the x axis, and the output program gets the mvp matrix first, as its draw takes them.
    @Test
    public void rendererFlipsXAndPassesTheMatricesInDrawOrder() {
        AppGlobals.appContext = RuntimeEnvironment.getApplication();
        BeautyFrameRenderer renderer = new BeautyFrameRenderer(new GlDrawable(), new NoOpLogger());
        renderer.setFrameSize(new Size(64, 48));
        renderer.setViewSize(new Size(64, 48));
        renderer.setFlipX(true);
        // Called after every setter, so the matrices it builds use the 64x48 sizes and the flip.
        renderer.onSizeChanged();
        float[][] seen = new float[2][];
        // The capturing program replaces outputFrame, so drawFrame's output pass only records its
        // arguments.
        renderer.outputFrame = new TextureDrawProgram() {
            @Override
            public void draw(int textureId, float[] mvpMatrix, float[] textureMatrix) {
                seen[0] = mvpMatrix;
                seen[1] = textureMatrix;
            }
        };
        renderer.drawFrame();
        // assertSame requires the renderer's own arrays, not copies, and in mvp-then-texture
        // order.
        assertSame(renderer.mvpMatrix, seen[0]);
        assertSame(renderer.textureMatrix, seen[1]);
        // In a column-major 4x4 matrix, index 0 scales x and index 5 scales y: x is negative
        // (mirrored) while y stays positive.
        assertTrue(seen[0][0] < 0);
        assertTrue(seen[0][5] > 0);
    }

    // Read-back is on by default, so each frame reaches the listener.
    @Test
    public void videoDecoderHandsEachFrameToItsListener() {
        VideoDecoder decoder = new VideoDecoder();
        decoder.videoWidth = 2;
        decoder.videoHeight = 2;
        // 16 bytes hold 2 x 2 pixels at four bytes each.
        decoder.pixelBuffer = ByteBuffer.allocateDirect(16);
        decoder.pixelBytes = new byte[16];
        int[] frames = {0};
        decoder.setListener(new VideoDecoder.FrameListener() {
            @Override
            public void onFrame(int width, int height, byte[] data) {
                frames[0]++;
                assertEquals(2, width);
            }

            @Override
            public void onPrepared2(int textureId) {
            }
        });
        // A direct call delivers a single frame, so exactly one onFrame is expected.
        decoder.onFrameAvailable(new SurfaceTexture(1));
        assertEquals(1, frames[0]);
    }
}
