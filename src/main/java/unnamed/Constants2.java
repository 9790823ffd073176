/*
 * Static OpenGL ES 2.0 helpers. They cover error and location checks that throw, building shaders
 * and programs (which return 0 on failure), direct float buffers, and creating and deleting
 * textures and framebuffers. createProgram builds on loadShader, and createOutputFramebuffer
 * builds on createTexture. Every method but log issues GL calls, so it needs a current GL context
 * on the calling thread.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL helpers shared by the render pipeline: error checks, programs, textures and framebuffers.
 */
public class Constants2 {
    public static final String LOG_TAG = "GlPipeline";

    /**
     * Filled with the identity once, when the class loads, and shared by every caller, so callers
     * must only read it.
     */
    public static final float[] IDENTITY_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    public static void log(String message) {
        Log.d(LOG_TAG, message);
    }

    public static void checkGlError(String op) {
        // glGetError returns and clears one recorded error, so a call right after an operation
        // ties the failure to op; GL_INVALID_ENUM, for example, throws "op: glError 0x500".
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    public static void checkLocation(int location, String label) {
        // GL reports -1 for an attribute or uniform name the linked program does not have.
        if (location < 0) {
            throw new RuntimeException("Unable to locate '" + label + "' in program");
        }
    }

    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // On a compile failure the log is written, the shader is deleted and 0 is returned, so
        // callers must check for 0.
        if (compiled[0] == 0) {
            Log.e(LOG_TAG, "Could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // A failed link logs, deletes the program and returns 0.
        if (linked[0] != GLES20.GL_TRUE) {
            Log.e(LOG_TAG, "Could not link program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        // Deleting after the link only flags the shaders. GL frees them once they are detached, so
        // the linked program keeps working.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return program;
    }

    public static FloatBuffer createFloatBuffer(float[] values) {
        // Four bytes per float in native order, because GL reads the raw memory. The position goes
        // back to 0 so reads start at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * Creates a texture of the given target with linear filtering and edge clamping.
     */
    public static int createTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Unbinding means later texture calls on this target cannot change the new texture by
        // accident.
        GLES20.glBindTexture(target, 0);
        return textures[0];
    }

    /**
     * Makes an RGBA texture of width x height and a framebuffer drawing into it; the names are
     * written to textures[0] and framebuffers[0].
     */
    public static void createOutputFramebuffer(int[] textures, int[] framebuffers, int width, int height) {
        textures[0] = createTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // Null data allocates width x height RGBA storage with no content, which the framebuffer
        // then draws into.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textures[0], 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Both are unbound, so drawing goes back to the default framebuffer until a caller binds
        // this one.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public static void deleteTextures(int[] textures) {
        // A first entry of 0 means nothing was created. Otherwise every name in the array is
        // deleted.
        if (textures[0] > 0) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
        }
    }

    public static void deleteFramebuffers(int[] framebuffers) {
        if (framebuffers[0] > 0) {
            GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
        }
    }
}
