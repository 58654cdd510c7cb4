package app.cleaner.module.clean.details;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IInterceptor;

import e.b.a.a.e.a;
import e.b.a.a.e.b.b;

@b(priority = 1)
public class RouteInterceptor implements IInterceptor {

    public String tag = RouteInterceptor.class.getSimpleName();
    @Override
    public void b(a postcard, e.b.a.a.e.c.a callback) {
        callback.a(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
