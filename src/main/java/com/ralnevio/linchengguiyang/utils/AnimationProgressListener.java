/*
 * Callback that receives an animation's interpolated progress each time a frame is applied.
 */
package com.ralnevio.linchengguiyang.utils;

/**
 * 动画监听
 */

public interface AnimationProgressListener {
    void onInterpolate(float interpolatedTime);
}
