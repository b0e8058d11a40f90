/*
 * Screen that scans for junk, lists each app that has junk as a checkable row, and hands the
 * chosen apps' cache paths to QfqCleanRomActivity. The activity is its own scan callback: progress
 * updates the path, bar and size; each package adds a row; finish shows the clear button and
 * recomputes the selection totals. Tapping a row flips its selected flag and refreshes the count
 * and size. The clear button turns the selected package names into file paths through the junk
 * manager's cache list.
 */
package vip.qqf.system.junk.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vip.qqf.system.QfqSystem;
import vip.qqf.system.QfqSystemManager;
import vip.qqf.system.R;
import vip.qqf.system.junk.JunkFile;
import vip.qqf.system.junk.QfqScanJunkFilesCallback;
import vip.qqf.system.junk.database.CachePath;
import vip.qqf.system.utils.FileUtil;

/**
 * 垃圾清理：扫描并列出垃圾文件
 */
public class QfqJunkActivity extends AppCompatActivity implements QfqScanJunkFilesCallback {

    private TextView tvPath, tvStatus, tvRomValue, tvRomUnit, tvBoostCount;
    private ProgressBar progressBar;
    private Button btnClear;
    /**
     * Backing list of junkAdapter. Rows are added only in onScanPackage, and the adapter reads
     * this list directly.
     */
    private final List<JunkFile> junkList = new ArrayList<>();
    private ArrayAdapter<JunkFile> junkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must
        // be on for setStatusBarColor to take effect.
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#FFB600"));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_junk);
        init();
    }

    protected void init() {
        tvPath = findViewById(R.id.tv_path);
        tvStatus = findViewById(R.id.tv_ram_tips);
        progressBar = findViewById(R.id.progress);
        btnClear = findViewById(R.id.btn_clear);
        tvRomValue = findViewById(R.id.tv_rom_value);
        tvRomUnit = findViewById(R.id.tv_rom_unit);
        tvBoostCount = findViewById(R.id.tv_boost_count);
        tvStatus.setText("正在扫描");
        btnClear.setOnClickListener(v -> clean());

        // Sets the row text to the app name plus the formatted size, and takes the check mark from
        // the JunkFile rather than from the ListView's choice state.
        junkAdapter = new ArrayAdapter<JunkFile>(this, android.R.layout.simple_list_item_checked, junkList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
                JunkFile junkFile = junkList.get(position);
                view.setText(junkFile.getAppName() + "  " + FileUtil.formatFileSize(junkFile.getCacheSize()));
                view.setChecked(junkFile.isSelected());
                return view;
            }
        };
        ListView listView = findViewById(R.id.lv_app_list);
        listView.setAdapter(junkAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            JunkFile junkFile = junkList.get(position);
            // Selection lives on the JunkFile, so notifyDataSetChanged redraws the check marks
            // from it.
            junkFile.setSelected(!junkFile.isSelected());
            junkAdapter.notifyDataSetChanged();
            onSelectedChange();
        });

        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // Returns without scanning; the scan starts from onRequestPermissionsResult once both
            // permissions are granted.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            return;
        }
        QfqSystemManager.getInstance().scanJunkFile(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //请求被打断时结果为空，视为取消
        if (grantResults.length == 0) {
            return;
        }
        // A single denied permission is enough to show the toast and close the screen without
        // scanning.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请去设置页手动开启存储空间权限", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        QfqSystemManager.getInstance().scanJunkFile(this, this);
    }

    //清理选中的应用的缓存路径
    private void clean() {
        // Package names go into a set, so two rows for the same package still add each of its
        // paths only once, while totalSize adds both rows' sizes.
        Set<String> selected = new HashSet<>();
        long totalSize = 0;
        for (JunkFile junkFile : junkList) {
            if (junkFile.isSelected()) {
                selected.add(junkFile.getPackageName());
                totalSize += junkFile.getCacheSize();
            }
        }
        ArrayList<String> selectedPath = new ArrayList<>();
        // Maps packages to paths by walking the junk manager's full cache list. Every path of a
        // selected package is included, and a package with no entry adds none.
        for (CachePath cachePath : QfqSystemManager.getInstance().getJunkManager().getCacheList()) {
            if (selected.contains(cachePath.getPackageName())) {
                selectedPath.add(cachePath.getFilePath());
            }
        }
        Intent intent = new Intent(this, QfqCleanRomActivity.class);
        Intent source = getIntent();
        // The extras this screen was started with are copied first, so the two keys put afterwards
        // replace any extras of the same name.
        if (source != null && source.getExtras() != null) {
            intent.putExtras(source.getExtras());
        }
        intent.putStringArrayListExtra(QfqSystem.Intent.SELECTED_JUNK_PATH, selectedPath);
        intent.putExtra(QfqSystem.Intent.TOTAL_JUNK_FILE_SIZE, totalSize);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the clean screen
        // skips the old list.
        finish();
    }

    //选中项改变，更新数量和待清理的大小
    private void onSelectedChange() {
        long totalSize = 0;
        int count = 0;
        for (JunkFile junkFile : junkList) {
            if (junkFile.isSelected()) {
                count++;
                totalSize += junkFile.getCacheSize();
            }
        }
        tvBoostCount.setText(String.valueOf(count));
        showSize(totalSize);
    }

    private void showSize(long size) {
        // Splits the "value unit" text from formatFileSize. A result without exactly one space
        // leaves both labels unchanged.
        String[] values = FileUtil.formatFileSize(size).split(" ");
        if (values.length == 2) {
            tvRomValue.setText(values[0]);
            tvRomUnit.setText(values[1]);
        }
    }

    @Override
    public void onScanProgress(int progress, String filePath, long totalSize) {
        tvPath.setText(filePath);
        progressBar.setProgress(progress);
        showSize(totalSize);
    }

    @Override
    public void onScanPackage(JunkFile junkFile) {
        // contains relies on JunkFile.equals, so a package reported again is not added twice, but
        // the list still refreshes.
        if (!junkList.contains(junkFile)) {
            junkList.add(junkFile);
        }
        junkAdapter.notifyDataSetChanged();
        // During the scan the count shows the rows found so far; onSelectedChange later replaces
        // it with the number selected.
        tvBoostCount.setText(String.valueOf(junkList.size()));
    }

    @Override
    public void onScanFinish(long totalSize) {
        tvStatus.setText("建议清理");
        progressBar.setVisibility(View.INVISIBLE);
        btnClear.setVisibility(View.VISIBLE);
        // Recomputes the count and size from the selected rows, replacing the running scan total
        // that onScanProgress showed.
        onSelectedChange();
    }
}
