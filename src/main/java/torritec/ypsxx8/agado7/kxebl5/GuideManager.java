/*
 * Drives a four-step new-user guide and shows a withdraw-guide dialog. saveConfig seeds a shared
 * LiveData with the step to show, taken first from preferences, so a guide resumes where it
 * stopped and never reappears after STEP_FINISH. nextStep and saveNextStep advance along STEPS and
 * store the result under KEY_STEP. The singleton holds the GuideHost passed to init, and onClick
 * and requestViewRect forward to it, doing nothing until init has run.
 */
package torritec.ypsxx8.agado7.kxebl5;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import torritec.ypsxx8.agado7.umlhwv4.GuideConfig;
import torritec.ypsxx8.agado7.umlhwv4.WithdrawGuideConfig;
import vip.qqf.common.utils.QfqPreferencesUtil;

/**
 * 新手引导: 步骤 弹窗 → 点视频气泡 → 点刮刮卡 → 结束, 进度存本地; 首页提供控件位置并执行点击; 提现引导弹窗
 */
public class GuideManager {
    private static final GuideManager INSTANCE = new GuideManager();
    private static final String KEY_STEP = "qfq_guide_step";
    /**
     * Array order defines progression; next maps each entry to the one after it, and the last
     * entry or any unknown value to STEP_FINISH.
     */
    private static final String[] STEPS = {"STEP_DIALOG", "STEP_VIDEO", "STEP_CARD", "STEP_FINISH"};
    private final MutableLiveData<GuideConfig> configs = new MutableLiveData<>();
    private GuideHost page;

    public static GuideManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, GuideHost page) {
        this.page = page;
    }

    public LiveData<GuideConfig> getConfigs() {
        return configs;
    }

    /** 服务端要求显示引导: 从本地记下的步骤(没有时从配置的步骤或第一步)开始, 已结束的不再显示 */
    public void saveConfig(Context context, GuideConfig config) {
        String step = QfqPreferencesUtil.getString(context, KEY_STEP, null);
        if ("STEP_FINISH".equals(step)) {
            return;
        }
        // Precedence is the stored step, then the server's step if non-empty, then STEP_DIALOG.
        // For example, stored null with config.step "" gives STEP_DIALOG, while a stored
        // STEP_VIDEO overrides any server value. The passed config is changed in place.
        config.step = step != null ? step : TextUtils.isEmpty(config.step) ? STEPS[0] : config.step;
        configs.setValue(config);
    }

    private static String next(String step) {
        // Stops one short of the end because the last entry has no successor; STEP_VIDEO gives
        // STEP_CARD, while STEP_FINISH or null falls through to STEP_FINISH.
        for (int i = 0; i < STEPS.length - 1; i++) {
            if (STEPS[i].equals(step)) {
                return STEPS[i + 1];
            }
        }
        return "STEP_FINISH";
    }

    /** 当前步骤已显示: 下次启动从下一步开始 */
    public void saveNextStep(Context context) {
        GuideConfig config = configs.getValue();
        if (config != null) {
            // Only stores the step; the LiveData keeps the current step, so observers see no
            // change until saveConfig reads it on a later launch.
            QfqPreferencesUtil.putString(context, KEY_STEP, next(config.step));
        }
    }

    public void nextStep(Context context) {
        GuideConfig config = configs.getValue();
        if (config == null) {
            return;
        }
        // Builds a new object instead of changing the current one, so observers receive a distinct
        // instance; every field except step is copied.
        GuideConfig nextConfig = new GuideConfig();
        nextConfig.showGuidePages = config.showGuidePages;
        nextConfig.coinStr = config.coinStr;
        nextConfig.cashStr = config.cashStr;
        nextConfig.canGiveUp = config.canGiveUp;
        nextConfig.giveUpInterval = config.giveUpInterval;
        nextConfig.step = next(config.step);
        // Stored before setValue, so an observer reacting to the new step already finds it saved.
        QfqPreferencesUtil.putString(context, KEY_STEP, nextConfig.step);
        configs.setValue(nextConfig);
    }

    public void onClick(String step) {
        if (page != null) {
            page.onClick(step);
        }
    }

    public void requestViewRect(String step, ViewRectCallback callBack) {
        if (page != null) {
            page.requestViewRect(step, callBack);
        }
    }

    /** 提现引导弹窗(已显示时不重复) */
    public void showWithdrawDialog(FragmentManager fm, WithdrawGuideConfig config) {
        // Skips when a dialog tagged withdraw is already added, or when the FragmentManager has
        // saved its state, because show() would throw there.
        if (fm.findFragmentByTag("withdraw") != null || fm.isStateSaved()) {
            return;
        }
        WithdrawDialog dialog = new WithdrawDialog();
        Bundle args = new Bundle();
        args.putString("title", config.title);
        args.putString("content", config.content);
        args.putString("url", config.url);
        dialog.setArguments(args);
        dialog.show(fm, "withdraw");
    }

    public static class WithdrawDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Values come from the arguments, so they survive the fragment being recreated.
            Bundle args = requireArguments();
            return new AlertDialog.Builder(requireContext())
                    .setTitle(args.getString("title"))
                    .setMessage(args.getString("content"))
                    .setPositiveButton("去提现", (d, w) -> QfqSdkApi.openWebModuleWithType(1, args.getString("url"), "{}",
                            requireActivity()))
                    .setNegativeButton("关闭", null)
                    .create();
        }
    }
}
