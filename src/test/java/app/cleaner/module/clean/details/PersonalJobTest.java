/*
 * Drives the home screen to its fourth tab under Robolectric and checks that the about, settings
 * and feedback entries open the right activities. The feedback page is served by a local ApiServer
 * on a free port. setUp starts the server, initialises ARouter and stores the privacy agreement.
 * It then opens the tab and drains any intents the home screen started on its own, so the click
 * helper sees only the intent its own click produced. The feedback page is also fetched over real
 * HTTP, and its progress bar is driven through the WebChromeClient the web view registered.
 */
package app.cleaner.module.clean.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;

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
import app.util.PermissionUtils;

/** The personal page: the mine tab of the home. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobTest {
    /**
     * Started fresh for each test and stopped in tearDown; its port feeds the expected feedback
     * URL.
     */
    private ApiServer server;
    /**
     * View binding of the mine-tab fragment, taken from the home activity after the tab switch has
     * been applied.
     */
    private FragmentPersonalBinding page;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so the URL check below reads it back with
        // getPort instead of hard-coding it.
        server = ApiServer.start(0);
        ARouter.init(RuntimeEnvironment.getApplication());
        // Stored before the home activity is built, so the agreement is already present when the
        // activity starts.
        PermissionUtils.put(RuntimeEnvironment.getApplication(), "isAgree", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((HomeBinding) home.getBinding()).tabs.getTab(3).performClick(); // the mine tab
        // Runs pending main-looper work so the tab click's page switch has taken effect before the
        // current item is read.
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((HomeBinding) home.getBinding()).viewPager.getCurrentItem());
        page = home.extraFragment.getBinding();
        // The empty body is deliberate: each call removes one queued started intent, so afterwards
        // the queue is empty and later reads return only intents from the test's own clicks.
        while (shadowOf(home).getNextStartedActivity() != null) { } // what the home itself started
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads from the application shadow, so a click that starts nothing makes next null and fails
     * with a NullPointerException. The intent is returned so callers can check extras or launch
     * it.
     */
    private Intent click(View entry, Class<?> expected) {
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
        click(page.settingItem, SettingActivity.class);

        // Feedback opens the shared WebHost with a title extra; launching WebHost with that same
        // intent makes it load feedback.html from the local server.
        Intent feedback = click(page.feedbackItem, WebHost.class);
        assertEquals(str(R.string.personal_feedback), feedback.getStringExtra("title"));
        WebHost web = Robolectric.buildActivity(WebHost.class, feedback).setup().get();
        String url = shadowOf(web.webView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + server.getPort() + "/feedback.html", url);
        // Fetches the same URL over a real connection to prove the server answers with an HTML
        // page, not just that the web view was pointed there.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }

    @Test
    public void feedbackProgressBarHidesWhenLoadedAndReturnsOnTheNextLoad() {
        // Progress values are handed to the client directly: 40 shows as progress, 100 hides the
        // bar, and a later 10 shows it again with progress 10.
        page.feedbackItem.performClick();
        WebHost web = Robolectric.buildActivity(WebHost.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ProgressBar bar = web.findViewById(R.id.web_progress);
        WebChromeClient client = shadowOf(web.webView).getWebChromeClient();
        client.onProgressChanged(web.webView, 40);
        assertEquals(40, bar.getProgress());
        client.onProgressChanged(web.webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
        client.onProgressChanged(web.webView, 10);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(10, bar.getProgress());
    }

    /**
     * Resolves a string resource through the application, so label checks follow the resource
     * values.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
