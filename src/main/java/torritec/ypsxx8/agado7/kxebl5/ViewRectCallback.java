package torritec.ypsxx8.agado7.kxebl5;

import android.graphics.Rect;

/**
 * 引导目标控件的屏幕区域回调
 */
public interface ViewRectCallback {
    /**
     * Receives the screen area of the control for the requested step.
     */
    void onResult(Rect rect);
}
