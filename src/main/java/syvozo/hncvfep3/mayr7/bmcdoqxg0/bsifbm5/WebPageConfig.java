/*
 * Parcelable options for showing a web page: url, title, flags for refresh, back and close
 * buttons, whether the back button is intercepted, toolbar status, status bar color and
 * orientation. The private constructor leaves the Builder and the Parcel path as the only ways to
 * create one. writeToParcel and the Parcel constructor must keep the same field order, since
 * Parcel reads values by position.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

import android.os.Parcel;
import android.os.Parcelable;

public class WebPageConfig implements Parcelable {

    private String url;
    private String title;

    private boolean hasRefresh = false;
    private boolean hasBack = false;
    private boolean hasClose = false;

    private boolean hasInterceptBackBtn = false;

    private int toolbarStatus = 0;

    private String statusBarColor;
    private int orientation;

    /**
     * Reached only from Builder.build(), which fills every field afterward.
     */
    private WebPageConfig() {
    }

    /**
     * Reads in the order writeToParcel writes: url, title, orientation, the four flag bytes,
     * toolbarStatus, statusBarColor. Moving one read without the matching write shifts every later
     * field, for example orientation would receive the byte for hasRefresh. Any nonzero byte
     * becomes true.
     */
    protected WebPageConfig(Parcel in) {
        url = in.readString();
        title = in.readString();
        orientation = in.readInt();
        hasRefresh = in.readByte() != 0;
        hasBack = in.readByte() != 0;
        hasClose = in.readByte() != 0;
        hasInterceptBackBtn = in.readByte() != 0;
        toolbarStatus = in.readInt();
        statusBarColor = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public boolean isHasClose() {
        return hasClose;
    }

    public boolean isHasInterceptBackBtn() {
        return hasInterceptBackBtn;
    }

    public int getToolbarStatus() {
        return toolbarStatus;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeInt(orientation);
        dest.writeByte((byte) (hasRefresh ? 1 : 0));
        dest.writeByte((byte) (hasBack ? 1 : 0));
        dest.writeByte((byte) (hasClose ? 1 : 0));
        dest.writeByte((byte) (hasInterceptBackBtn ? 1 : 0));
        dest.writeInt(toolbarStatus);
        dest.writeString(statusBarColor);
    }

    /**
     * Android's Parcelable mechanism uses this static CREATOR to rebuild instances;
     * createFromParcel delegates to the Parcel constructor, and newArray makes typed arrays.
     */
    public static final Creator<WebPageConfig> CREATOR = new Creator<WebPageConfig>() {
        @Override
        public WebPageConfig createFromParcel(Parcel in) {
            return new WebPageConfig(in);
        }

        @Override
        public WebPageConfig[] newArray(int size) {
            return new WebPageConfig[size];
        }
    };

    /**
     * Defaults match the config's own: every flag false, toolbarStatus 0, orientation 0, strings
     * null.
     */
    public static class Builder {
        private String url;
        private String title;
        private boolean hasRefresh = false;
        private boolean hasBack = false;
        private boolean hasClose = false;
        private boolean hasInterceptBackBtn = false;
        private int toolbarStatus = 0;

        private String statusBarColor;

        private int orientation;

        public WebPageConfig.Builder url(String url) {
            this.url = url;
            return this;
        }

        public WebPageConfig.Builder title(String title) {
            this.title = title;
            return this;
        }

        public WebPageConfig.Builder hasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            return this;
        }

        public WebPageConfig.Builder hasBack(boolean hasBack) {
            this.hasBack = hasBack;
            return this;
        }

        public WebPageConfig.Builder hasClose(boolean hasClose) {
            this.hasClose = hasClose;
            return this;
        }

        public WebPageConfig.Builder hasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            return this;
        }

        public WebPageConfig.Builder toolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            return this;
        }

        public WebPageConfig.Builder statusBarColor(String statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public WebPageConfig.Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Copies every Builder field into a new config on each call; the assignment order does not
         * matter here, unlike the parcel order.
         */
        public WebPageConfig build() {
            WebPageConfig config = new WebPageConfig();
            config.url = url;
            config.hasBack = hasBack;
            config.hasClose = hasClose;
            config.hasInterceptBackBtn = hasInterceptBackBtn;
            config.hasRefresh = hasRefresh;
            config.toolbarStatus = toolbarStatus;
            config.statusBarColor = statusBarColor;
            config.title = title;
            config.orientation = orientation;
            return config;
        }
    }
}
