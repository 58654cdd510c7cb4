/*
 * Gson target for the weather JSON; the SerializedName keys bind the snake_case JSON names to
 * these fields.
 */
package com.app.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Today's weather from the server (the "Weather" data).
 */
public class WeatherBean {
    @SerializedName("city_name")
    public String cityName;
    @SerializedName("min_temperature")
    public double minTemperature;
    @SerializedName("max_temperature")
    public double maxTemperature;
    /**
     * An absent weather_code reads as 0, which WeatherCodes.getWeatherText turns into the first
     * text rather than the unknown one.
     */
    @SerializedName("weather_code")
    public int weatherCode;
    /**
     * airQuality is null when the JSON lacks that object, so check it before calling getDesc().
     */
    @SerializedName("air_quality")
    public AirQuality airQuality;

    public static class AirQuality {
        @SerializedName("desc")
        public String desc;

        public String getDesc() {
            return desc;
        }
    }

    public String getCityName() {
        return cityName;
    }

    public double getMinTemperature() {
        return minTemperature;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    public int getWeatherCode() {
        return weatherCode;
    }

    public AirQuality getAirQuality() {
        return airQuality;
    }
}
