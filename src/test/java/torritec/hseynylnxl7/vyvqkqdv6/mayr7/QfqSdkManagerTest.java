/*
 * Starts QfqSdkManager against AppRun's server and checks the reported start result, the SDK info
 * handed to initializers, share code binding, logout and binding of a stored wechat account. The
 * start() helper can first mark the privacy prompt as shown and grant storage permissions. It then
 * calls init, addCallback and initSdk in that order and waits for the first result. The manager is
 * the shared singleton, so all tests act on the same instance.
 */
package torritec.hseynylnxl7.vyvqkqdv6.mayr7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.startup.InitializationProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqUserInfo;
import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqUserData;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.PrivacyConsent;
import torritec.ypsxx8.agado7.SplashActivity;
import vip.qqf.common.QfqBaseInitializer;
import vip.qqf.common.bean.QfqSdkInfo;
import vip.qqf.common.utils.QfqPreferencesUtil;
import torritec.ypsxx8.agado7.AppRun;
import vip.qqf.system.QfqSystemManager;

@RunWith(RobolectricTestRunner.class)
public class QfqSdkManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final QfqSdkManager manager = QfqSdkManager.getInstance();

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    /**
     * Only when privacyShown is set are the prompt recorded and the storage permissions granted;
     * the second test relies on both being absent.
     */
    private List<Boolean> start(boolean privacyShown, QfqSdkConfig config) throws Exception {
        if (privacyShown) {
            PrivacyConsent.setShow(app);
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        List<Boolean> results = new ArrayList<>();
        manager.init(app, config);
        // The callback is added before initSdk, so a result delivered during the start is not
        // missed.
        manager.addCallback(results::add);
        manager.initSdk(app);
        // Returns once any result has arrived; each callback call adds one boolean.
        AppRun.waitFor(() -> !results.isEmpty());
        return results;
    }

    @Test
    public void startLogsInHandsTheSdkInfoToTheModulesAndBindsTheShareCodeOnce() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        QfqSdkInfo[] info = new QfqSdkInfo[1];
        // This QfqBaseInitializer subclass records the QfqSdkInfo passed to onQfqSdkInitSuccess
        // after a successful start.
        new QfqBaseInitializer<Void>() {
            @Override
            public void onQfqSdkInitSuccess(QfqSdkInfo sdkInfo) {
                info[0] = sdkInfo;
            }
        }.create(app);
        QfqSdkConfig config = new QfqSdkConfig();
        config.setNeedShareCode(true);
        // A shown prompt, granted permissions and this config make the start report a single true.
        assertEquals(Collections.singletonList(true), start(true, config));
        assertEquals("10001", info[0].getAppId());
        assertEquals("qfq", info[0].getAppChannel());
        assertNotNull(QfqSystemManager.getInstance().getNetworkLoader());

        QfqUserInfo user = QfqUserData.getInstance().getQfqUserInfo();
        // The user is marked as a new member before binding, and the code is read from the
        // clipboard text.
        user.isNewMember = true;
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code after the "邀请码：" label is taken from the text, giving AB12CD.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "下载充电赚，邀请码：AB12CD"));
        manager.bindShareCode(app);
        AppRun.waitFor(() -> "AB12CD".equals(QfqUserData.getInstance().getQfqUserInfo().shareCode));
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "邀请码：ZZ99ZZ"));
        // A second bind with a different code leaves AB12CD in place, so a share code is bound
        // only once.
        manager.bindShareCode(app);
        assertEquals("AB12CD", QfqUserData.getInstance().getQfqUserInfo().shareCode);
    }

    @Test
    public void withoutThePrivacyPromptTheStartFailsAndLogoutGoesBackToTheSplash() throws Exception {
        // Without the privacy prompt recorded, the start reports a single false and the manager
        // stays uninitialised.
        assertEquals(Collections.singletonList(false), start(false, new QfqSdkConfig()));
        assertFalse(manager.isSdkInitSuccess());

        // Logout with true sets the logout_close_account flag and sends the app back to
        // SplashActivity.
        manager.logout(app, true);
        assertTrue(QfqPreferencesUtil.getBoolean(app, "logout_close_account", false));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWechatUserIsBoundToTheWechatAccount() throws Exception {
        // A stored openid and wechat user detail JSON are picked up when wechat login is on. The
        // start then binds them, sets the bind success flag, and the user info gains wechat == 1
        // and the nickname.
        QfqPreferencesUtil.putString(app, "login_wx_openid", "oWx123");
        QfqPreferencesUtil.putString(app, "login_wx_info_detail",
                "{\"openid\":\"oWx123\",\"nickname\":\"小明\",\"headimgurl\":\"http://img/1.png\",\"sex\":1}");
        QfqSdkConfig config = new QfqSdkConfig();
        config.setWechatLogin(true);
        config.setWechatId("wx0000000000000000");
        assertEquals(Collections.singletonList(true), start(true, config));
        AppRun.waitFor(() -> QfqPreferencesUtil.getBoolean(app, "login_wx_info_detail_bind_success", false));
        AppRun.waitFor(() -> QfqUserData.getInstance().getQfqUserInfo().wechat == 1);
        assertEquals("小明", QfqUserData.getInstance().getQfqUserInfo().nickname);
    }
}
