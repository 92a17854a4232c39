/*
 * Flips a view around its vertical center axis with perspective and passes each frame's progress
 * to an optional listener. Past the midpoint the angle is shifted by 180 degrees, so the view
 * never shows mirrored. The camera depth peaks at the midpoint, where the view is edge-on.
 */
package com.ralnevio.linchengguiyang.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {

    private Camera camera;
    private float pivotX, pivotY;
    private boolean flipped;

    private AnimationProgressListener listener;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {

        //动画进度回调
        if (listener != null) {
            listener.onInterpolate(interpolatedTime);
        }

        //动画角度范围控制
        final boolean condition = interpolatedTime > 0.5f;
        float fromDegrees;
        float toDegrees;

        if (flipped) {
            fromDegrees = 0.0f;
            toDegrees = 180.0f;
        } else {
            if (flipped) {
                fromDegrees = 0;
                toDegrees = 0;
            } else {
                // With flipped false the sweep runs from 360 down to 180. For example, at t=0.25
                // the angle is 315; at t=0.75 it is 225, and subtracting 180 gives 45.
                fromDegrees = 360.0f;
                toDegrees = 180.0f;
            }
        }


        // 控制动画图片的偏向
        toDegrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

        // 动画根据180度的旋转换位置
        if (condition) {
            toDegrees -= 180;
        }


        //圆形转90度时候，深度最大
        final float fDepth = 310;

        // Depth is 0 at both ends and 155 at t=0.5; for example, t=0.25 gives 310*0.25 = 77.5.
        float deepZ = fDepth * (0.5f - Math.abs(interpolatedTime - 0.5f));
        final Matrix matrix = transformation.getMatrix();

        camera.save();
        camera.translate(0.0f, 0.0f, deepZ);
        camera.rotateY(toDegrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Translating before and after moves the rotation origin from the top-left corner to the
        // view center set in initialize.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        // 以视图中心为旋转中心
        pivotX = width / 2f;
        pivotY = height / 2f;

    }
}
