/*
 * The second countdown style reads its model from its own extra key and shows the subtitle under
 * the title. The cast requires the model to be a SubtitledVideoDialogModel, or a
 * ClassCastException is thrown on the first tick.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.VideoDialogModel;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.SubtitledVideoDialogModel;

/**
 * 拉起视频弹窗（样式2）：标题加副标题
 */
public class peacvhv2 extends cncdanva7 {

    @Override
    protected String modelKey() {
        return "ext_pull_video_dialog_2_model";
    }

    @Override
    protected String text(VideoDialogModel model) {
        return model.title + "\n" + ((SubtitledVideoDialogModel) model).subTitle;
    }
}
