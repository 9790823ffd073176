/*
 * Builds the GradientDrawable and LayerDrawable backgrounds used across the UI, with each static
 * method creating a new drawable on every call. Colors come from StringDecoder.decode or
 * TextDecoder.decode and are then parsed by Color.parseColor. Sizes and radii come from DimenUtils
 * dp conversions, either dpToPx with a Context or dpToPxInt without one, though some strokes and
 * radii are raw pixel values. The class keeps no state, so its methods can be called in any order.
 * decryptString stands apart and applies an alternating XOR to a string's characters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

/**
 * Factory methods for the shape drawables used across the UI.
 */
public class ShapeDrawables {

    
    /**
     * The color is parsed before anything else, so a value that Color.parseColor cannot read
     * throws IllegalArgumentException and no drawable is returned. setSize only fixes the
     * intrinsic size of 23.33 by 2 dp, which a view may still stretch.
     */
    public static GradientDrawable createIndicatorDrawable(Context context) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(StringDecoder.decode("")));
        shape.setSize(DimenUtils.dpToPx(context, 23.33f), DimenUtils.dpToPx(context, 2f));
        shape.setCornerRadius(DimenUtils.dpToPx(context, 4f));
        return shape;
    }

    // --- Track ---
    public static GradientDrawable createTrackDrawable(Context context) {
        // This uses the same 23.33 by 2 dp intrinsic size and 4 dp radius as
        // createIndicatorDrawable, and only the color source differs: TextDecoder instead of
        // StringDecoder.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(TextDecoder.decode("")));
        shape.setSize(DimenUtils.dpToPx(context, 23.33f), DimenUtils.dpToPx(context, 2f));
        shape.setCornerRadius(DimenUtils.dpToPx(context, 4f));
        return shape;
    }

    // --- Pill ---
    public static GradientDrawable createPillDrawable(Context context) {
        // With no setSize call the drawable has no intrinsic size and takes the bounds of the view
        // it backs. The 45 dp radius turns the short sides into semicircles on any view up to
        // about 90 dp tall.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(TextDecoder.decode("")));
        shape.setCornerRadius(DimenUtils.dpToPx(context, 45f));
        return shape;
    }

    // --- Vertical gradient ---
    public static GradientDrawable createVerticalGradientDrawable(Context context) {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // BOTTOM_TOP puts the first color of the array at the bottom edge and the second at the
        // top, so the TextDecoder color sits at the bottom.
        gradient.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        gradient.setColors(new int[]{
                Color.parseColor(TextDecoder.decode("")),
                Color.parseColor(StringDecoder.decode(""))
        });
        return gradient;
    }

    

    
    // --- Progress bar drawable
    public static LayerDrawable createProgressLayerDrawable(Context context) {
        // Track layer
        GradientDrawable track = new GradientDrawable();
        track.setShape(GradientDrawable.RECTANGLE);
        track.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        track.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        track.setColor(Color.parseColor(TextDecoder.decode("")));
        // An intrinsic width of 1 px keeps the track from forcing a minimum width. The 5.33 dp
        // radius is more than half of the 10.5 dp height (5.25 dp), so each end rounds fully.
        track.setSize(1, DimenUtils.dpToPx(context, 10.5f));
        track.setCornerRadius(DimenUtils.dpToPx(context, 5.33f));

        // Progress layer with gradient
        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // LEFT_RIGHT places the StringDecoder color at the left, where progress starts, and the
        // TextDecoder color at the right.
        gradient.setColors(new int[]{
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(TextDecoder.decode(""))
        });
        gradient.setSize(1, DimenUtils.dpToPx(context, 10.5f));
        gradient.setCornerRadius(DimenUtils.dpToPx(context, 5.33f));

        // ClipDrawable shows only part of the gradient, set by its level from 0 to 10000 and
        // clipped from the left. For example, a ProgressBar at progress 30 of max 100 sets level
        // 3000 and reveals the left 30 percent, which is only the start of the color ramp.
        ClipDrawable progressClip = new ClipDrawable(gradient, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        // Index 0 is drawn first as the background and index 1 is drawn on top, and the setId and
        // setLayer calls below refer to these indexes.
        Drawable[] layers = new Drawable[]{track, progressClip};
        LayerDrawable layerDrawable = new LayerDrawable(layers);

        // Assign IDs for Android progress system
        layerDrawable.setId(0, android.R.id.background);
        // ProgressBar finds the layers by these IDs, so it changes the level only on the clip
        // layer and leaves the track fully drawn.
        layerDrawable.setId(1, android.R.id.progress);

        // Layer heights
        layerDrawable.setLayerHeight(0, DimenUtils.dpToPx(context, 10.5f));
        // setLayerHeight and setLayerGravity are LayerDrawable methods added in API level 23, so
        // this factory needs that level at runtime.
        layerDrawable.setLayerHeight(1, DimenUtils.dpToPx(context, 10.5f));

        // Center layers vertically
        layerDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
        // CENTER_VERTICAL centers each 10.5 dp layer when the bar is taller than that, which keeps
        // the track and the progress aligned on the same line.
        layerDrawable.setLayerGravity(1, Gravity.CENTER_VERTICAL);

        return layerDrawable;
    }

    // --- Small marker ---
    public static GradientDrawable createSmallMarkerDrawable(Context context) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.parseColor(StringDecoder.decode("")));
        // Intrinsic size is 14 by 26 dp with a 2.67 dp radius, so this shape is taller than it is
        // wide, unlike the 2 dp bars.
        shape.setSize(DimenUtils.dpToPx(context, 14f), DimenUtils.dpToPx(context, 26f));
        shape.setCornerRadius(DimenUtils.dpToPx(context, 2.67f));
        return shape;
    }

    // --- Surface with rounded bottom corners in the given color ---
    public static GradientDrawable createTopRoundedDrawable(Context context, String colorHex) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // colorHex goes straight to Color.parseColor, so it must be in a form that method accepts,
        // such as #RRGGBB or #AARRGGBB. An unrecognized value throws IllegalArgumentException.
        shape.setColor(Color.parseColor(colorHex));

        // The radius is converted once and used for both axes of each rounded corner, so those
        // corners are circular arcs rather than elliptical ones.
        float radius = DimenUtils.dpToPx(context, 4f);
        shape.setCornerRadii(new float[]{
                0, 0, // top-left
                0, 0, // top-right
                radius, radius, // bottom-right
                radius, radius  // bottom-left
        });

        return shape;
    }

    // --- Rounded fill ---
    public static GradientDrawable createRoundedDrawable(Context context) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // GradientDrawable's default shape is already a rectangle, and with no setSize this fill
        // takes whatever bounds it is given.
        shape.setColor(Color.parseColor(StringDecoder.decode("")));
        shape.setCornerRadius(DimenUtils.dpToPx(context, 4f));
        return shape;
    }

    // --- Rounded accent fill ---
    public static GradientDrawable createRoundedAccentDrawable(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor(TextDecoder.decode("")));
        drawable.setCornerRadius(DimenUtils.dpToPx(context, 4f));
        return drawable;
    }

    

    

    // ✅ Stroked Rectangle
    public static GradientDrawable createStrokedDrawable() {
        // There is no fill and no radius, so the result is a square-cornered border with a
        // transparent interior. The stroke width of 3 below is in raw pixels, so it looks thinner
        // on denser screens.
        int strokeColor = Color.parseColor(StringDecoder.decode(""));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(3, strokeColor);
        return drawable;
    }

    // ✅ Rounded Rectangle with filled background

    public static GradientDrawable createSmallRoundedDrawable() {
        int radiusPx = DimenUtils.dpToPxInt(9f);
        final int backgroundColor = Color.parseColor(TextDecoder.decode(""));
        final int backgroundColor1 = Color.parseColor(StringDecoder.decode(""));

        // The drawable gets a 9 dp radius and the StringDecoder color, and it relies on the
        // default rectangle shape.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(backgroundColor1);
        return drawable;
    }


    /**
     * Builds a horizontal two-color ramp from the StringDecoder color at the left to the
     * TextDecoder color at the right, rounded by 45 dp like the pill shapes and with no intrinsic
     * size.
     */
    public static GradientDrawable createRoundedHorizontalGradientDrawable(Context context) {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradient.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradient.setColors(new int[]{
                Color.parseColor(StringDecoder.decode("")),
                Color.parseColor(TextDecoder.decode(""))
        });
        gradient.setCornerRadius(DimenUtils.dpToPx(context, 45f));
        return gradient;
    }

    // --- Pill shape filled
    public static GradientDrawable createPillSolidDrawable(Context context) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // This is the solid counterpart of createPillDrawable, using the StringDecoder color
        // instead of TextDecoder.
        shape.setColor(Color.parseColor(StringDecoder.decode("")));
        shape.setCornerRadius(DimenUtils.dpToPx(context, 45f));
        return shape;
    }

    /**
     * Builds a 5 dp radius fill in the TextDecoder color that takes the size of whatever view it
     * backs.
     */
    public static GradientDrawable createSmallRoundedFillDrawable() {
        int radiusPx = DimenUtils.dpToPxInt(5f);
        final int backgroundColor2 = Color.parseColor(TextDecoder.decode(""));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(backgroundColor2);
        return drawable;
    }

    // ✅ Rounded 10dp fill

    public static GradientDrawable createLargeRoundedDrawable(Context context) {
        final int backgroundColor5 = Color.parseColor(StringDecoder.decode(""));

        // The 10 dp radius goes through the Context-based dpToPx, unlike the dpToPxInt calls in
        // the methods without a Context.
        int radiusPx = DimenUtils.dpToPx(context, 10f);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(backgroundColor5);
        return drawable;
    }

    // ✅ Rounded corners + stroke
    public static GradientDrawable createRoundedStrokedDrawable(Context context) {
        final int backgroundColor6 = Color.parseColor(StringDecoder.decode(""));
        final int strokeColor = Color.parseColor(TextDecoder.decode(""));

        int radiusPx = DimenUtils.dpToPx(context, 5f);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(backgroundColor6);
        // The stroke width of 1 is in raw pixels, giving a hairline border whose physical width
        // shrinks on denser screens. GradientDrawable paints the stroke over the fill along the
        // edge.
        drawable.setStroke(1, strokeColor);

        return drawable;
    }

    // ✅ Alternate rounded fill with stroke
    public static GradientDrawable createRoundedStrokedAltDrawable(Context context) {
        final int backgroundColor7 = Color.parseColor(StringDecoder.decode(""));
        final int strokeColor1 = Color.parseColor(TextDecoder.decode(""));

        int radiusPx = DimenUtils.dpToPx(context, 5f);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(backgroundColor7);
        // This builds the same shape as createRoundedStrokedDrawable, a 5 dp radius with a 1 px
        // stroke, and reads its fill and stroke colors through the same two decoders.
        drawable.setStroke(1, strokeColor1);

        return drawable;
    }



    /**
     * Builds the same 5 dp radius, 1 px stroke shape as the two createRoundedStroked methods,
     * taking its fill from StringDecoder and its stroke from TextDecoder.
     */
    public static GradientDrawable createRoundedStrokedThirdDrawable(Context context) {
        final int backgroundColor11 = Color.parseColor(StringDecoder.decode(""));
        final int strokeColor3 = Color.parseColor(TextDecoder.decode(""));

        int radiusPx = DimenUtils.dpToPx(context, 5f);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(backgroundColor11);
        drawable.setStroke(1, strokeColor3);

        return drawable;
    }

    // ✅ Rounded fill with 19.53dp radius

    public static GradientDrawable createCircleDrawable() {
        final int backgroundColor = Color.parseColor(StringDecoder.decode(""));

        GradientDrawable drawable = new GradientDrawable();
        // The radius is fixed at 19.53 dp, so the result is a true circle only on a view about 39
        // dp square (2 × 19.53 = 39.06). Larger views get a rounded rectangle.
        drawable.setCornerRadius(DimenUtils.dpToPxInt(19.53f));
        drawable.setColor(backgroundColor);
        return drawable;
    }

    // --- Outlined rectangle (stroke only)
    public static GradientDrawable createOutlinedDrawable() {
        int strokeColor = Color.parseColor(StringDecoder.decode(""));

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(1, strokeColor);
        // setCornerRadius(10) takes pixels, not dp, so this radius stays 10 px on every screen
        // density, unlike the dp-based radii elsewhere. With no fill the inside stays transparent.
        gradientDrawable.setCornerRadius(10);

        return gradientDrawable;
    }

    // --- Outlined + filled rectangle
    public static GradientDrawable createOutlinedFilledDrawable() {
        int strokeColor = Color.parseColor(TextDecoder.decode(""));
        int fillColor = Color.parseColor(StringDecoder.decode(""));

        GradientDrawable gradientDrawable = new GradientDrawable();
        // This uses the same 10 px radius and 1 px stroke as createOutlinedDrawable, with a
        // StringDecoder fill under the TextDecoder border.
        gradientDrawable.setStroke(1, strokeColor);
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setColor(fillColor);

        return gradientDrawable;
    }

    // --- Outlined + filled rectangle with a 2px stroke
    public static GradientDrawable createThickOutlinedDrawable() {
        int strokeColor1 = Color.parseColor(TextDecoder.decode(""));
        int fillColor1 = Color.parseColor(StringDecoder.decode(""));

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        // The stroke is 2 px; otherwise this matches createOutlinedFilledDrawable.
        gradientDrawable1.setStroke(2, strokeColor1);
        gradientDrawable1.setCornerRadius(10);
        gradientDrawable1.setColor(fillColor1);

        return gradientDrawable1;
    }

    

    // ✅ Rounded 3dp fill

    public static GradientDrawable createTinyRoundedDrawable() {
        int radiusPx = DimenUtils.dpToPxInt(3f);
        final int backgroundColor2 = Color.parseColor(TextDecoder.decode(""));
        final int backgroundColor9 = Color.parseColor(StringDecoder.decode(""));

        GradientDrawable drawable = new GradientDrawable();
        // The fill uses the StringDecoder color with a 3 dp radius converted without a Context.
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(backgroundColor9);
        return drawable;
    }

    

    // --- Small rounded accent
    public static GradientDrawable createSmallRoundedAccentDrawable(Context context) {
        int fillColor = Color.parseColor(TextDecoder.decode(""));

        GradientDrawable background = new GradientDrawable();
        // The 3 dp radius goes through the Context-based conversion and is filled with the
        // TextDecoder color.
        background.setCornerRadius(DimenUtils.dpToPx(context, 3f));
        background.setColor(fillColor);

        return background;
    }

    // --- Rounded rectangle without fill or stroke
    public static GradientDrawable createPlainRoundedDrawable(Context context) {
        // With neither setColor nor setStroke the drawable paints nothing on its own. The 5 dp
        // radius takes effect once a caller sets a color or stroke on the returned instance.
        int radiusPx = DimenUtils.dpToPx(context, 5f);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        return drawable;
    }

    

    

    // --- Rounded rectangle with border
    public static GradientDrawable createBorderedRoundedDrawable(Context context) {
        int secondaryBackgroundColor = Color.parseColor(StringDecoder.decode(""));
        int cornerRadiusPx = DimenUtils.dpToPx(context, 5f);
        int strokeColor = Color.parseColor(TextDecoder.decode(""));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadiusPx);
        drawable.setColor(secondaryBackgroundColor);
        // A 1 px stroke is drawn over a StringDecoder fill with a 5 dp radius, the same shape the
        // createRoundedStroked methods build.
        drawable.setStroke(1, strokeColor);
        return drawable;
    }



    // --- Stroke only
    public static GradientDrawable createStrokeOnlyDrawable() {
        int accentColor = Color.parseColor(TextDecoder.decode(""));

        GradientDrawable d = new GradientDrawable();
        // The result is a 1 px border in the TextDecoder color with square corners and a
        // transparent interior.
        d.setStroke(1, accentColor);
        return d;
    }

    /**
     * Builds a 7 dp radius fill in the StringDecoder color that takes the size of the view it
     * backs.
     */
    public static GradientDrawable createMediumRoundedDrawable() {
        int radiusPx = DimenUtils.dpToPxInt(7f);
        final int backgroundColor1 = Color.parseColor(StringDecoder.decode(""));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(backgroundColor1);
        return drawable;
    }

    // ✅ Gradient + Rounded (45dp radius pill-style)
    public static GradientDrawable createHorizontalGradientDrawable() {
        int radiusPx = DimenUtils.dpToPxInt(45f);
        final int gradient1 = Color.parseColor(TextDecoder.decode(""));
        final int gradient2 = Color.parseColor(StringDecoder.decode(""));
        final int[] colors = new int[]{gradient1, gradient2};

        GradientDrawable drawable = new GradientDrawable();
        // Only the orientation is set here; GradientDrawable's default gradient type is already
        // linear. LEFT_RIGHT puts gradient1 at the left and gradient2 at the right.
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setCornerRadius(radiusPx);
        drawable.setColors(colors);
        return drawable;
    }

    // ✅ Solid fill + bottom corners rounded 8dp

    public static GradientDrawable createTopRoundedSolidDrawable() {
        final int backgroundColor = Color.parseColor(StringDecoder.decode(""));

        GradientDrawable drawable = new GradientDrawable();
        int radiusPx = DimenUtils.dpToPxInt(8f);
        // setCornerRadii expects eight values, an x and y radius for each corner in the order
        // top-left, top-right, bottom-right, bottom-left. The zeros leave the top corners square
        // and the last four entries round the bottom corners by 8 dp.
        float[] radii = new float[]{0f, 0f, 0f, 0f, radiusPx, radiusPx, radiusPx, radiusPx};
        drawable.setCornerRadii(radii);
        drawable.setColor(backgroundColor);
        return drawable;
    }

    // ✅ Accent 8dp rounded rectangle

    public static GradientDrawable createRoundedAccentFillDrawable() {
        final int accentColor = Color.parseColor(TextDecoder.decode(""));

        GradientDrawable drawable = new GradientDrawable();
        int radiusPx = DimenUtils.dpToPxInt(8f);
        // All four corners are rounded by 8 dp, and the fill uses the TextDecoder color.
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(accentColor);
        return drawable;
    }

    // --- Top-only rounded, bottom corners square
    public static GradientDrawable createBottomSquaredDrawable(Context context) {
        int primaryBackgroundColor = Color.parseColor(TextDecoder.decode(""));
        int cornerRadiusPx = DimenUtils.dpToPx(context, 10f);

        // This uses the same eight-value corner order as the other setCornerRadii calls, with the
        // 10 dp radius in the first four entries, so only the top edge is rounded.
        float[] radii = new float[]{
                cornerRadiusPx, cornerRadiusPx, // top-left
                cornerRadiusPx, cornerRadiusPx, // top-right
                0, 0,                           // bottom-right
                0, 0                            // bottom-left
        };

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setColor(primaryBackgroundColor);
        return drawable;
    }

    // XORs characters from the end: the last one with 18, the one before it with 39, alternating.
    public static String decryptString(Object obj) {
        // The cast throws ClassCastException if obj is not a String, and a null obj gets past the
        // cast but throws NullPointerException at data.length().
        String data = (String) obj;
        // The result has the same length as the input. An empty string skips the loop and returns
        // an empty string.
        char[] result = new char[data.length()];
        // Each pass handles index i and i - 1, and the extra i-- plus the loop's own decrement
        // moves down two places. For length 3, the first pass sets index 2 with 18 and index 1
        // with 39, then index 0 gets 18. For length 2, index 0 gets 39.
        for (int i = data.length() - 1; i >= 0; i--) {
            char ch = data.charAt(i);
            result[i] = (char) (ch ^ 18);
            // For odd-length input, this stops the loop from reading index -1 after the last
            // unpaired character at index 0 is handled.
            if (i - 1 < 0) break;
            ch = data.charAt(i - 1);
            result[i - 1] = (char) (ch ^ 39);
            i--;
        }
        // Each position always gets the same key for a given length, so running the method twice
        // on a string returns the original, because XOR with a fixed key undoes itself.
        return new String(result);
    }
}
