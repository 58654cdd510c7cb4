/*
 * Holds the views of the weather popup as public final fields. They are the close button, the ad
 * container and ad layout, the city, temperature and weather texts, the weather icon, the air
 * quality text and a countdown.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of R.layout.activity_weather_dialog: the evening weather popup. */
public abstract class ActivityWeatherDialogBinding extends ViewDataBinding {
    public final View btnClose;
    public final FrameLayout adContainer;
    public final View adLayout;
    public final TextView tvCity;
    public final TextView tvTemperature;
    public final TextView tvWeather;
    public final ImageView ivWeather;
    public final TextView tvAirQuality;
    /**
     * ActivityWeatherDialogBindingImpl binds only tvCountdown and btnClose to the view model. The
     * other text and image fields are not bound there.
     */
    public final TextView tvCountdown;

    protected ActivityWeatherDialogBinding(Object component, View root, int localFieldCount,
            View btnClose, FrameLayout adContainer, View adLayout, TextView tvCity, TextView tvTemperature,
            TextView tvWeather, ImageView ivWeather, TextView tvAirQuality, TextView tvCountdown) {
        super(component, root, localFieldCount);
        this.btnClose = btnClose;
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.tvCity = tvCity;
        this.tvTemperature = tvTemperature;
        this.tvWeather = tvWeather;
        this.ivWeather = ivWeather;
        this.tvAirQuality = tvAirQuality;
        this.tvCountdown = tvCountdown;
    }
}
