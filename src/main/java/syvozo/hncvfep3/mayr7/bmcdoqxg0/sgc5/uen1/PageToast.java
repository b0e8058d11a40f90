/*
 * Contract for a page overlay hint: first give it a container, then ask it to show a hint by type.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.uen1;

import android.view.ViewGroup;

/**
 * 页面内浮层提示
 */
public interface PageToast {

    void setLayout(ViewGroup layout);

    void addView(int type);
}
