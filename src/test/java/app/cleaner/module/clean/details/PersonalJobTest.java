package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.goodhelper.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;

/** The personal page ("mine"; HomeActivity never adds its tab, so it is hosted here as the home would host it). */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobTest {
    private ApiServer server;
    private FragmentPersonalBinding page;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        ARouter.init(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalFragment fragment = new PersonalFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        page = fragment.getBinding();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent click(android.view.View entry, Class<?> expected) {
        entry.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void entriesOpenAboutSettingsAndFeedback() throws Exception {
        assertEquals(str(R.string.personal_about), page.aboutItem.getText().toString());
        assertEquals(str(R.string.personal_setting), page.settingItem.getText().toString());
        assertEquals(str(R.string.personal_feedback), page.feedbackItem.getText().toString());

        click(page.aboutItem, AboutActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                click(page.settingItem, SettingActivity.class)).setup().get();
        assertTrue(setting.findViewById(R.id.setting_permission).isShown());

        Intent feedback = click(page.feedbackItem, WebHost.class);
        assertEquals(str(R.string.personal_feedback), feedback.getStringExtra("title"));
        WebHost web = Robolectric.buildActivity(WebHost.class, feedback).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + server.getPort() + "/feedback.html", url);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
