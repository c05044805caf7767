/*
 * A PointF that also carries a tangent angle in degrees, an index and a distance. PathSampler
 * fills one instance in place through update, and the copy constructor lets a caller keep a
 * snapshot with its own index and distance.
 */
package com.MelnoVel.app.keyframes;

import android.graphics.PointF;

import java.util.Locale;

public class PosTan extends PointF {

    private float angle;

    public int index;

    public float distance;

    PosTan() {

    }

    private PosTan(int index, float posX, float posY, float angle) {
        super(posX, posY);

        this.angle = angle;
        this.index = index;
    }

    public PosTan(PosTan posTan, int index, float distance) {
        this(index, posTan.x, posTan.y, posTan.angle);

        this.distance = distance;
    }

    /**
     * The stored angle minus 90; for example, a tangent of 90 degrees gives a rotation of 0.
     */
    public float getRotation() {
        return angle - 90f;
    }

    public void update(float posX, float posY, float angle) {
        x = posX;
        y = posY;
        this.angle = angle;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (!(o instanceof PosTan))
            return this == o;

        // Equality rests on index alone, so two samples at different positions that share an index
        // are equal, and any non-PosTan object is unequal.
        return index == ((PosTan) o).index;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "x: %f\ty: %f\tangle: %f", x, y, angle);
    }
}
