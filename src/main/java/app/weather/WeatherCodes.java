/*
 * Maps a server weather code to a text resource by indexing TEXTS with the code, and builds the
 * icon URL for a code from the API base URL.
 */
package app.weather;

import com.goodhelper.wifi.R;

import app.network.ApiClient;

/**
 * Weather codes of the server's weather data: their text and icon.
 */
public class WeatherCodes {
    private static final int[] TEXTS = {R.string.core_weather_sunny, R.string.core_weather_cloudy,
            R.string.core_weather_overcast, R.string.core_weather_rain, R.string.core_weather_snow,
            R.string.core_weather_fog};

    public static int getWeatherText(int code) {
        // Only codes 0 to 5 have a text; for example 6 or -1 give the unknown text.
        return code >= 0 && code < TEXTS.length ? TEXTS[code] : R.string.core_weather_unknown;
    }

    public static String getIconUrl(int code) {
        return ApiClient.getBaseUrl() + "weather/icon/" + code + ".png";
    }
}
