/*
 * Asks ApiClient for a named piece of server data and passes along the type the callback's class
 * fills in for ResponseCallback, so the reply can be parsed into that type.
 */
package wifi.app.core.api;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.data.response.ResponseCallback;
import app.network.ApiClient;

/**
 * Fetches named data from the app's server (see ApiClient); the data type is the one the callback
 * declares.
 */
public class ApiManager {
    private static final ApiManager INSTANCE = new ApiManager();

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public <T> void fetchData(Context context, String name, ResponseCallback<T> callback) {
        ApiClient.getInstance().request(name, dataType(callback), callback);
    }

    /**
     * Looks only at interfaces that the callback's own class implements directly. A lambda, or a
     * subclass of an implementing class, finds nothing and falls back to Object.
     */
    private static Type dataType(ResponseCallback<?> callback) {
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == ResponseCallback.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
