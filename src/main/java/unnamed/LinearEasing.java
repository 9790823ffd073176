/*
 * Every easing variant returns the same straight-line value, change * time / duration + start. For
 * example, time 5, start 10, change 20 and duration 10 give 20.
 */
package unnamed;

public class LinearEasing implements Easing {
    @Override
    public double easeIn(double time, double start, double change, double duration) {
        // A duration of zero gives an infinite or NaN result.
        return change * time / duration + start;
    }

    @Override
    public double easeOut(double time, double start, double change, double duration) {
        return change * time / duration + start;
    }

    @Override
    public double easeInOut(double time, double start, double change, double duration) {
        return change * time / duration + start;
    }

    public double interpolate(double time, double start, double change, double duration) {
        return change * time / duration + start;
    }
}
