/*
 * Chooses the fragment shader that GlDrawable draws a texture with. An external OES target gets a
 * shader that samples through samplerExternalOES; any other target gets the default shader.
 */
package unnamed;

import android.opengl.GLES11Ext;

/**
 * Draws the decoder's texture; for GL_TEXTURE_EXTERNAL_OES it samples with samplerExternalOES.
 */
public class ExternalTextureDrawer extends GlDrawable {
    private static final String EXTERNAL_FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying highp vec2 vTextureCoord;\n"
                    + "uniform lowp samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";

    public ExternalTextureDrawer(int texTarget) {
        // The choice has to be made inside the super call, because the shader pair goes to
        // GlDrawable's constructor before any field here is set.
        super(DEFAULT_VERTEX_SHADER, texTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES
                ? EXTERNAL_FRAGMENT_SHADER : DEFAULT_FRAGMENT_SHADER);
        this.texTarget = texTarget;
    }
}
