/*
 * Fetches named config objects from the server through Retrofit and hands them, parsed with Gson,
 * to ResponseCallback on the main thread. The typed getters only name the endpoint and the class.
 * request builds or rebuilds the service, enqueues the call, unwraps the envelope and sends every
 * outcome through deliver.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import app.config.CloudDisableConfig;
import app.config.CommonConfig;
import app.data.response.ApiResponse;
import app.data.response.ResponseCallback;
import app.net.gson.GsonConverterFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The app's server client. Every request is GET {base}api/{name}; the answer is the ApiResponse
 * envelope whose "data" is the JSON of the requested object. The base URL is a setting (system
 * property "wifi.api.base"), by default this machine.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "wifi.api.base";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";
    public static final int CODE_OK = 200;

    interface Service {
        @GET("api/{name}")
        Call<ApiResponse> fetch(@Path("name") String name);
    }

    private static ApiClient instance;
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The base URL the current service was built with; each request compares it with the property
     * to notice a change.
     */
    private String baseUrl;
    private Service service;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Read fresh on every call. Retrofit requires the value to end with a slash, and
     * getFeedbackUrl appends to it directly.
     */
    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public void getCommonConfig(Context context, ResponseCallback<CommonConfig> callback) {
        request("CommonConfig", CommonConfig.class, callback);
    }

    public void fetchConfig(Context context, ResponseCallback<CloudDisableConfig> callback) {
        request("CloudDisableConfig", CloudDisableConfig.class, callback);
    }

    public String getFeedbackUrl() {
        return getBaseUrl() + "feedback.html";
    }

    /** Requests the named data and hands it, read as the given type, to the callback. */
    public synchronized <T> void request(String name, Type type, ResponseCallback<T> callback) {
        // The service is rebuilt when none exists yet or the property changed since it was built,
        // so a new base URL applies from the next request. synchronized stops two threads from
        // building at once.
        if (service == null || !getBaseUrl().equals(baseUrl)) {
            baseUrl = getBaseUrl();
            service = new Retrofit.Builder().baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson)).build().create(Service.class);
        }
        service.fetch(name).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                ApiResponse body = response.body();
                // A missing body, as on an HTTP error status, reports the HTTP code and message
                // with null data.
                if (body == null) {
                    deliver(callback, response.code(), response.message(), null);
                    return;
                }
                T data = null;
                try {
                    // Data is parsed only for envelope code 200 with non-null data. For example,
                    // code 500 delivers 500, its message and null data, while data that does not
                    // fit the type delivers -1 with the exception's message.
                    if (body.getCode() == CODE_OK && body.getData() != null) {
                        data = gson.fromJson(body.getData(), type);
                    }
                } catch (RuntimeException e) {
                    deliver(callback, -1, e.getMessage(), null);
                    return;
                }
                deliver(callback, body.getCode(), body.getMsg(), data);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                deliver(callback, -1, t.getMessage(), null);
            }
        });
    }

    private <T> void deliver(ResponseCallback<T> callback, int code, String msg, T data) {
        // Posting keeps every callback on the main thread, whatever thread Retrofit answered on.
        mainHandler.post(() -> callback.onCallback(code, msg, data));
    }
}
