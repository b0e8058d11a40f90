/*
 * Hides a container and all of its children from accessibility services, so none of that content
 * is exposed to them.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7;

import android.view.View;
import android.view.ViewGroup;

/**
 * 广告容器不对无障碍服务开放（防止自动点击）
 */
public class AccessibilityUtil {

    public static void preventA11y(ViewGroup container) {
        container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }
}
