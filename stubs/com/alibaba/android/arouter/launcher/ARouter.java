// Stand-in for ARouter (its served runtime finds routes only through its Gradle plug-in). init reads the
// manifest: each activity's @Route path, and the interceptor classes named (comma-separated) by the
// application meta-data "arouter.interceptors". navigation runs the interceptors, then starts the activity.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();
    private static final Map<String, Class<?>> routes = new ConcurrentHashMap<>();
    private static volatile List<IInterceptor> interceptors = new ArrayList<>();
    private static volatile Context context;

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static synchronized void init(Application application) {
        // The library initialises once per process. Here a different Application runs the scan
        // again, and routes found earlier stay in the table.
        if (context == application) {
            return;
        }
        ClassLoader loader = application.getClassLoader();
        PackageManager pm = application.getPackageManager();
        try {
            ActivityInfo[] activities = pm.getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo activity : activities == null ? new ActivityInfo[0] : activities) {
                Class<?> cls = Class.forName(activity.name, false, loader);
                Route route = cls.getAnnotation(Route.class);
                if (route != null) {
                    routes.put(route.path(), cls);
                }
            }
            Bundle metaData = pm.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String names = metaData == null ? null : metaData.getString("arouter.interceptors");
            List<IInterceptor> found = new ArrayList<>();
            for (String name : names == null ? new String[0] : names.split(",")) {
                IInterceptor interceptor = (IInterceptor) Class.forName(name.trim(), true, loader).newInstance();
                interceptor.init(application);
                found.add(interceptor);
            }
            found.sort(Comparator.comparingInt(i -> i.getClass().getAnnotation(Interceptor.class).priority()));
            interceptors = found;
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter init failed", e);
        }
        context = application;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Object navigation(Postcard postcard) {
        Class<?> target = routes.get(postcard.getPath());
        if (target == null) {
            Log.w(TAG, "No route matches " + postcard.getPath());
            return null;
        }
        proceed(postcard, target, postcard.isGreenChannel() ? interceptors.size() : 0);
        return null;
    }

    private void proceed(Postcard postcard, Class<?> target, int index) {
        if (index >= interceptors.size()) {
            Intent intent = new Intent(context, target).putExtras(postcard.getExtras())
                    .addFlags(postcard.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // Interceptors run synchronously on the caller's thread here; the library runs them on its
        // own thread pool with a timeout.
        interceptors.get(index).process(postcard, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard card) {
                proceed(card, target, index + 1);
            }
        });
    }
}
