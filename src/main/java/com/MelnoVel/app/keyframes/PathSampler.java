/*
 * Samples an Android Path at half-pixel steps along each contour and stores each sample's position
 * and tangent angle in parallel arrays, so lookups later only index those arrays. All measuring
 * happens in the constructor. getPosTan then maps a fraction of the sample count to one sample and
 * writes it into a single reused PosTan, so a caller must copy the result before the next call if
 * it needs to keep it. After release drops the arrays, getPosTan can no longer be used.
 */
package com.MelnoVel.app.keyframes;

import android.graphics.Path;
import android.graphics.PathMeasure;

public class PathSampler {

    /**
     * Parallel arrays where index i of each holds the same sample, with the contours laid end to
     * end in path order.
     */
    private float[] xs, ys, angles;
    /**
     * Largest sample coordinates seen. They start at 0, so a path lying wholly at negative
     * coordinates reports 0.
     */
    private float maxX, maxY;
    private int count;
    private PosTan posTan;

    public PathSampler(Path path) {
        measurePath(path);

        posTan = new PosTan();
    }

    /**
     * atan2 output lies between -180 and 180 degrees, so only the first branch changes anything
     * here; for example, -90 becomes 270.
     */
    private float normalizeAngle(float angle) {
        if (angle < 0f)
            angle += 360f;

        if (angle > 360f)
            angle %= 360f;

        return angle;
    }

    //每0.5px计算一次所需的坐标点和角度点
    private void measurePath(Path path) {
        // A null or empty path is rejected before any measuring, so the arrays are never left
        // unset by the constructor.
        if (path == null || path.isEmpty())
            throw new NullPointerException("path is empty!");

        int num;
        float len;
        PathMeasure meter = new PathMeasure(path, false);
        xs = new float[0];
        ys = new float[0];
        angles = new float[0];
        do {
            len = meter.getLength();

            // Both ends of the contour are sampled, so a 10 px contour gives num 21, at distances
            // 0, 0.5, 1 and so on up to 10.
            num = (int) (len / .5f) + 1;
            float[] posX = new float[num];
            float[] posY = new float[num];
            float[] posA = new float[num];
            float[] pos = new float[2];
            float[] tan = new float[2];
            for (int i = 0; i < num; i++) {
                meter.getPosTan(i * len / (num - 1), pos, tan);
                float x = pos[0], y = pos[1];
                if (x > maxX)
                    maxX = x;
                if (y > maxY)
                    maxY = y;

                posX[i] = x;
                posY[i] = pos[1];
                //获取角度
                posA[i] = normalizeAngle((float) (Math.atan2(tan[1], tan[0]) * 180 / Math.PI));
            }
            // After the loop, count equals the length of each array.
            count += num;

            // Each contour's samples are appended by copying the existing arrays into new ones
            // that are num longer.
            float[] tempX = new float[xs.length + num];
            System.arraycopy(xs, 0, tempX, 0, xs.length);
            System.arraycopy(posX, 0, tempX, xs.length, num);
            xs = tempX;

            float[] tempY = new float[ys.length + num];
            System.arraycopy(ys, 0, tempY, 0, ys.length);
            System.arraycopy(posY, 0, tempY, ys.length, num);
            ys = tempY;

            float[] tempA = new float[angles.length + num];
            System.arraycopy(angles, 0, tempA, 0, angles.length);
            System.arraycopy(posA, 0, tempA, angles.length, num);
            angles = tempA;
        } while (meter.nextContour());
    }

    public int getMaxX() {
        return (int) maxX;
    }

    public int getMaxY() {
        return (int) maxY;
    }

    public int getCount() {
        return count / 2;
    }

    public PosTan getPosTan(float percent) {
        // Values of 1 and above are rejected so idx stays below count; for example, count 200 and
        // percent 0.5 gives idx 100.
        if (percent >= 1f || percent < 0f) {
            return null;
        }

        int idx = (int) (count * percent);
        // The same PosTan object is returned on every call, overwritten in place.
        posTan.update(xs[idx], ys[idx], angles[idx]);
        return posTan;
    }

    public void release() {
        xs = null;
        ys = null;
        angles = null;
        posTan = null;
    }

}
