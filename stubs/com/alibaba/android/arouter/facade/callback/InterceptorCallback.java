// Stand-in for ARouter: how an interceptor lets a navigation go on.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

public interface InterceptorCallback {
    /**
     * Unlike the library's callback, there is no onInterrupt; an interceptor here stops a
     * navigation only by never calling onContinue.
     */
    void onContinue(Postcard postcard);
}
