/*
 * Tests QfqFragmentModule inside a FragmentActivity whose content is a FrameLayout with id
 * fragment_container, which is where module fragments attach. Each module comes from an anonymous
 * subclass that creates a PageFragment and is initialised from a JSON QfqModuleConfig. The tests
 * cover showing and hiding on selection, a preloaded fragment that stays hidden until selected,
 * one appNavigation statistics event for two back-to-back calls, and an action that attaches no
 * fragment.
 */
package vip.qqf.common.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import taurus.banana.charge.R;
import vip.qqf.common.QfqStatistics;
import vip.qqf.common.base.QfqBaseFragment;
import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.utils.QfqStringUtil;

@RunWith(RobolectricTestRunner.class)
public class QfqFragmentModuleTest {

    /**
     * Exposes the base class's isVisible field so the tests can read what QfqBaseFragment tracks.
     */
    public static class PageFragment extends QfqBaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
            // A bare View is enough, since the tests only check where the view is attached and the
            // fragment's state.
            return new View(inflater.getContext());
        }

        boolean visible() {
            return isVisible;
        }
    }

    private FragmentActivity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        // Module fragments are placed in the view with this id, so the container must carry it.
        container.setId(R.id.fragment_container);
        activity.setContentView(container);
    }

    private QfqFragmentModule module(String json) {
        // createFragment supplies the fragment that getFragment returns below.
        QfqFragmentModule module = new QfqFragmentModule() {
            @Override
            protected Fragment createFragment() {
                return new PageFragment();
            }
        };
        // The config is parsed from the JSON string, so each test sets title, action or statistics
        // in text.
        module.init(activity, QfqStringUtil.fromJson(json, QfqModuleConfig.class));
        return module;
    }

    @Test
    public void selectingAModuleShowsItsFragmentInTheContainerAndHidesTheOther() {
        QfqFragmentModule home = module("{\"title\":\"首页\",\"action\":0}");
        QfqFragmentModule mine = module("{\"title\":\"我的\",\"action\":0}");
        PageFragment homePage = (PageFragment) home.getFragment();
        PageFragment minePage = (PageFragment) mine.getFragment();

        // The first selection places the fragment's view in the container and marks it visible.
        home.onModuleSelected(activity, true, true);
        assertEquals(container, homePage.requireView().getParent());
        assertTrue(homePage.visible());

        // Deselecting home before selecting mine leaves homePage added but hidden.
        home.onModuleSelected(activity, false, false);
        mine.onModuleSelected(activity, true, false);
        assertTrue(homePage.isHidden());
        assertFalse(homePage.visible());
        assertEquals(container, minePage.requireView().getParent());

        mine.onModuleSelected(activity, false, false);
        home.onModuleSelected(activity, true, false);
        assertFalse(homePage.isHidden());
        assertTrue(homePage.visible());
        assertTrue(minePage.isHidden());
    }

    @Test
    public void aPreloadedFragmentWaitsHiddenUntilItsModuleIsSelected() {
        QfqFragmentModule home = module("{\"title\":\"首页\",\"action\":0}");
        PageFragment page = (PageFragment) home.getFragment();
        // Preloading adds the view to the container while the fragment stays hidden and not
        // resumed.
        home.attachFragment(activity, true);
        assertEquals(container, page.requireView().getParent());
        assertTrue(page.isHidden());
        assertFalse(page.isResumed());

        home.onModuleSelected(activity, true, true);
        assertFalse(page.isHidden());
        assertTrue(page.isResumed());
        assertTrue(page.visible());
    }

    @Test
    public void statisticsSendsAppNavigationOncePer800ms() throws Exception {
        List<JSONObject> sent = new ArrayList<>();
        // Records only appNavigation events and ignores any other key.
        QfqStatistics.init((key, params) -> {
            if ("appNavigation".equals(key)) sent.add(params);
        });
        QfqFragmentModule home = module("{\"title\":\"首页\",\"statistics\":\"tab_home\"}");
        // The two calls run back to back, and only one event reaches the loader. Its is_click is
        // true, the value passed in the first call.
        home.statistics(true);
        home.statistics(false);

        assertEquals(1, sent.size());
        JSONObject params = sent.get(0);
        assertEquals("首页", params.getString("title"));
        // source is "root" and statistics_id comes from the config's statistics field.
        assertEquals("root", params.getString("source"));
        assertTrue(params.getBoolean("is_click"));
        assertEquals("tab_home", params.getString("statistics_id"));
    }

    @Test
    public void aNonFragmentActionAttachesNothing() {
        QfqFragmentModule web = module("{\"title\":\"网页\",\"action\":1}");
        // With action 1 the module reports itself as showing, but its fragment is never added.
        web.onModuleSelected(activity, true, true);
        assertTrue(web.isShowing());
        assertFalse(web.getFragment().isAdded());
    }
}
