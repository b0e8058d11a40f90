package torritec.ypsxx8.agado7.iywvluy4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkStringUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.DialogManager;

import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

import taurus.banana.charge.R;

import vip.qqf.common.base.QfqBaseFragment;
import vip.qqf.common.utils.QfqResourceUtil;
import vip.qufenqian.daemon.QfqDaemon;

import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.ImageLoadUtil;
import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqUserData;
import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqApiUrls;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.WebModuleOptions;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.ScreenUtil;
import torritec.ypsxx8.agado7.goxw5.isy3.lhvibmou3;
import torritec.ypsxx8.agado7.goxw5.toxdqm4;
import torritec.ypsxx8.agado7.goxw5.xwkp5;
import torritec.ypsxx8.agado7.kxebl5.nvsd1;
import torritec.ypsxx8.agado7.kxebl5.shvv6;
import torritec.ypsxx8.agado7.kxebl5.teibfwqcs3;
import torritec.ypsxx8.agado7.ooifulgxe7.mshaji6;
import torritec.ypsxx8.agado7.ooifulgxe7.qjm7;
import torritec.ypsxx8.agado7.ooifulgxe7.qqqbqm5;
import torritec.ypsxx8.agado7.ooifulgxe7.rsfts3;
import torritec.ypsxx8.agado7.sgc5.awfwfssysq5;
import torritec.ypsxx8.agado7.sgc5.bhkbj9;
import torritec.ypsxx8.agado7.sgc5.feuaxynd5;
import torritec.ypsxx8.agado7.sgc5.BatteryView;
import torritec.ypsxx8.agado7.sgc5.ttukbsingc4;
import torritec.ypsxx8.agado7.sgc5.voi4;
import torritec.ypsxx8.agado7.sgc5.yixa7;
import torritec.ypsxx8.agado7.umlhwv4.dinhhun9;
import torritec.ypsxx8.agado7.umlhwv4.fukf3;
import torritec.ypsxx8.agado7.umlhwv4.gkkkmsoomg5;
import torritec.ypsxx8.agado7.umlhwv4.hyden7;
import torritec.ypsxx8.agado7.umlhwv4.jayhbvaxpp8;
import torritec.ypsxx8.agado7.umlhwv4.kisc7;
import torritec.ypsxx8.agado7.umlhwv4.kwco2;
import torritec.ypsxx8.agado7.umlhwv4.lrlg2;
import torritec.ypsxx8.agado7.umlhwv4.xxa9;
import torritec.ypsxx8.agado7.umlhwv4.ygxedbi1;
import torritec.ypsxx8.agado7.veaycy7.vdrjl3;
import torritec.ypsxx8.agado7.wogkivnv4.alx2;
import torritec.ypsxx8.agado7.wogkivnv4.hsbx9;
import torritec.ypsxx8.agado7.wogkivnv4.roqesfkngg8;
import torritec.ypsxx8.agado7.wogkivnv4.uqunlyicia8;

public class amiespykm9 extends QfqBaseFragment implements alx2 {

    private final Handler mHandler = new Handler();
    private feuaxynd5 punchView;
    private ttukbsingc4 videoBubble;
    private ttukbsingc4 luckyBubble;
    private long videoInterval;
    private long luckyInterval;
    private voi4 withdrawTips;
    private View treasurePnl;
    private View treasure;
    private yixa7 signInView;
    private BatteryView batteryView;
    private Runnable chargeRewardButtonRunnable = null;
    private String batteryBtnText;
    final ChargeManager chargeManager = ChargeManager.getInstance();
    private bhkbj9 hdTaskView;
    private awfwfssysq5 dailyTaskView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Runnable retryShowDialog;
    private ImageView ivOther;
    private String videoAdCode4ChargeReward;
    private kwco2 notifyModel;
    private boolean hasNotifyPermission;
    private Animation luckyBubbleAnim;
    private Runnable videoWelfareRunnable;
    private Runnable luckyWelfareRunnable;
    private boolean clickTreasurePnl;
    private Animation videoBubbleAnim;
    private ImageView ivCard;
    private LinearLayout bottomPanel;

    public static Fragment newInstance() {
        Fragment fragment = new amiespykm9();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_qfq, container, false);
        punchView = view.findViewById(R.id.punch_view);
        videoBubble = view.findViewById(R.id.rewardTv1);
        luckyBubble = view.findViewById(R.id.rewardTv2);
        treasurePnl = view.findViewById(R.id.treasurePnl);
        withdrawTips = view.findViewById(R.id.tv_withdraw_tips);
        ivOther = view.findViewById(R.id.iv_other);
        ivCard = view.findViewById(R.id.cardIv);
        bottomPanel = view.findViewById(R.id.bottom_panel);
        treasure = view.findViewById(R.id.tv_treasure_money);
        int height = 0;

        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (QfqSdkApi.isNotch(activity)) {
                height = QfqSdkApi.getNotchHeight(activity);
                height += 10;
            } else {
                height = QfqSdkApi.getStatusHeight(activity);
            }
            if (height == 0) {
                height = ScreenUtil.dip2px(activity, 20);
            }
        }
        view.findViewById(R.id.rl_container).setPadding(0, height, 0, 0);
        initBottomPanel();
        initSwipeLayout(view);
        initBattery(view);
        initGifButton(view);
        initTips();
        Log.e("oaid", String.valueOf(SdkCore.getInstance().getOaid()));


        teibfwqcs3.getInstance().init(getContext(), new shvv6() {
            @Override
            public void requestViewRect(String step, nvsd1 callBack) {
                if(STEP_VIDEO.equals(step)){
                    videoBubble.post(new Runnable() {
                        @Override
                        public void run() {
                            Rect rect = new Rect();
                            videoBubble.getGlobalVisibleRect(rect);
                            callBack.onResult(rect);
                        }
                    });
                }else if(STEP_CARD.equals(step)){
                    ivCard.post(new Runnable() {
                        @Override
                        public void run() {
                            Rect rect = new Rect();
                            ivCard.getGlobalVisibleRect(rect);
                            callBack.onResult(rect);
                        }
                    });
                }
            }

            @Override
            public void onClick(String step) {
                Log.i("amiespykm9","step:"+step);
                if(STEP_DIALOG.equals(step)){
                    signInView.signIn();
                }else if(STEP_VIDEO.equals(step)){
                    videoBubble.performClick();
                }else if(STEP_CARD.equals(step)){
                    ivCard.performClick();
                }
            }
        });

        toxdqm4.getInstance().getFirstNotOpenedRedPacket().observe(getViewLifecycleOwner(), this::refreshPunchView);
        uqunlyicia8.getInstance().registerCallback(this);
        refreshData();

        return view;
    }

    private void initBottomPanel() {
        signInView = new yixa7(getContext());
        signInView.setCallback(() -> adjustBottomPanel());
        hdTaskView = new bhkbj9(getContext());
        hdTaskView.setCallback(() -> adjustBottomPanel());
        dailyTaskView = new awfwfssysq5(getContext());
        dailyTaskView.setCallback(() -> adjustBottomPanel());
        adjustBottomPanel();
    }

    private void adjustBottomPanel() {
        LinkedList<View> viewSet = new LinkedList<>();

        viewSet.addLast(signInView);
        viewSet.addLast(dailyTaskView);
        viewSet.addLast(hdTaskView);


        if (!signInView.isCanSignIn()) {
            viewSet.remove(signInView);
            viewSet.addLast(signInView);
        }

        if (dailyTaskView.isAllTaskDone()) {
            viewSet.remove(dailyTaskView);
            viewSet.addLast(dailyTaskView);
        }
        if (hdTaskView.isTaskFinished()) {
            viewSet.remove(hdTaskView);
            viewSet.addLast(hdTaskView);
        }
        bottomPanel.removeAllViews();
        for (View view : viewSet) {
            bottomPanel.addView(view);
        }
        signInView.updateAnimation();
        dailyTaskView.refresh();
        viewSet.clear();
    }

    private void refreshData() {

        QfqUserData.getInstance().refreshMoney();
        uqunlyicia8.getInstance().getAccountInfo(new hsbx9<ygxedbi1>() {
            @Override
            protected void onSuccess(Response<ygxedbi1> response) {
                ygxedbi1 accountInfo = response.body();
                if (accountInfo == null) {
                    return;
                }
                refreshBubbleView(accountInfo.videoWelfare, 1);
                refreshBubbleView(accountInfo.luckyWelfare, 2);
                notifyModel = accountInfo.notifyPermission;
                hasNotifyPermission = (notifyModel != null && notifyModel.finished);
                updateTreasurePnl();
                signInView.refresh(accountInfo.signIn);
                dailyTaskView.refresh(accountInfo.task);
                refreshOtherImage(accountInfo.ivList);
                gkkkmsoomg5 chargingReward = accountInfo.chargingReward;
                videoAdCode4ChargeReward = chargingReward != null && chargingReward.incentive != null ? chargingReward.incentive.code : "";

                if (accountInfo.guideConfigs != null && accountInfo.guideConfigs.showGuidePages) {
                    teibfwqcs3.getInstance().saveConfig(getContext(), accountInfo.guideConfigs);
                }
                adjustBottomPanel();
            }

            @Override
            protected void onFinish(boolean isOk) {
                super.onFinish(isOk);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void postRefreshReward() {
        roqesfkngg8.getInstance().postRefreshReward(new hsbx9<hyden7>() {
            @Override
            protected void onSuccess(Response<hyden7> response) {
                super.onSuccess(response);
                QfqUserData.getInstance().refreshMoney();
                hyden7 pendingActTask = response.body();
                if (pendingActTask != null && pendingActTask.dialog != null) {
                    vdrjl3.openDialogV2(getActivity(), pendingActTask.type, pendingActTask.dialog.toString(),
                            new DialogManager.QfqDialogListener() {
                                @Override
                                public void onDialogButtonClick(String dialogData, String btnText) {
                                    QfqSdkApi.closeDialog(dialogData);
                                    mshaji6.action(getContext(), pendingActTask.behavior);
                                }

                                @Override
                                public void onDialogClose() {

                                }
                            });
                }
            }

            @Override
            protected void onFinish(boolean isOk) {
                super.onFinish(isOk);
                swipeRefreshLayout.setEnabled(true);
            }
        });
    }

    private void initSwipeLayout(@NonNull View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setRefreshing(true);
            refreshData();
            toxdqm4.getInstance().refreshData();

            refreshWithdrawGuide();
            postRefreshReward();
            hdTaskView.refreshHdTask();
        });
    }


    private void refreshPunchView(lrlg2 redPacketTask) {
        if (redPacketTask == null) {
            punchView.setVisibility(View.GONE);
            return;
        }
        punchView.setVisibility(View.VISIBLE);
        punchView.setParams(redPacketTask);
        punchView.setOnClickListener(v -> {
            if (!redPacketTask.canOpen && !qjm7.hasPermission(getContext())) {
                lhvibmou3 dialog = new lhvibmou3();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", redPacketTask);
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), "lhvibmou3");
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity instanceof ncv4) {
                if (!((ncv4) activity).jumpToPage("QFQ_RED_PACKET")) {
                    startActivity(new Intent(getContext(), xwkp5.class));
                }
            }
        });
        punchView.setCallback(() -> toxdqm4.getInstance().refreshData());
    }

    private void initGifButton(@NonNull View view) {
        ImageView turntableIv = view.findViewById(R.id.luckyTurntableIv);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            ImageLoadUtil.loadImage(getActivity(), turntableIv, R.mipmap.qfq_turntable_static);
            ImageLoadUtil.loadImage(getActivity(), ivCard, R.mipmap.qfq_gg_card_static);
        } else {
            ImageLoadUtil.loadImage(getActivity(), turntableIv, R.drawable.qfq_turntable);
            ImageLoadUtil.loadImage(getActivity(), ivCard, R.drawable.qfq_gg_card);
        }

        RxView.clicks(turntableIv).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
                unused -> WebModuleOptions.toQfqWebGame(getActivity(), QfqApiUrls.getQfqWeb3Domain() + "game/turntable"));

        RxView.clicks(ivCard).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
                unused -> WebModuleOptions.toQfqWebGame(getActivity(), QfqApiUrls.getQfqWeb3Domain() + "game/scratchcard"));
    }

    private void refreshOtherImage(List<jayhbvaxpp8> ivList) {
        if (ivList == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        for (jayhbvaxpp8 icon : ivList) {
            if (QfqResourceUtil.getId(context, icon.position) != R.id.iv_other) {
                continue;
            }
            if (TextUtils.isEmpty(icon.statisticsCode)) {
                icon.statisticsCode = "mainPage_other_click";
            }
            ImageLoadUtil.loadImage(getActivity(), icon.icon, ivOther);
            ivOther.setOnClickListener(v -> {

                String buttonExt = TextUtils.isEmpty(icon.actionSetting.ext) ? "{}" : icon.actionSetting.ext;
                switch (icon.action) {
                    case 3:

                        QfqSdkApi.openWebModuleWithType(0,icon.actionSetting.url,buttonExt, getActivity());
                        break;
                    case 4:
                        QfqSdkApi.downloadApp(getActivity(), icon.actionSetting.url, icon.actionSetting.name, "", "{}");
                        break;
                    case 1:

                        HashMap<String,Object> extMap = new HashMap<>();
                        WebModuleOptions.addToolbarMap(extMap,null,"百亿补贴");
                        WebModuleOptions.addButtonMap(extMap,false,true,true,false,false);
                        QfqSdkApi.openWebModuleWithType(1,icon.actionSetting.url,SdkStringUtil.toJson(extMap), getActivity());
                        break;
                    default:
                        break;
                }
            });
        }
    }

    private void initBattery(@NonNull View view) {
        batteryView = view.findViewById(R.id.battery_view);
        chargeManager.getChargeCoins().observe(getViewLifecycleOwner(), coins -> {
            updateBatteryView();
        });
        chargeManager.getChargeStatus().observe(getViewLifecycleOwner(), chargeStatus -> {
            updateBatteryView();
        });
        chargeManager.setTaskChangeCallback(task -> {
            if (task == null) {
                return;
            }
            if (dailyTaskView != null) {
                dailyTaskView.notifyTaskInfo(task.refresh);
            }
            if (task.dialog != null) {
                vdrjl3.openDialog(getActivity(), 1, task.dialog, null);
            }
        });

        chargeRewardButtonRunnable = () -> {
            updateBatteryBtnText();
            if (ChargeManager.getInstance().getCurChargeCoins() == 0) {
                batteryView.updateRewardDesc(batteryBtnText);
            } else {
                if (batteryView.getRewardDescText().equals("点击领取收益")) {
                    batteryView
                            .updateRewardDesc(batteryBtnText);
                } else {
                    batteryView.updateRewardDesc("点击领取收益");
                }
                mHandler.postDelayed(chargeRewardButtonRunnable, 6000);
            }
        };
        RxView.clicks(batteryView.getButtonView()).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(unused -> {
            if (chargeManager.getCurChargeCoins() > 0) {
                if (!TextUtils.isEmpty(videoAdCode4ChargeReward)) {
                    int rewardNum = Math.min(chargeManager.getRewardLimit(), chargeManager.getCurChargeCoins().intValue());
                    vdrjl3.loadVideoWithCoinsDialog(getActivity(), 4, videoAdCode4ChargeReward, rewardNum, new
                            DialogManager.QfqVideoDialogListener() {
                                @Override
                                public void onReward(int rewardType, String adCode) {
                                    chargeManager.postChargeReward();
                                }

                                @Override
                                public void onDialogClose() {

                                }
                            });
                } else {
                    chargeManager.postChargeReward();
                }
            } else if (!chargeManager.isCharging()) {
                Intent intent = new Intent(getActivity(), amqfqm3.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
    }

    private void updateBatteryView() {
        Float curCoins = chargeManager.getCurChargeCoins();
        String rewardDescText;
        ChargeStatus curChargeStatus = chargeManager.getCurChargeStatus();
        rewardDescText = String.format(Locale.getDefault(), "充电收益 +%.0f金币", curCoins);
        if (curChargeStatus.isDisCharged()) {
            String buttonDesc;
            if (curCoins == 0) {
                buttonDesc = "插上充电线";
                rewardDescText = "充电瓜分10亿金币";
            } else {
                buttonDesc = "点击领取收益";
            }
            mHandler.removeCallbacks(chargeRewardButtonRunnable);
            batteryView
                    .updateRewardDesc(buttonDesc, getResources().getColor(R.color.color_white_ffffff));
            batteryView.stopCoinAnimator();
        } else {
            updateBatteryBtnText();
            mHandler.removeCallbacks(chargeRewardButtonRunnable);
            mHandler.postDelayed(chargeRewardButtonRunnable, 6000);

            batteryView
                    .updateRewardDesc(batteryBtnText, getResources().getColor(R.color.charging_income_btn_text_color));
            if (!chargeManager.isMaxReward()) {
                if (curChargeStatus.isFull()) {
                    batteryView.stopCoinAnimator();
                } else {
                    batteryView.startCoinAnimator();
                }
                rewardDescText = String.format(Locale.getDefault(), "充电收益 +%.3f金币", curCoins);
            } else {
                batteryView.stopCoinAnimator();
            }
        }
        batteryView.updateDesc(rewardDescText);
    }

    private void updateBatteryBtnText() {
        ChargeStatus curChargeStatus = chargeManager.getCurChargeStatus();
        if (curChargeStatus.isCharging()) {
            if (chargeManager.isMaxReward()) {
                batteryBtnText = "充电收益满了";
            } else {
                batteryBtnText = "充电赚钱中...";
            }
        } else if (curChargeStatus.isFull()) {
            batteryBtnText = "完成充电";
        }
    }

    private void updateTreasurePnl() {
        boolean hasPermission = hasNotifyPermission;

        if (!hasPermission) {
            hasPermission = qqqbqm5.hasNotifyPermission(getContext());
        }
        if (!hasPermission) {
            Animation animation = new RotateAnimation(-5, 5, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            treasure.startAnimation(animation);
            treasurePnl.setVisibility(View.VISIBLE);

            RxView.clicks(treasurePnl).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(unused -> {
                isx1 dialog = new isx1();
                dialog.setOnRewardClickListener(() -> {
                    if (!hasNotifyPermission && clickTreasurePnl) {
                        clickTreasurePnl = false;
                        if (qqqbqm5.hasNotifyPermission(getContext())) {
                            if (notifyModel == null || notifyModel.incentive == null) {
                                postNotifyReward();
                                return;
                            }
                            vdrjl3.loadVideoWithCoinsDialog(getActivity(), 4, notifyModel.incentive.code, 500,
                                    new DialogManager.QfqVideoDialogListener() {
                                        @Override
                                        public void onReward(int rewardType, String adCode) {
                                            postNotifyReward();
                                        }

                                        @Override
                                        public void onDialogClose() {

                                        }
                                    });
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), "isx1");
                clickTreasurePnl = true;
            });
        } else {
            treasurePnl.setVisibility(View.GONE);
        }
    }

    final void postNotifyReward() {
        roqesfkngg8.getInstance().postNotifyReward(new hsbx9<xxa9>() {
            @Override
            protected void onSuccess(Response<xxa9> response) {
                xxa9 notifyReward = response.body();
                if (notifyReward == null) {
                    return;
                }
                if (notifyReward.ok == 1) {
                    QfqUserData.getInstance().setQfqUserExt(notifyReward.ext);
                    if (notifyReward.dialog != null) {
                        vdrjl3.openDialog(getActivity(), 1, notifyReward.dialog, null);
                        hasNotifyPermission = true;
                        treasurePnl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public static final String STEP_VIDEO = "STEP_VIDEO";
    public static final String STEP_CARD = "STEP_CARD";
    public static final String STEP_DIALOG = "STEP_DIALOG";

    private void postBubbleTask(String taskCode) {
        String realCode = taskCode.replace("Task_Bubble_1_", "")
                .replace("Task_Bubble_2_", "")
                .replace("Task_limitTime_", "");
        roqesfkngg8.getInstance().postIndexReward(realCode, new hsbx9<dinhhun9>() {
            @Override
            protected void onSuccess(Response<dinhhun9> response) {
                dinhhun9 bubbleTask = response.body();
                if (bubbleTask == null) {
                    return;
                }
                if (bubbleTask.ok == 1) {
                    QfqUserData.getInstance().setQfqUserExt(bubbleTask.ext);
                    dailyTaskView.notifyTaskInfo(bubbleTask.refresh);
                    if (taskCode.startsWith("Task_Bubble_1_")) {
                        videoInterval = bubbleTask.interval;
                        if (!TextUtils.isEmpty(bubbleTask.title)) {
                            videoBubble.setBubbleText(bubbleTask.title);
                            videoBubble.setOnClickListener(null);
                        } else if (videoInterval > 0) {
                            videoInterval += 1;
                            mHandler.post(videoWelfareRunnable);
                            videoBubble.clearAnimation();
                        }
                    } else if (taskCode.startsWith("Task_Bubble_2_")) {
                        luckyInterval = bubbleTask.interval;
                        if (!TextUtils.isEmpty(bubbleTask.title)) {
                            luckyBubble.setBubbleText(bubbleTask.title);
                        }
                        if (luckyInterval > 0) {
                            luckyInterval += 1;
                            mHandler.post(luckyWelfareRunnable);
                            luckyBubble.clearAnimation();
                        }
                        setBubbleClick("lucky_welfare", bubbleTask.incentive, 2);
                    }

                    if (bubbleTask.dialog != null) {
                        vdrjl3.openDialog(getActivity(), 1, bubbleTask.dialog, null);
                    }
                }
            }
        });
    }

    /**
     * 没有活动的时候隐藏气泡
     */
    private void refreshBubbleView(gkkkmsoomg5 bubble, int type) {
        if (videoBubbleAnim == null) {
            Context context = getContext();
            if (context != null) {
                videoBubbleAnim = AnimationUtils.loadAnimation(context, R.anim.ad_translate_reverse);
            }
        }
        if (videoWelfareRunnable == null) {
            videoWelfareRunnable = () -> {
                videoInterval--;
                if (videoInterval > 0) {
                    videoBubble.setBubbleText(rsfts3.getTimeString(videoInterval));
                    mHandler.postDelayed(videoWelfareRunnable, 1000);
                } else {
                    videoBubble.setBubbleText(videoBubble.getTag().toString());
                    if (videoBubbleAnim != null) {
                        videoBubble.startAnimation(videoBubbleAnim);
                    }
                }

            };
        }
        if (luckyBubbleAnim == null) {
            Context context = getContext();
            if (context != null) {
                luckyBubbleAnim = AnimationUtils.loadAnimation(context, R.anim.ad_translate_reverse2);
            }
        }
        if (luckyWelfareRunnable == null) {
            luckyWelfareRunnable = () -> {
                luckyInterval--;
                if (luckyInterval > 0) {
                    luckyBubble.setBubbleText(rsfts3.getTimeString(luckyInterval));
                    mHandler.postDelayed(luckyWelfareRunnable, 1000);
                } else {
                    luckyBubble.setBubbleText(luckyBubble.getTag().toString());
                    if (luckyBubbleAnim != null) {
                        luckyBubble.startAnimation(luckyBubbleAnim);
                    }
                }
            };
        }
        ttukbsingc4 bubbleTv = type == 1 ? videoBubble : luckyBubble;
        if (bubble != null) {
            if ("lucky_welfare".equals(bubble.id)) {
                luckyInterval = bubble.interval;
                bubbleTv.setTag(bubble.title);
                mHandler.removeCallbacks(luckyWelfareRunnable);
                if (bubble.interval > 0) {
                    bubbleTv.setBubbleText(rsfts3.getTimeString(luckyInterval));
                    mHandler.postDelayed(luckyWelfareRunnable, 1000);
                    bubbleTv.clearAnimation();
                } else {
                    bubbleTv.setBubbleText(bubble.title);
                    if (luckyBubbleAnim != null) {
                        bubbleTv.startAnimation(luckyBubbleAnim);
                    }
                }
            } else {
                bubbleTv.setBubbleText(bubble.title);
                bubbleTv.setTag(bubble.title);
                bubbleTv.clearAnimation();
                if (!TextUtils.isEmpty(bubble.id)) {
                    if (videoBubbleAnim != null) {
                        bubbleTv.startAnimation(videoBubbleAnim);
                    }
                }
            }
            setBubbleClick(bubble.id, bubble.incentive, type);
        }
        bubbleTv.setVisibility(bubble == null ? View.GONE : View.VISIBLE);
    }

    private void setBubbleClick(String taskCode, kisc7 incentive, int type) {
        ttukbsingc4 bubbleTv = type == 1 ? videoBubble : luckyBubble;
        RxView.clicks(bubbleTv).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(unused -> {
            if (TextUtils.isEmpty(taskCode)) {
                return;
            }
            if ("lucky_welfare".equals(taskCode)) {
                if (luckyInterval > 0) {
                    return;
                }
            }
            String key = "Task_Bubble_" + type + "_" + taskCode;
            if (incentive != null && !TextUtils.isEmpty(incentive.code)) {
                Log.i("amiespykm9","loadVideoWithLimitDialog");
                vdrjl3.loadVideoWithLimitDialog(getActivity(), incentive.type, incentive.code,
                        type == 1 ? 88 : 38, (success, msg) -> {
                            Log.i("amiespykm9","success:"+success);
                            if (success) {
                                postBubbleTask(key);
                            }
                        });
            } else {
                postBubbleTask(key);
            }
        });
    }

    private void initTips() {
        withdrawTips.setCallback(new voi4.WithdrawTipsCallback() {
            @Override
            public void onTimeUp(fukf3 config) {
                showWithdrawDialog(config);
            }

            @Override
            public void onClick(fukf3 config) {
                showWithdrawDialog(config);
            }
        });
    }

    private void showWithdrawDialog(fukf3 config) {
        if (!isVisible) {
            return;
        }
        if (retryShowDialog != null) {
            mHandler.removeCallbacks(retryShowDialog);
            retryShowDialog = null;
        }
        if (!isAdded()) {
            if (retryShowDialog == null) {
                retryShowDialog = () -> showWithdrawDialog(config);
            }
            mHandler.postDelayed(retryShowDialog, 1000);
            return;
        }
        teibfwqcs3.getInstance().showWithdrawDialog(getChildFragmentManager(), config);
    }

    private void refreshWithdrawGuide() {
        uqunlyicia8.getInstance().postWithdrawGuide(new hsbx9<fukf3>() {
            @Override
            protected void onSuccess(Response<fukf3> response) {
                super.onSuccess(response);
                fukf3 withdrawGuideConfig = response.body();
                if (withdrawGuideConfig == null) {
                    return;
                }
                withdrawTips.setWithGuideConfig(withdrawGuideConfig);
            }

            @Override
            protected void onFinish(boolean isOk) {
                super.onFinish(isOk);
                if (!isOk) {
                    withdrawTips.setWithGuideConfig(null);
                }
            }
        });
    }

    @Override
    public void onUserInfoCreated() {
        Context ctx = getContext();
        if (ctx != null) {
            ctx = ctx.getApplicationContext();
            ChargeManager.getInstance().init(ctx, true);
            ChargeManager.getInstance().startService(ctx);
            QfqDaemon.getInstance().startDaemon(ctx);
        }
        toxdqm4.getInstance().refreshData();

        refreshWithdrawGuide();
    }

    @Override
    public void onResume() {
        super.onResume();
        QfqUserData.getInstance().refreshMoney();
        updateTreasurePnl();

        refreshWithdrawGuide();
    }

    @Override
    public void onDestroy() {
        toxdqm4.getInstance().destroy();
        chargeManager.chargeFinished();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
