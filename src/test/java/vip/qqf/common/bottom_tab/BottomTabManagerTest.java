/*
 * Checks that BottomTabManager delivers putValue only to the first registered observer, drops an
 * empty value, and delivers nothing after removeObserver.
 */
package vip.qqf.common.bottom_tab;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomTabManagerTest {

    @Test
    public void putValueReachesTheFirstObserverOnlyWithATag() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        BottomTabManager manager = BottomTabManager.getInstance();
        manager.observer(first::add);
        manager.observer(second::add);
        manager.putValue("home");
        // An empty value is not passed on, so first holds only "home".
        manager.putValue("");
        manager.removeObserver();
        manager.putValue("mine");

        assertEquals("[home]", first.toString());
        assertEquals(0, second.size());
    }
}
