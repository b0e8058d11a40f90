/*
 * Scans for junk before cleaning. It checks storage read and write permission first, showing a
 * dialog that asks for them when either is missing, and then starts the manager's scan, which
 * reports through the scan callbacks. Progress updates show the current path, the bar position and
 * the running size. Each package with a nonzero cache adds a selected row, or updates its existing
 * row. Toggling rows recounts the selected items and their total size. The clean button hands the
 * selected package names and the no_video flag to the clean screen and closes this one. It is
 * pressed by hand, or automatically two seconds after the scan finishes when the auto extra is
 * set.
 */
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

import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.AppToast;
import torritec.ypsxx8.bupjhteer7.cwssl8.CleanerBaseActivity;
import torritec.ypsxx8.bupjhteer7.iqhi5.GradientUtil;
import torritec.ypsxx8.bupjhteer7.iqhi5.CleanerFileUtil;
import torritec.ypsxx8.bupjhteer7.kgsb1.CleanerManager;
import torritec.ypsxx8.bupjhteer7.kgsb1.rrspja8.ScanJunkCallback;
import torritec.ypsxx8.bupjhteer7.R;

public class JunkCleanActivity extends CleanerBaseActivity implements ScanJunkCallback {
    private TextView tvPath, tvStatus, tvRomValue, tvRomUnit, tvBoostCount;
    private ProgressBar progressBar;
    private Button btnClear;
    /**
     * Holds one row per package in the order reported. The adapter, the size recount and the clean
     * button all read it, and it only changes on the main thread.
     */
    private final List<JunkItem> junkList = new ArrayList<>();
    private JunkAdapter junkAdapter;
    private PackageManager packageManager;
    /**
     * Created in the constructor so that the pending auto click can be cancelled from the button
     * and from onDestroy.
     */
    private final Handler handler;
    private final Runnable cleanRunnable;
    private AlertDialog cleanTipsDialog;

    public JunkCleanActivity() {
        handler = new Handler();
        // The null check covers a run before init has found the button.
        cleanRunnable = () -> {
            if (btnClear != null) {
                btnClear.performClick();
            }
        };
    }


    @Override
    protected void init() {
        View topParent = findViewById(R.id.view);
        topParent.setBackground(GradientUtil.getGradientDrawable(new String[]{"#FFB600", "#F77E00"}));
        tvPath = findViewById(R.id.tv_path);
        tvStatus = findViewById(R.id.tv_ram_tips);
        progressBar = findViewById(R.id.progress);
        btnClear = findViewById(R.id.btn_clear);
        tvRomValue = findViewById(R.id.tv_rom_value);
        tvRomUnit = findViewById(R.id.tv_rom_unit);
        tvBoostCount = findViewById(R.id.tv_boost_count);
        tvStatus.setText("正在扫描");

        btnClear.setOnClickListener(v -> {
            // Cancels a pending auto click so that a manual press cannot start the clean screen
            // twice.
            handler.removeCallbacksAndMessages(null);
            // If nothing is selected, this list is empty and the clean screen passes the manager
            // an empty list.
            ArrayList<String> selectedList = new ArrayList<>();
            for (JunkItem info : junkList) {
                if (info.isSelected()) {
                    selectedList.add(info.getPackageName());
                }
            }

            boolean noVideo = false;
            Intent intent = getIntent();
            if (intent != null) {
                noVideo = intent.getBooleanExtra("no_video", false);
            }

            //清理ROM
            Intent destIntent = new Intent(this, CleanRomActivity.class);
            destIntent.putStringArrayListExtra("selected", selectedList);
            destIntent.putExtra("no_video", noVideo);
            startActivity(destIntent);
            finish();
        });

        junkAdapter = new JunkAdapter(this, junkList);
        // Recounts over the whole list rather than adjusting by the changed row. For example,
        // selected rows of 2 MB and 3 MB give a count of 2 and a total of 5 MB.
        junkAdapter.setOnCheckedChangeListener((buttonView, isChecked) -> {
            long totalSize = 0;
            long count = 0;
            for (JunkItem info : junkList) {
                if (info.isSelected()) {
                    count++;
                    totalSize += info.getCacheSize();
                }
            }
            // The badge is hidden when no row is selected.
            tvBoostCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            tvBoostCount.setText(String.valueOf(count));
            onCacheSizeChange(totalSize);
        });

        ListView listView = findViewById(R.id.lv_app_list);
        listView.setAdapter(junkAdapter);
        packageManager = getPackageManager();
        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either permission is missing, the scan waits for the dialog and
            // onRequestPermissionsResult. Below API 23 this check is skipped and the scan starts
            // at once.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showCleanTips();
                return;
            }
        }
        CleanerManager.getInstance().scanJunkFiles(this, this);
    }

    //显示清理弹窗
    private void showCleanTips() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_clean_tips, null);
        //点击清理的监听
        dialogView.findViewById(R.id.btn_clean).setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 0 matches the check in onRequestPermissionsResult. The dialog
                // closes right after asking.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
            if (cleanTipsDialog != null) {
                cleanTipsDialog.dismiss();
            }
        });

        //关闭
        dialogView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (cleanTipsDialog != null) {
                cleanTipsDialog.dismiss();
            }
            // Closing the dialog also leaves the screen, since no scan has started.
            finish();
        });

        cleanTipsDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        // Not cancellable by back or by an outside touch, so only its two buttons close it.
        cleanTipsDialog.setCancelable(false);
        cleanTipsDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = cleanTipsDialog.getWindow();
        if (dialogWindow != null) {
            // A transparent window lets the layout's own background shape show.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        cleanTipsDialog.show();
    }

    //缓存大小改变，更新当前待清理的大小
    private void onCacheSizeChange(long totalSize) {
        String sizeText = CleanerFileUtil.formatFileSize(totalSize);
        String[] arrays = sizeText.split(" ");
        // Only a text that splits into exactly two parts, number and unit, is shown; otherwise the
        // old values stay.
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
            // Moves the bar to the position the manager reports for this step.
            progressBar.setProgress(progress);
            String sizeText = CleanerFileUtil.formatFileSize(size);
            String[] sizeArr = sizeText.split(" ");
            if (sizeArr.length == 2) {
                tvRomValue.setText(sizeArr[0]);
                tvRomUnit.setText(sizeArr[1]);
            }
        });
    }

    @Override
    public void onScanPackage(String packageName, long cacheSize, boolean isFinish) {
        runOnUiThread(() -> {
            // Guards against a report that arrives before init assigns the package manager.
            if (packageManager == null) {
                return;
            }
            // Packages with no cache get no row and do not change the count.
            if (cacheSize == 0) {
                return;
            }

            //添加到缓存列表
            addJunkList(packageName, cacheSize, isFinish);
            //显示数量
            if(tvBoostCount.getVisibility()!=View.VISIBLE){
                tvBoostCount.setVisibility(View.VISIBLE);
            }
            // Shows the number of rows, selected or not, replacing any selected count the toggles
            // displayed.
            tvBoostCount.setText(String.valueOf(junkList.size()));

        });
    }

    @Override
    public void onScanFinish(long totalJunk) {
        runOnUiThread(() -> {
            tvStatus.setText("建议清理");
            progressBar.setVisibility(View.INVISIBLE);
            btnClear.setVisibility(View.VISIBLE);
            Intent intent = getIntent();
            // With the auto extra set, the clean button is pressed 2000 ms later, unless it was
            // pressed first or the screen was destroyed.
            if (intent.getBooleanExtra("auto", false)) {
                handler.postDelayed(cleanRunnable, 2000);
            }
        });
    }


    /**
     * 添加到缓存列表
     */
    private void addJunkList(String packageName, long cacheSize, boolean isFinish) {
        // Reports without a package name are ignored.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        //是否已经存在了
        for (JunkItem cacheInfo : junkList) {
            // Matches by package name, so a repeated report replaces the size and finish flag but
            // keeps the row's selection, name and icon.
            if (packageName.equals(cacheInfo.getPackageName())) {
                cacheInfo.setCacheSize(cacheSize);
                if (cacheInfo.isFinish() != isFinish) {
                    cacheInfo.setFinish(isFinish);
                }
                junkAdapter.notifyDataSetChanged();
                return;
            }
        }

        ApplicationInfo info;
        try {
            // Packages the package manager does not know throw NameNotFoundException and get no
            // row.
            info = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }

        JunkItem junkInfo = new JunkItem();
        junkInfo.setPackageName(packageName);
        junkInfo.setFinish(isFinish);
        junkInfo.setCacheSize(cacheSize);
        junkInfo.setAppName(info.loadLabel(packageManager).toString());
        junkInfo.setIcon(info.loadIcon(packageManager));
        // New rows start selected, so pressing clean without touching the list cleans every row.
        junkInfo.setSelected(true);
        junkList.add(junkInfo);
        junkAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored.
        if (requestCode != 0) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        //有权限，开始扫描
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Both permissions are now granted, so the scan starts as it would have in init.
            CleanerManager.getInstance().scanJunkFiles(this, this);
            return;
        }
        // When the system will not show a rationale for either permission, as after a permanent
        // denial, the user is told to enable storage access in settings. In every case without
        // both grants, the screen then closes.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            AppToast.show(getApplicationContext(), "请去设置页手动开启存储空间权限");
        }
        //无权限关闭
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending auto click so it cannot fire after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    protected String getPageTitle() {
        return "垃圾清理";
    }
}
