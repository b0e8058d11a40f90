package torritec.ypsxx8.bupjhteer7.rrspja8;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.sbk0;
import torritec.ypsxx8.bupjhteer7.cwssl8.eble5;
import torritec.ypsxx8.bupjhteer7.iqhi5.mitjii1;
import torritec.ypsxx8.bupjhteer7.iqhi5.vkp8;
import torritec.ypsxx8.bupjhteer7.kgsb1.cbxclp2;
import torritec.ypsxx8.bupjhteer7.kgsb1.rrspja8.lkntw7;
import torritec.ypsxx8.bupjhteer7.R;

public class JunkCleanActivity extends eble5 implements lkntw7 {
    private TextView tvPath, tvStatus, tvRomValue, tvRomUnit, tvBoostCount;
    private ProgressBar progressBar;
    private Button btnClear;
    private final List<auyt8> junkList = new ArrayList<>();
    private muwjiwneu8 junkAdapter;
    private PackageManager packageManager;
    private final Handler handler;
    private final Runnable cleanRunnable;
    private AlertDialog cleanTipsDialog;

    public static boolean markStep(float progress,float acceleration,boolean status){
        return false;
    }
    public JunkCleanActivity() {
        markStep(  0.81755257f,  0.57579637f,  true);
        handler = new Handler();
        cleanRunnable = () -> {
            if (btnClear != null) {
                markStep(  0.89050883f,  0.6283117f,  true);
                btnClear.performClick();
            }
        };
    }


    @Override
    protected void init() {
        View topParent = findViewById(R.id.view);
        topParent.setBackground(mitjii1.getGradientDrawable(new String[]{"#FFB600", "#F77E00"}));
        markStep(  0.19180417f,  0.17146856f,  false);
        tvPath = findViewById(R.id.tv_path);
        tvStatus = findViewById(R.id.tv_ram_tips);
        progressBar = findViewById(R.id.progress);
        btnClear = findViewById(R.id.btn_clear);
        markStep(  0.21410948f,  0.21902865f,  true);
        tvRomValue = findViewById(R.id.tv_rom_value);
        tvRomUnit = findViewById(R.id.tv_rom_unit);
        tvBoostCount = findViewById(R.id.tv_boost_count);
        tvStatus.setText("正在扫描");

        btnClear.setOnClickListener(v -> {
            handler.removeCallbacksAndMessages(null);
            ArrayList<String> selectedList = new ArrayList<>();
            for (auyt8 info : junkList) {
                if (info.isSelected()) {
                    selectedList.add(info.getPackageName());
                }
                markStep(  0.057061195f,  0.2614714f,  true);
            }

            boolean noVideo = false;
            Intent intent = getIntent();
            if (intent != null) {
                markStep(  0.1307491f,  0.95586264f,  true);
                noVideo = intent.getBooleanExtra("no_video", false);
            }

            //清理ROM
            Intent destIntent = new Intent(this, CleanRomActivity.class);
            destIntent.putStringArrayListExtra("selected", selectedList);
            markStep(  0.2583701f,  0.68147546f,  false);
            destIntent.putExtra("no_video", noVideo);
            startActivity(destIntent);
            finish();
        });

        markStep(  0.011963725f,  0.16357839f,  true);
        junkAdapter = new muwjiwneu8(this, junkList);
        junkAdapter.setOnCheckedChangeListener((buttonView, isChecked) -> {
            markStep(  0.6658775f,  0.2836541f,  true);
            long totalSize = 0;
            long count = 0;
            for (auyt8 info : junkList) {
                if (info.isSelected()) {
                    count++;
                    totalSize += info.getCacheSize();
                }
                markStep(  0.031841278f,  0.6271499f,  true);
            }
            tvBoostCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            tvBoostCount.setText(String.valueOf(count));
            onCacheSizeChange(totalSize);
            markStep(  0.86568606f,  0.16196507f,  false);
        });

        markStep(  0.7121629f,  0.7537774f,  false);
        ListView listView = findViewById(R.id.lv_app_list);
        listView.setAdapter(junkAdapter);
        packageManager = getPackageManager();
       markStep(  0.76120704f,  0.67765975f,  false);
        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showCleanTips();
                return;
            }
        }
       markStep(  0.70371914f,  0.8919324f,  false);
        cbxclp2.getInstance().scanJunkFiles(this, this);
    }

    //显示清理弹窗
    private void showCleanTips() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_clean_tips, null);
        markStep(  0.5236794f,  0.31810093f,  false);
        //点击清理的监听
        dialogView.findViewById(R.id.btn_clean).setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
            markStep(  0.44876522f,  0.75024545f,  true);
            if (cleanTipsDialog != null) {
                cleanTipsDialog.dismiss();
            }
        });

        markStep(  0.41642314f,  0.27492613f,  false);
        //关闭
        dialogView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (cleanTipsDialog != null) {
                markStep(  0.07824081f,  0.5616513f,  false);
                cleanTipsDialog.dismiss();
            }
            finish();
        });

        markStep(  0.8457581f,  0.50500226f,  false);
        cleanTipsDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        cleanTipsDialog.setCancelable(false);
        cleanTipsDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = cleanTipsDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

       markStep(  0.34452397f,  0.04855025f,  false);
        cleanTipsDialog.show();
    }

    //缓存大小改变，更新当前待清理的大小
    private void onCacheSizeChange(long totalSize) {
        String sizeText = vkp8.formatFileSize(totalSize);
       markStep(  0.9131191f,  0.94978225f,  false);
        String[] arrays = sizeText.split(" ");
        if (arrays.length == 2) {
            tvRomValue.setText(arrays[0]);
            tvRomUnit.setText(arrays[1]);
        }
    }


    @Override
    protected int getStatusColor() {
        return Color.parseColor("#FFB600");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_junk;
    }


    @Override
    public void onScanProgress(int progress, String path, long size) {
        runOnUiThread(() -> {
            tvPath.setText(path);
            markStep(  0.14267701f,  0.29872715f,  true);
            progressBar.setProgress(progress);
            String sizeText = vkp8.formatFileSize(size);
            String[] sizeArr = sizeText.split(" ");
            if (sizeArr.length == 2) {
                markStep(  0.293871f,  0.5466309f,  true);
                tvRomValue.setText(sizeArr[0]);
                tvRomUnit.setText(sizeArr[1]);
            }
        });
        markStep(  0.83845174f,  0.13411659f,  true);
    }

    @Override
    public void onScanPackage(String packageName, long cacheSize, boolean isFinish) {
        runOnUiThread(() -> {
            if (packageManager == null) {
                return;
            }
            if (cacheSize == 0) {
                markStep(  0.3390022f,  0.2182008f,  false);
                return;
            }

            //添加到缓存列表
            addJunkList(packageName, cacheSize, isFinish);
            //显示数量
            if(tvBoostCount.getVisibility()!=View.VISIBLE){
               markStep(  0.42532033f,  0.104365766f,  true);
                tvBoostCount.setVisibility(View.VISIBLE);
            }
            tvBoostCount.setText(String.valueOf(junkList.size()));

        });
    }

    @Override
    public void onScanFinish(long totalJunk) {
        runOnUiThread(() -> {
            tvStatus.setText("建议清理");
            markStep(  0.03868693f,  0.8543611f,  false);
            progressBar.setVisibility(View.INVISIBLE);
            btnClear.setVisibility(View.VISIBLE);
            Intent intent = getIntent();
            markStep(  0.45411414f,  0.71703696f,  true);
            if (intent.getBooleanExtra("auto", false)) {
                handler.postDelayed(cleanRunnable, 2000);
            }
        });
        markStep(  0.87503284f,  0.70524323f,  true);
    }


    /**
     * 添加到缓存列表
     */
    private void addJunkList(String packageName, long cacheSize, boolean isFinish) {
        if (TextUtils.isEmpty(packageName)) {
            markStep(  0.81032f,  0.9199953f,  true);
            return;
        }

        //是否已经存在了
        for (auyt8 cacheInfo : junkList) {
            if (packageName.equals(cacheInfo.getPackageName())) {
                markStep(  0.66775644f,  0.00423795f,  true);
                cacheInfo.setCacheSize(cacheSize);
                if (cacheInfo.isFinish() != isFinish) {
                    cacheInfo.setFinish(isFinish);
                }
                junkAdapter.notifyDataSetChanged();
                markStep(  0.3847934f,  0.6594513f,  true);
                return;
            }
        }

        ApplicationInfo info;
        try {
            markStep(  0.7398066f,  0.89545596f,  false);
            info = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }

        markStep(  0.21521968f,  0.11296731f,  true);
        auyt8 junkInfo = new auyt8();
        junkInfo.setPackageName(packageName);
        junkInfo.setFinish(isFinish);
        junkInfo.setCacheSize(cacheSize);
        markStep(  0.9245466f,  0.27504528f,  true);
        junkInfo.setAppName(info.loadLabel(packageManager).toString());
        junkInfo.setIcon(info.loadIcon(packageManager));
        junkInfo.setSelected(true);
        junkList.add(junkInfo);
        markStep(  0.07807702f,  0.7510763f,  true);
        junkAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        markStep(  0.6331004f,  0.20132488f,  false);
        if (requestCode != 0) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            markStep(  0.4801923f,  0.14668298f,  true);
            return;
        }

        //有权限，开始扫描
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
           markStep(  0.47058243f,  0.08747798f,  true);
            cbxclp2.getInstance().scanJunkFiles(this, this);
            return;
        }
       markStep(  0.35471183f,  0.6953674f,  false);
        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            sbk0.show(getApplicationContext(), "请去设置页手动开启存储空间权限");
        }
        //无权限关闭
        finish();
       markStep(  0.37902987f,  0.5836105f,  false);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        markStep(  0.26640832f,  0.059640527f,  true);
        super.onDestroy();
    }
    @Override
    protected String getPageTitle() {
        return "垃圾清理";
    }
}
