/*
 * Runs the home screen. It inflates the layout, pads it below the notch or status bar, and builds
 * the bottom task panel, swipe refresh, battery card, game images, withdraw tips and a guide host,
 * then loads account info. Account info fans out into the two welfare bubbles, the notification
 * treasure panel, the sign-in and task cards and the side icon. ChargeManager LiveData drives the
 * battery card, RedPacketRepository drives the punch view, and ApiClient calls onUserInfoCreated
 * to start charging services. Bubble countdowns, the battery text rotation and withdraw dialog
 * retries all post to one Handler, which onDestroy clears.
 */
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
import torritec.ypsxx8.agado7.goxw5.isy3.RedPacketPermissionDialog;
import torritec.ypsxx8.agado7.goxw5.RedPacketRepository;
import torritec.ypsxx8.agado7.goxw5.xwkp5;
import torritec.ypsxx8.agado7.kxebl5.ViewRectCallback;
import torritec.ypsxx8.agado7.kxebl5.GuideHost;
import torritec.ypsxx8.agado7.kxebl5.GuideManager;
import torritec.ypsxx8.agado7.ooifulgxe7.BehaviorHandler;
import torritec.ypsxx8.agado7.ooifulgxe7.OverlayPermission;
import torritec.ypsxx8.agado7.ooifulgxe7.NotificationUtil;
import torritec.ypsxx8.agado7.ooifulgxe7.TimeUtil;
import torritec.ypsxx8.agado7.sgc5.DailyTaskView;
import torritec.ypsxx8.agado7.sgc5.HdTaskView;
import torritec.ypsxx8.agado7.sgc5.feuaxynd5;
import torritec.ypsxx8.agado7.sgc5.BatteryView;
import torritec.ypsxx8.agado7.sgc5.ttukbsingc4;
import torritec.ypsxx8.agado7.sgc5.voi4;
import torritec.ypsxx8.agado7.sgc5.SignInView;
import torritec.ypsxx8.agado7.umlhwv4.BubbleTaskReward;
import torritec.ypsxx8.agado7.umlhwv4.WithdrawGuideConfig;
import torritec.ypsxx8.agado7.umlhwv4.WelfareBubble;
import torritec.ypsxx8.agado7.umlhwv4.RefreshRewardResult;
import torritec.ypsxx8.agado7.umlhwv4.HomeIcon;
import torritec.ypsxx8.agado7.umlhwv4.IncentiveVideo;
import torritec.ypsxx8.agado7.umlhwv4.NotifyPermissionTask;
import torritec.ypsxx8.agado7.umlhwv4.RedPacketItem;
import torritec.ypsxx8.agado7.umlhwv4.RewardResult;
import torritec.ypsxx8.agado7.umlhwv4.HomeAccountInfo;
import torritec.ypsxx8.agado7.veaycy7.HomeDialogs;
import torritec.ypsxx8.agado7.wogkivnv4.UserInfoListener;
import torritec.ypsxx8.agado7.wogkivnv4.ApiCallback;
import torritec.ypsxx8.agado7.wogkivnv4.RewardApi;
import torritec.ypsxx8.agado7.wogkivnv4.ApiClient;

public class HomeFragment extends QfqBaseFragment implements UserInfoListener {

    /**
     * Shared by the bubble countdowns, the battery button rotation and the withdraw dialog retry;
     * onDestroy removes everything still posted on it.
     */
    private final Handler mHandler = new Handler();
    private feuaxynd5 punchView;
    private ttukbsingc4 videoBubble;
    private ttukbsingc4 luckyBubble;
    /**
     * Remaining seconds of the video bubble countdown, decremented once per tick by
     * videoWelfareRunnable.
     */
    private long videoInterval;
    private long luckyInterval;
    private voi4 withdrawTips;
    private View treasurePnl;
    private View treasure;
    private SignInView signInView;
    private BatteryView batteryView;
    /**
     * Alternates the battery button between the status text and the claim prompt every 6 seconds
     * while coins are pending.
     */
    private Runnable chargeRewardButtonRunnable = null;
    private String batteryBtnText;
    final ChargeManager chargeManager = ChargeManager.getInstance();
    private HdTaskView hdTaskView;
    private DailyTaskView dailyTaskView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Runnable retryShowDialog;
    private ImageView ivOther;
    /**
     * Ad code for the charge reward video; an empty value makes the battery button post the reward
     * directly without a video.
     */
    private String videoAdCode4ChargeReward;
    private NotifyPermissionTask notifyModel;
    /**
     * True once the server reports the notification task finished or a notify reward dialog has
     * been shown; it keeps the treasure panel hidden.
     */
    private boolean hasNotifyPermission;
    private Animation luckyBubbleAnim;
    private Runnable videoWelfareRunnable;
    private Runnable luckyWelfareRunnable;
    /**
     * Set after the notification dialog is shown from a panel tap and cleared on the first reward
     * click, so one opening processes the reward at most once.
     */
    private boolean clickTreasurePnl;
    private Animation videoBubbleAnim;
    private ImageView ivCard;
    private LinearLayout bottomPanel;

    /**
     * Attaches an empty arguments Bundle; no values are passed in.
     */
    public static Fragment newInstance() {
        Fragment fragment = new HomeFragment();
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
        // Top padding is the notch height plus 10 px on notched screens, otherwise the status bar
        // height. A reported 0 falls back to 20 dp in px. Without an activity the padding stays 0.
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
        // These views are created before refreshData because its callbacks read the sign-in and
        // task cards, and its onFinish uses swipeRefreshLayout.
        initBottomPanel();
        initSwipeLayout(view);
        initBattery(view);
        initGifButton(view);
        initTips();
        Log.e("oaid", String.valueOf(SdkCore.getInstance().getOaid()));


        // requestViewRect reports the screen rect of the video bubble or the card for a guide
        // step. onClick replays the guide step as a real sign-in or click. Unknown steps are
        // ignored.
        GuideManager.getInstance().init(getContext(), new GuideHost() {
            @Override
            public void requestViewRect(String step, ViewRectCallback callBack) {
                if(STEP_VIDEO.equals(step)){
                    // Posting defers the measurement until after the pending layout pass; measured
                    // earlier, getGlobalVisibleRect can return an empty rect.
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
                Log.i("HomeFragment","step:"+step);
                if(STEP_DIALOG.equals(step)){
                    signInView.signIn();
                }else if(STEP_VIDEO.equals(step)){
                    videoBubble.performClick();
                }else if(STEP_CARD.equals(step)){
                    ivCard.performClick();
                }
            }
        });

        // The first unopened packet drives the punch view, and a null emission hides it.
        RedPacketRepository.getInstance().getFirstNotOpenedRedPacket().observe(getViewLifecycleOwner(), this::refreshPunchView);
        // Registration makes ApiClient call onUserInfoCreated on this fragment.
        ApiClient.getInstance().registerCallback(this);
        refreshData();

        return view;
    }

    private void initBottomPanel() {
        signInView = new SignInView(getContext());
        signInView.setCallback(() -> adjustBottomPanel());
        hdTaskView = new HdTaskView(getContext());
        hdTaskView.setCallback(() -> adjustBottomPanel());
        dailyTaskView = new DailyTaskView(getContext());
        dailyTaskView.setCallback(() -> adjustBottomPanel());
        adjustBottomPanel();
    }

    /**
     * Orders the three cards so actionable ones come first. The default order is sign-in, daily
     * task, event task, and each finished card moves to the end in that sequence. Example: [S,D,H]
     * with sign-in unavailable becomes [D,H,S]; if daily tasks are also done it becomes [H,S,D].
     */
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
        // The same view instances are reused, so they must be detached first; addView on a view
        // that still has a parent throws IllegalStateException.
        bottomPanel.removeAllViews();
        for (View view : viewSet) {
            bottomPanel.addView(view);
        }
        signInView.updateAnimation();
        dailyTaskView.refresh();
        viewSet.clear();
    }

    /**
     * Refreshes the balance and fetches account info. On success the response fans out to the
     * bubbles, notification panel, sign-in, tasks, side icon and charge video code, then the
     * bottom panel is re-sorted because those card states may have changed.
     */
    private void refreshData() {

        QfqUserData.getInstance().refreshMoney();
        ApiClient.getInstance().getAccountInfo(new ApiCallback<HomeAccountInfo>() {
            @Override
            protected void onSuccess(Response<HomeAccountInfo> response) {
                HomeAccountInfo accountInfo = response.body();
                if (accountInfo == null) {
                    return;
                }
                refreshBubbleView(accountInfo.videoWelfare, 1);
                refreshBubbleView(accountInfo.luckyWelfare, 2);
                notifyModel = accountInfo.notifyPermission;
                // Counts as permission only when the server task exists and is finished;
                // updateTreasurePnl adds the system check.
                hasNotifyPermission = (notifyModel != null && notifyModel.finished);
                updateTreasurePnl();
                signInView.refresh(accountInfo.signIn);
                dailyTaskView.refresh(accountInfo.task);
                refreshOtherImage(accountInfo.ivList);
                WelfareBubble chargingReward = accountInfo.chargingReward;
                // Becomes an empty string when there is no charge reward or incentive, which
                // selects the direct-claim path on the battery button.
                videoAdCode4ChargeReward = chargingReward != null && chargingReward.incentive != null ? chargingReward.incentive.code : "";

                // The guide config is saved only when the server asks for guide pages.
                if (accountInfo.guideConfigs != null && accountInfo.guideConfigs.showGuidePages) {
                    GuideManager.getInstance().saveConfig(getContext(), accountInfo.guideConfigs);
                }
                adjustBottomPanel();
            }

            @Override
            protected void onFinish(boolean isOk) {
                super.onFinish(isOk);
                // Stops the spinner whether the call succeeded or failed.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Requests the pull-to-refresh reward and refreshes the balance. If the response carries a
     * dialog, its button closes that dialog and runs the returned behavior.
     */
    private void postRefreshReward() {
        RewardApi.getInstance().postRefreshReward(new ApiCallback<RefreshRewardResult>() {
            @Override
            protected void onSuccess(Response<RefreshRewardResult> response) {
                super.onSuccess(response);
                QfqUserData.getInstance().refreshMoney();
                RefreshRewardResult pendingActTask = response.body();
                if (pendingActTask != null && pendingActTask.dialog != null) {
                    HomeDialogs.openDialogV2(getActivity(), pendingActTask.type, pendingActTask.dialog.toString(),
                            new DialogManager.QfqDialogListener() {
                                @Override
                                public void onDialogButtonClick(String dialogData, String btnText) {
                                    QfqSdkApi.closeDialog(dialogData);
                                    BehaviorHandler.action(getContext(), pendingActTask.behavior);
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
                // Swipe is re-enabled only here, so a new pull cannot start until this reward call
                // ends, regardless of the other refresh calls.
                swipeRefreshLayout.setEnabled(true);
            }
        });
    }

    private void initSwipeLayout(@NonNull View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Disables further pulls and shows the spinner, then fires the account, red packet,
        // withdraw guide, refresh reward and event task refreshes in parallel. refreshData's
        // onFinish hides the spinner and postRefreshReward's onFinish re-enables pulling.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setRefreshing(true);
            refreshData();
            RedPacketRepository.getInstance().refreshData();

            refreshWithdrawGuide();
            postRefreshReward();
            hdTaskView.refreshHdTask();
        });
    }


    /**
     * Hides the view on null. Otherwise it shows the packet and binds a click that needs canOpen
     * or overlay permission; without either, the permission dialog opens with the packet under
     * "data".
     */
    private void refreshPunchView(RedPacketItem redPacketTask) {
        if (redPacketTask == null) {
            punchView.setVisibility(View.GONE);
            return;
        }
        punchView.setVisibility(View.VISIBLE);
        punchView.setParams(redPacketTask);
        punchView.setOnClickListener(v -> {
            if (!redPacketTask.canOpen && !OverlayPermission.hasPermission(getContext())) {
                RedPacketPermissionDialog dialog = new RedPacketPermissionDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", redPacketTask);
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), "RedPacketPermissionDialog");
                return;
            }
            FragmentActivity activity = getActivity();
            // Prefers switching the host to its QFQ_RED_PACKET page and launches xwkp5 only when
            // the host returns false; a host that is not a ModulePageHost ignores the tap.
            if (activity instanceof ModulePageHost) {
                if (!((ModulePageHost) activity).jumpToPage("QFQ_RED_PACKET")) {
                    startActivity(new Intent(getContext(), xwkp5.class));
                }
            }
        });
        // The punch view callback refreshes the repository, which then re-emits the first unopened
        // packet.
        punchView.setCallback(() -> RedPacketRepository.getInstance().refreshData());
    }

    private void initGifButton(@NonNull View view) {
        ImageView turntableIv = view.findViewById(R.id.luckyTurntableIv);
        // API level 24 and below load the static mipmaps; later versions load the animated
        // drawables.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            ImageLoadUtil.loadImage(getActivity(), turntableIv, R.mipmap.qfq_turntable_static);
            ImageLoadUtil.loadImage(getActivity(), ivCard, R.mipmap.qfq_gg_card_static);
        } else {
            ImageLoadUtil.loadImage(getActivity(), turntableIv, R.drawable.qfq_turntable);
            ImageLoadUtil.loadImage(getActivity(), ivCard, R.drawable.qfq_gg_card);
        }

        // throttleFirst drops taps within 800 ms of the last accepted one, so a double tap opens a
        // single game page.
        RxView.clicks(turntableIv).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
                unused -> WebModuleOptions.toQfqWebGame(getActivity(), QfqApiUrls.getQfqWeb3Domain() + "game/turntable"));

        RxView.clicks(ivCard).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(
                unused -> WebModuleOptions.toQfqWebGame(getActivity(), QfqApiUrls.getQfqWeb3Domain() + "game/scratchcard"));
    }

    /**
     * Only icons whose position name resolves to the iv_other id are used. Each match reloads the
     * image and replaces the click listener, so the last matching icon in the list wins.
     */
    private void refreshOtherImage(List<HomeIcon> ivList) {
        if (ivList == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        for (HomeIcon icon : ivList) {
            if (QfqResourceUtil.getId(context, icon.position) != R.id.iv_other) {
                continue;
            }
            if (TextUtils.isEmpty(icon.statisticsCode)) {
                // Defaults the statistics code when the server leaves it empty.
                icon.statisticsCode = "mainPage_other_click";
            }
            ImageLoadUtil.loadImage(getActivity(), icon.icon, ivOther);
            ivOther.setOnClickListener(v -> {

                // Action 3 opens web module type 0 with the ext (or "{}"). Action 4 starts an app
                // download. Action 1 opens web module type 1 with a toolbar title and button
                // flags. Other actions do nothing.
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
        // Both LiveData sources call updateBatteryView, which reads the current values from
        // chargeManager rather than the emitted ones.
        chargeManager.getChargeCoins().observe(getViewLifecycleOwner(), coins -> {
            updateBatteryView();
        });
        chargeManager.getChargeStatus().observe(getViewLifecycleOwner(), chargeStatus -> {
            updateBatteryView();
        });
        // A task change passes its refresh data to the daily task card and shows its dialog if
        // present; null tasks are ignored.
        chargeManager.setTaskChangeCallback(task -> {
            if (task == null) {
                return;
            }
            if (dailyTaskView != null) {
                dailyTaskView.notifyTaskInfo(task.refresh);
            }
            if (task.dialog != null) {
                HomeDialogs.openDialog(getActivity(), 1, task.dialog, null);
            }
        });

        // With no coins pending, it shows the status text once and stops. Otherwise it swaps
        // between the status text and the claim prompt and reposts itself every 6 seconds.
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
        // With coins pending and an ad code, it claims through a video dialog for min(limit, coins
        // as int). Example: limit 100 and 37.9 coins give 37. Without an ad code it posts the
        // reward directly. With no coins and not charging it opens amqfqm3 without a transition;
        // with no coins while charging, taps do nothing.
        RxView.clicks(batteryView.getButtonView()).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(unused -> {
            if (chargeManager.getCurChargeCoins() > 0) {
                if (!TextUtils.isEmpty(videoAdCode4ChargeReward)) {
                    int rewardNum = Math.min(chargeManager.getRewardLimit(), chargeManager.getCurChargeCoins().intValue());
                    HomeDialogs.loadVideoWithCoinsDialog(getActivity(), 4, videoAdCode4ChargeReward, rewardNum, new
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

    /**
     * Discharged shows the plug-in prompt and promotional text at 0 coins, or the claim prompt
     * otherwise, and stops rotation and animator. Otherwise the rotation restarts, coins animate
     * unless maxed or full, and the text shows three decimals unless maxed. Example: 12.3456 shows
     * +12.346 while earning and +12 when discharged or maxed.
     */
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
            // Every LiveData emission lands here, so removing before posting keeps at most one
            // rotation pending.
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

    /**
     * Charging gives the maxed or earning text, and full while not charging gives the finished
     * text; any other state keeps the previous text.
     */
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

    /**
     * Shows the panel only when neither the server task nor the system check reports notification
     * permission; the icon then rocks between -5 and 5 degrees around its center, reversing every
     * 500 ms indefinitely.
     */
    private void updateTreasurePnl() {
        boolean hasPermission = hasNotifyPermission;

        if (!hasPermission) {
            hasPermission = NotificationUtil.hasNotifyPermission(getContext());
        }
        if (!hasPermission) {
            Animation animation = new RotateAnimation(-5, 5, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            treasure.startAnimation(animation);
            treasurePnl.setVisibility(View.VISIBLE);

            // A tap shows NotifyRewardDialog, then sets clickTreasurePnl. The reward click
            // proceeds only if the flag is still set and the system now grants permission. It then
            // claims directly when there is no incentive, or after a video dialog given a fixed
            // 500 as its coin argument.
            RxView.clicks(treasurePnl).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(unused -> {
                NotifyRewardDialog dialog = new NotifyRewardDialog();
                dialog.setOnRewardClickListener(() -> {
                    if (!hasNotifyPermission && clickTreasurePnl) {
                        clickTreasurePnl = false;
                        if (NotificationUtil.hasNotifyPermission(getContext())) {
                            if (notifyModel == null || notifyModel.incentive == null) {
                                postNotifyReward();
                                return;
                            }
                            HomeDialogs.loadVideoWithCoinsDialog(getActivity(), 4, notifyModel.incentive.code, 500,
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
                dialog.show(getChildFragmentManager(), "NotifyRewardDialog");
                clickTreasurePnl = true;
            });
        } else {
            treasurePnl.setVisibility(View.GONE);
        }
    }

    /**
     * Only a successful result that carries a dialog marks permission as handled and hides the
     * panel; ok without a dialog just stores the user ext.
     */
    final void postNotifyReward() {
        RewardApi.getInstance().postNotifyReward(new ApiCallback<RewardResult>() {
            @Override
            protected void onSuccess(Response<RewardResult> response) {
                RewardResult notifyReward = response.body();
                if (notifyReward == null) {
                    return;
                }
                if (notifyReward.ok == 1) {
                    QfqUserData.getInstance().setQfqUserExt(notifyReward.ext);
                    if (notifyReward.dialog != null) {
                        HomeDialogs.openDialog(getActivity(), 1, notifyReward.dialog, null);
                        hasNotifyPermission = true;
                        treasurePnl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Step ids compared in the GuideHost callbacks above.
     */
    public static final String STEP_VIDEO = "STEP_VIDEO";
    public static final String STEP_CARD = "STEP_CARD";
    public static final String STEP_DIALOG = "STEP_DIALOG";

    /**
     * The key carries a "Task_Bubble_<type>_" prefix so the response can be routed; prefixes are
     * stripped before the request. Example: "Task_Bubble_2_lucky_welfare" is sent as
     * "lucky_welfare".
     */
    private void postBubbleTask(String taskCode) {
        String realCode = taskCode.replace("Task_Bubble_1_", "")
                .replace("Task_Bubble_2_", "")
                .replace("Task_limitTime_", "");
        RewardApi.getInstance().postIndexReward(realCode, new ApiCallback<BubbleTaskReward>() {
            @Override
            protected void onSuccess(Response<BubbleTaskReward> response) {
                BubbleTaskReward bubbleTask = response.body();
                if (bubbleTask == null) {
                    return;
                }
                if (bubbleTask.ok == 1) {
                    QfqUserData.getInstance().setQfqUserExt(bubbleTask.ext);
                    dailyTaskView.notifyTaskInfo(bubbleTask.refresh);
                    // For the video bubble, a returned title replaces the text and clears the
                    // click listener; otherwise a positive interval starts the countdown.
                    if (taskCode.startsWith("Task_Bubble_1_")) {
                        videoInterval = bubbleTask.interval;
                        if (!TextUtils.isEmpty(bubbleTask.title)) {
                            videoBubble.setBubbleText(bubbleTask.title);
                            videoBubble.setOnClickListener(null);
                        } else if (videoInterval > 0) {
                            // The runnable decrements before displaying, so adding 1 makes an
                            // interval of 30 first show 30.
                            videoInterval += 1;
                            mHandler.post(videoWelfareRunnable);
                            videoBubble.clearAnimation();
                        }
                    } else if (taskCode.startsWith("Task_Bubble_2_")) {
                        // For the lucky bubble, the title update and the countdown are
                        // independent, and the click is rebound with the returned incentive.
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
                        HomeDialogs.openDialog(getActivity(), 1, bubbleTask.dialog, null);
                    }
                }
            }
        });
    }

    /**
     * 没有活动的时候隐藏气泡
     */
    private void refreshBubbleView(WelfareBubble bubble, int type) {
        // The animations and both countdown runnables are created once and reused on later
        // refreshes.
        if (videoBubbleAnim == null) {
            Context context = getContext();
            if (context != null) {
                videoBubbleAnim = AnimationUtils.loadAnimation(context, R.anim.ad_translate_reverse);
            }
        }
        if (videoWelfareRunnable == null) {
            // Each tick decrements and, while positive, shows the remaining time and reposts in 1
            // second. At 0 it restores the title kept in the tag and starts the animation.
            videoWelfareRunnable = () -> {
                videoInterval--;
                if (videoInterval > 0) {
                    videoBubble.setBubbleText(TimeUtil.getTimeString(videoInterval));
                    mHandler.postDelayed(videoWelfareRunnable, 1000);
                } else {
                    // Depends on refreshBubbleView having stored the bubble title in the tag
                    // before the countdown ends.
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
                    luckyBubble.setBubbleText(TimeUtil.getTimeString(luckyInterval));
                    mHandler.postDelayed(luckyWelfareRunnable, 1000);
                } else {
                    luckyBubble.setBubbleText(luckyBubble.getTag().toString());
                    if (luckyBubbleAnim != null) {
                        luckyBubble.startAnimation(luckyBubbleAnim);
                    }
                }
            };
        }
        // Type 1 selects the video bubble; any other value selects the lucky bubble.
        ttukbsingc4 bubbleTv = type == 1 ? videoBubble : luckyBubble;
        if (bubble != null) {
            // Any pending tick is removed first so ticks never double. Then it either counts down
            // or shows the title with its animation. No +1 is needed here because the first
            // decrement comes 1 second after the full value is shown.
            if ("lucky_welfare".equals(bubble.id)) {
                luckyInterval = bubble.interval;
                bubbleTv.setTag(bubble.title);
                mHandler.removeCallbacks(luckyWelfareRunnable);
                if (bubble.interval > 0) {
                    bubbleTv.setBubbleText(TimeUtil.getTimeString(luckyInterval));
                    mHandler.postDelayed(luckyWelfareRunnable, 1000);
                    bubbleTv.clearAnimation();
                } else {
                    bubbleTv.setBubbleText(bubble.title);
                    if (luckyBubbleAnim != null) {
                        bubbleTv.startAnimation(luckyBubbleAnim);
                    }
                }
            } else {
                // Other ids show the title directly and animate only when the id is non-empty.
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
        // A null bubble hides the view and leaves its earlier click binding in place.
        bubbleTv.setVisibility(bubble == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Taps with an empty code are ignored, as are lucky_welfare taps during its countdown. With an
     * incentive code, the reward posts only after the limit video dialog reports success, passing
     * 88 for type 1 and 38 otherwise.
     */
    private void setBubbleClick(String taskCode, IncentiveVideo incentive, int type) {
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
                Log.i("HomeFragment","loadVideoWithLimitDialog");
                HomeDialogs.loadVideoWithLimitDialog(getActivity(), incentive.type, incentive.code,
                        type == 1 ? 88 : 38, (success, msg) -> {
                            Log.i("HomeFragment","success:"+success);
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
        // Both countdown expiry and a tap on the tips open the withdraw dialog.
        withdrawTips.setCallback(new voi4.WithdrawTipsCallback() {
            @Override
            public void onTimeUp(WithdrawGuideConfig config) {
                showWithdrawDialog(config);
            }

            @Override
            public void onClick(WithdrawGuideConfig config) {
                showWithdrawDialog(config);
            }
        });
    }

    private void showWithdrawDialog(WithdrawGuideConfig config) {
        // Skips when the isVisible flag is false. Any earlier retry is cancelled, and while the
        // fragment is not added it retries every second, with only one retry pending.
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
        GuideManager.getInstance().showWithdrawDialog(getChildFragmentManager(), config);
    }

    /**
     * A body sets the tips config, and a failed call clears it with null; success with an empty
     * body keeps the previous config.
     */
    private void refreshWithdrawGuide() {
        ApiClient.getInstance().postWithdrawGuide(new ApiCallback<WithdrawGuideConfig>() {
            @Override
            protected void onSuccess(Response<WithdrawGuideConfig> response) {
                super.onSuccess(response);
                WithdrawGuideConfig withdrawGuideConfig = response.body();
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

    /**
     * Starts the charge manager, its service and the daemon with the application context, which
     * outlives this fragment's activity, then refreshes packets and the withdraw guide.
     */
    @Override
    public void onUserInfoCreated() {
        Context ctx = getContext();
        if (ctx != null) {
            ctx = ctx.getApplicationContext();
            ChargeManager.getInstance().init(ctx, true);
            ChargeManager.getInstance().startService(ctx);
            QfqDaemon.getInstance().startDaemon(ctx);
        }
        RedPacketRepository.getInstance().refreshData();

        refreshWithdrawGuide();
    }

    /**
     * Re-checks the balance, notification permission and withdraw guide on every return, since
     * permission may have changed while away.
     */
    @Override
    public void onResume() {
        super.onResume();
        QfqUserData.getInstance().refreshMoney();
        updateTreasurePnl();

        refreshWithdrawGuide();
    }

    /**
     * Releases the repository, calls chargeFinished, and clears every Handler callback so
     * countdowns and retries stop touching views after destruction.
     */
    @Override
    public void onDestroy() {
        RedPacketRepository.getInstance().destroy();
        chargeManager.chargeFinished();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
