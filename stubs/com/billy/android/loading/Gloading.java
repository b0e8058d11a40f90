// Stands in for Gloading (com.billy.android:gloading, not served): wraps an activity's content and lays the adapter's
// loading view over it on showLoading(), taking it away on showLoadSuccess().
package com.billy.android.loading;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Gloading {

    public static final int STATUS_LOADING = 1;

    public interface Adapter {
        /** The view to show for {@code status}; {@code convertView} is the one given last time, or null. */
        View getView(Holder holder, View convertView, int status);
    }

    private static Gloading sDefault;

    private final Adapter adapter;

    private Gloading(Adapter adapter) {
        this.adapter = adapter;
    }

    public static void initDefault(Adapter adapter) {
        sDefault = new Gloading(adapter);
    }

    public static Gloading getDefault() {
        if (sDefault == null) {
            sDefault = new Gloading(null);
        }
        return sDefault;
    }

    public Holder wrap(Activity activity) {
        return new Holder(adapter, activity, (ViewGroup) activity.findViewById(android.R.id.content));
    }

    public static class Holder {
        private final Adapter adapter;
        private final Context context;
        private final ViewGroup wrapper;
        private View loadingView;

        Holder(Adapter adapter, Context context, ViewGroup wrapper) {
            this.adapter = adapter;
            this.context = context;
            this.wrapper = wrapper;
        }

        public Context getContext() {
            return context;
        }

        public void showLoading() {
            if (adapter == null || wrapper == null) {
                return;
            }
            View view = adapter.getView(this, loadingView, STATUS_LOADING);
            if (view != loadingView) {
                showLoadSuccess();
                loadingView = view;
            }
            if (loadingView != null && loadingView.getParent() == null) {
                wrapper.addView(loadingView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        public void showLoadSuccess() {
            if (loadingView != null && loadingView.getParent() == wrapper) {
                wrapper.removeView(loadingView);
            }
        }
    }
}
