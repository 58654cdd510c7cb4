/*
 * Registers with ARouter as an interceptor at priority 1 and lets every route through unchanged:
 * process calls onContinue with the same postcard, and init does nothing.
 */
package app.cleaner.module.clean.details;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IInterceptor;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

@Interceptor(priority = 1)
public class RouteInterceptor implements IInterceptor {

    public String tag = RouteInterceptor.class.getSimpleName();
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
