/*
 * Handles the weather API result for BaseServiceReceiver's evening check. Every response is
 * reported with its code and reason. A non-null bean is turned into JSON with Gson, cached under
 * the evening timestamp and shown through the receiver. A null bean falls back to a general ad.
 */
package app.cleaner.module.clean.details;

import android.content.Context;

import com.google.gson.Gson;

import app.data.response.ResponseCallback;
import app.wifi.core.util.AdHelper;
import com.app.core.bean.WeatherBean;
import wifi.app.core.stats.StatsUtil;
import wifi.app.core.util.PrefsUtil;

import java.util.HashMap;

/**
 * 天气数据回调
 */
public class WeatherCallback implements ResponseCallback<WeatherBean> {
    /**
     * This holds the 18:00 value from getEveningMillis, not the moment the request was sent. It
     * serves both as the cache timestamp and as the page's show time.
     */
    public final long requestTime;//保存网络请求的时间戳
    public final BaseServiceReceiver receiver;
    public final Context context;

    public WeatherCallback(final BaseServiceReceiver receiver, Context ctx, long requestTime) {
        super();
        this.receiver = receiver;
        this.context = ctx;
        this.requestTime = requestTime;
    }

    @Override
    public void onCallback(int code, String reason, final WeatherBean weatherInfo) {
        HashMap<String, String> map = new HashMap<>();
        // The numeric code is stored as a string, because the stats parameters are a
        // string-to-string map.
        map.put("state", String.valueOf(code));
        map.put("reason", reason);
        StatsUtil.reportWithParams(context, 300206, map);
        if (weatherInfo != null) {
            StatsUtil.report(context, 300207);
            String weatherJson = new Gson().toJson(weatherInfo);
            // The data is cached before the page opens, so a later unlock that evening finds it
            // and skips the network request.
            PrefsUtil.saveWeatherData(context, requestTime, weatherJson);
            BaseServiceReceiver.forwardWeatherPage(receiver, weatherJson, requestTime);
        } else {
            AdHelper.getInstance().showAd(context);
        }
    }
}
