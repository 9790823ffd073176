/*
 * Declares native routines for NV21 frames: conversion to RGBA or YU12, scaling, and writing pixel
 * data into a texture given by its id.
 */
package com.jalveto.voice;

import unnamed.StringDecoder;

public class VoiceManager {


    static {
        // Runs once at class initialization, before any native method here can be called.
        System.loadLibrary(StringDecoder.decode("ca|mpct`tip|"));
    }


    /**
     * NV21 to RGBA convert
     */
    public static native byte[] NV21toRGBA(byte[] data, int width, int height, int type, int orientation);

    /**
     * NV21 to YU12 convert
     */
    public static native byte[] NV21toYu12(byte[] src, int w, int h);

    public static native void ChangeTexture(int textureId, int resolutionX, int resolutionY, byte[] data, int type_flip);



    /**
     * NV21 scale
     */
    public static native byte[] NV21Scale(byte[] data, int imageWidth, int imageHeight, int scaleWidth, int scaleHeight);
}
