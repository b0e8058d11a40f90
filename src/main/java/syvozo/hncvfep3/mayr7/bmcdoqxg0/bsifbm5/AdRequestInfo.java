/*
 * Describes one ad load request: ad code, accepted view size, user, action and task ids, channel,
 * orientation, interaction type and splash flag. Instances come from the nested Builder, which
 * copies its values into a fresh object in build(). backupFlag, errChannel and the splash flag
 * have setters on the request itself, and the first two can only be set that way, so they start as
 * 0 and null. AdEventBuilder.create reads the action id, task id and ad code from it.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

public class AdRequestInfo {

    /**
     * Values for orientation; the default orientation of 0 matches VIDEO_ORIENTATION_VERTICAL, and
     * the Builder accepts any int without checking.
     */
    public static int VIDEO_ORIENTATION_HORIZONTAL = 1;//横屏
    public static int VIDEO_ORIENTATION_VERTICAL = 0;//竖屏

    private String adCode;
    private String channel;

    private int adWidth;
    private int adHeight;

    private String userId;

    private String actionId;
    private String taskId;

    private int orientation;

    private int interactionType;
    private boolean isOtherSplash;
    private int backupFlag;
    private String errChannel;

    public boolean isOtherSplash() {
        return isOtherSplash;
    }

    public void setOtherSplash(boolean otherSplash) {
        isOtherSplash = otherSplash;
    }
    /** 1 when this request is a backup load after another channel failed. */
    public int getBackupFlag() {
        return backupFlag;
    }

    /**
     * Not part of the Builder; stays 0 unless set here after build().
     */
    public void setBackupFlag(int backupFlag) {
        this.backupFlag = backupFlag;
    }

    public String getErrChannel() {
        return errChannel;
    }

    /**
     * Also absent from the Builder; null until set after build().
     */
    public void setErrChannel(String errChannel) {
        this.errChannel = errChannel;
    }
    public String getUserId() {
        return userId;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getActionId() {
        return actionId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getChannel() {
        return channel;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getInteractionType() {
        return interactionType;
    }

    /**
     * Unset strings stay null and unset ints 0; each build() returns a new request, so one Builder
     * can produce several requests.
     */
    public static class Builder {
        private String adCode;

        private int adWidth;
        private int adHeight;

        private String userId;

        private String actionId;
        private String taskId;
        private String channel;

        private int orientation;

        private int interactionType;
        private boolean isOtherSplash;

        public Builder adCode(String adCode) {
            this.adCode = adCode;
            return this;
        }

        /**
         * Width and height are always set together; without this call both stay 0.
         */
        public Builder adViewAcceptedSize(int width, int height) {
            this.adWidth = width;
            this.adHeight = height;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder actionId(String actionId) {
            this.actionId = actionId;
            return this;
        }

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder interactionType(int interactionType) {
            this.interactionType = interactionType;
            return this;
        }

        public Builder isOtherSplash(boolean isOtherSplash) {
            this.isOtherSplash = isOtherSplash;
            return this;
        }

        /**
         * Copies the current values, so Builder changes made afterward do not reach an already
         * built request.
         */
        public AdRequestInfo build() {
            AdRequestInfo adReq = new AdRequestInfo();
            adReq.adCode = adCode;
            adReq.adWidth = adWidth;
            adReq.adHeight = adHeight;

            adReq.userId = userId;

            adReq.actionId = actionId;
            adReq.taskId = taskId;
            adReq.channel = channel;

            adReq.orientation = orientation;
            adReq.interactionType = interactionType;
            adReq.isOtherSplash = isOtherSplash;
            return adReq;
        }
    }

}
