/*
 * Uses reflection to call ValueAnimator's hidden static setDurationScale with 1. Any failure is
 * swallowed, leaving the scale unchanged.
 */
package vip.qqf.common.utils;

import android.animation.ValueAnimator;

import java.lang.reflect.Method;

public class AnimationUtil {

    /**
     * 开发者选项关闭动画时(时长缩放为0)，属性动画会直接结束，这里恢复为1
     */
    public static void fixDurationScale() {
        try {
            Method method = ValueAnimator.class.getDeclaredMethod("setDurationScale", float.class);
            method.setAccessible(true);
            // The receiver is null because the method is static.
            method.invoke(null, 1f);
        } catch (Exception ignored) {
        }
    }
}
