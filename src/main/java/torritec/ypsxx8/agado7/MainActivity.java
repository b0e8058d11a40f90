/*
 * Main screen that turns each entry of PAGES into a module and a tab, in insertion order. Each
 * module parses its config from the entry's JSON and creates its fragment through the entry's
 * supplier. A selection first deselects every other module, then selects the target and sends its
 * statistics. Tab taps count as user selections; BottomTabManager can also switch pages by key
 * through jumpToPage until onDestroy removes the observer.
 */
package torritec.ypsxx8.agado7;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import taurus.banana.charge.R;
import torritec.ypsxx8.agado7.goxw5.xwkp5;
import torritec.ypsxx8.agado7.iywvluy4.HomeFragment;
import torritec.ypsxx8.agado7.iywvluy4.ModulePageHost;
import vip.qqf.common.bottom_tab.BottomTabManager;
import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.module.QfqFragmentModule;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * 主界面：各模块的页面放在 fragment_container 中，底部每个模块一个tab
 */
public class MainActivity extends AppCompatActivity implements ModulePageHost {

    /**
     * 模块页面：页面key → {模块配置JSON, 页面}，按加入顺序排列tab
     */
    public static final Map<String, Map.Entry<String, Supplier<Fragment>>> PAGES = new LinkedHashMap<>();

    /**
     * Modules by page key, kept in the same order as PAGES, so the first key is the default tab.
     */
    private final Map<String, IQfqModule> modules = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout tabs = findViewById(R.id.tab_bar);
        for (Map.Entry<String, Map.Entry<String, Supplier<Fragment>>> page : PAGES.entrySet()) {
            Supplier<Fragment> fragment = page.getValue().getValue();
            IQfqModule module = new QfqFragmentModule() {
                @Override
                protected Fragment createFragment() {
                    return fragment.get();
                }
            };
            // The tab title comes from this parsed config, so each JSON entry needs a title.
            module.init(this, QfqStringUtil.fromJson(page.getValue().getKey(), QfqModuleConfig.class));
            modules.put(page.getKey(), module);
            TextView tab = new TextView(this);
            tab.setText(module.getConfig().getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> select(page.getKey(), true));
            // A width of 0 with weight 1 gives every tab an equal share of the bar.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (!modules.isEmpty()) {
            // With an empty PAGES, no tab is selected.
            select(modules.keySet().iterator().next(), false);
        }
        BottomTabManager.getInstance().observer(this::jumpToPage);
    }

    @Override
    protected void onDestroy() {
        BottomTabManager.getInstance().removeObserver();
        super.onDestroy();
    }

    private void select(String pageKey, boolean fromUser) {
        for (Map.Entry<String, IQfqModule> entry : modules.entrySet()) {
            // Every other module is told it is deselected before the target is selected.
            if (!entry.getKey().equals(pageKey)) entry.getValue().onModuleSelected(this, false, false);
        }
        IQfqModule module = modules.get(pageKey);
        // The third argument is true for code-driven selection (the initial tab or jumpToPage) and
        // false for taps.
        module.onModuleSelected(this, true, !fromUser);
        module.statistics(fromUser);
    }

    @Override
    public boolean jumpToPage(String pageKey) {
        // An unknown key returns false and leaves the current page as it is.
        if (!modules.containsKey(pageKey)) return false;
        select(pageKey, false);
        return true;
    }

    static {
        // Keys are the page keys that jumpToPage accepts; each value pairs the module config JSON
        // with its fragment factory.
        PAGES.put("QFQ_HOME", new AbstractMap.SimpleEntry<>("{\"title\":\"首页\"}", HomeFragment::newInstance));
        PAGES.put("QFQ_RED_PACKET", new AbstractMap.SimpleEntry<>("{\"title\":\"红包\"}", xwkp5.Page::new));
    }
}
