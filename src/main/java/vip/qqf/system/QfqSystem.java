/*
 * Shared constants: the server base address that the reward request is posted to, and in Intent
 * the extra keys passed from the launch methods to the activities they open, so writer and reader
 * must use the same constant.
 */
package vip.qqf.system;

/**
 * @文件名: QfqSystem
 */
public interface QfqSystem {
    String BASE_URL = "http://app-server.example/";

    interface Intent {

        String SELECTED_JUNK_PATH = "SELECTED_JUNK_PATH";
        String TOTAL_JUNK_FILE_SIZE = "TOTAL_JUNK_FILE_SIZE";
        String BACKGROUND_START_COLOR = "BACKGROUND_START_COLOR";
        String BACKGROUND_END_COLOR = "BACKGROUND_END_COLOR";
        String TITLE = "TITLE";
        String STATUS_TEXT = "STATUS_TEXT";
        String FAKE_MEMORY = "FAKE_MEMORY";
        String FEED_CODE = "FEED_CODE";
        String VIDEO_CODE = "VIDEO_CODE";
        String VIDEO_TYPE = "VIDEO_TYPE";
        String REWARD_COIN = "REWARD_COIN";
        String REWARD_TYPE = "REWARD_TYPE";
    }
}
