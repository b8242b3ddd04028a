/*
 * Places points on a circle for drawing.
 */
package app.util.geometry;

import android.graphics.PointF;

public class CircleMath {

    /**
     * The point at the given angle in degrees on a circle round centre, in screen coordinates: 0
     * lies right of the centre, 90 below it, 270 above it.
     */
    public static PointF pointOnCircle(float radius, float angle, PointF centre) {
        double radians = Math.toRadians(angle);
        // Example: radius 10, angle 90 and centre (0, 0) give y = 10 and an x of about 0, because
        // the cosine of 90 degrees in doubles is a tiny non-zero value.
        return new PointF(centre.x + radius * (float) Math.cos(radians),
                centre.y + radius * (float) Math.sin(radians));
    }
}
