// Stand-in for ARouter (its served runtime finds routes only through its Gradle plug-in): marks an activity as
// the target of a path. Kept at run time: ARouter.init reads it from the manifest's activities.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The library's Route is retained only in class files and has attributes besides path, such as
 * group and priority.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}
