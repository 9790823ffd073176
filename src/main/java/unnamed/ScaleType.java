/*
 * Computes per-axis scale factors {x, y} for fitting or cropping a frame into an output, swapping
 * the input width and height first for 90 or 270 degrees.
 */
package unnamed;

/**
 * How a frame fills the output: FIT keeps it whole, CROP fills and cuts, CUSTOM follows FilterParams.
 */
public enum ScaleType {
    FIT, CROP, CUSTOM;

    public static float[] fitScale(int angle, int widthIn, int heightIn, int widthOut, int heightOut) {
        float[] scale = {1f, 1f};
        if (angle == 90 || angle == 270) {
            int swap = widthIn;
            widthIn = heightIn;
            heightIn = swap;
        }
        float aspectIn = (float) widthIn / heightIn;
        float heightOutCalculated = widthOut / aspectIn;
        // Fit example: 1920x1080 into 1080x1920 gives an aspect of about 1.78 and a computed
        // height of 607.5, which is below 1920, so y becomes about 0.316 and x stays 1.
        if (heightOutCalculated < heightOut) {
            scale[1] = heightOutCalculated / heightOut;
        } else {
            scale[0] = heightOut * aspectIn / widthOut;
        }
        return scale;
    }

    public static float[] cropScale(int angle, int widthIn, int heightIn, int widthOut, int heightOut) {
        float[] scale = {1f, 1f};
        if (angle == 90 || angle == 270) {
            int swap = widthIn;
            widthIn = heightIn;
            heightIn = swap;
        }
        float aspectIn = (float) widthIn / heightIn;
        float aspectOut = (float) widthOut / heightOut;
        // Crop example with the same sizes: 1.78 is greater than 0.5625, so x becomes
        // 1920*1.78/1080, about 3.16, and y stays 1; a factor above 1 carries that axis past the
        // output's edge.
        if (aspectIn > aspectOut) {
            scale[0] = heightOut * aspectIn / widthOut;
        } else {
            scale[1] = widthOut / aspectIn / heightOut;
        }
        return scale;
    }
}
