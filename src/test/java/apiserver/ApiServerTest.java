package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.app.core.bean.WeatherBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.config.CloudDisableConfig;
import app.config.CommonConfig;
import app.data.response.ResponseCallback;
import app.network.ApiClient;
import wifi.app.core.api.ApiManager;

/** The app's server client against the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiServerTest {
    private ApiServer server;
    private final Object[] got = new Object[3];

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void configsAndWeatherComeFromTheServer() throws Exception {
        ApiClient.getInstance().getCommonConfig(RuntimeEnvironment.getApplication(), (code, msg, body) -> got[0] = body);
        ApiClient.getInstance().fetchConfig(RuntimeEnvironment.getApplication(), (code, msg, body) -> got[1] = body);
        ApiManager.getInstance().fetchData(RuntimeEnvironment.getApplication(), "Weather",
                new ResponseCallback<WeatherBean>() {
                    @Override
                    public void onCallback(int code, String msg, WeatherBean body) {
                        got[2] = body;
                    }
                });
        for (int i = 0; i < 200 && (got[0] == null || got[1] == null || got[2] == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(120, ((CommonConfig) got[0]).getCloudSplashAdInterval());
        assertFalse(((CloudDisableConfig) got[1]).getDisableAll());
        assertEquals("良", ((WeatherBean) got[2]).getAirQuality().getDesc());
    }
}
