package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.muvujji3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.ocxuvm2;

/**
 * 拉起视频弹窗（样式2）：标题加副标题
 */
public class peacvhv2 extends cncdanva7 {

    @Override
    protected String modelKey() {
        return "ext_pull_video_dialog_2_model";
    }

    @Override
    protected String text(muvujji3 model) {
        return model.title + "\n" + ((ocxuvm2) model).subTitle;
    }
}
