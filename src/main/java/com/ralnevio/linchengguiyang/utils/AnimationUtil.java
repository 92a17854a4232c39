/*
 * Builds TranslateAnimation objects with a given duration that keep their end position after
 * finishing. They work either from absolute pixel deltas or as a slide-down from one view height
 * above.
 */
package com.ralnevio.linchengguiyang.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 动画工具类
 */
public class AnimationUtil {

    public static Animation createTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,
                                                     long durationMillis) {

        // This constructor treats all four deltas as absolute pixels.
        TranslateAnimation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta,
                toYDelta);
        translateAnimation.setDuration(durationMillis);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    public static TranslateAnimation createSlideDownAnimation(long duration) {
        // Y starts at -1.0 of the view's own height and ends at 0, so the view slides down into
        // its laid-out position; X stays fixed.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0);

        //动画时间
        translateAnimation.setDuration(duration);

        //动画停留位置
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }


}
