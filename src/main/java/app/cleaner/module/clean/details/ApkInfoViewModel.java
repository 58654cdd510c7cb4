/*
 * Finds and deletes leftover .apk installer files on external storage that belong to an installed
 * package, and looks up an installed package's display label. deleteApkByPackage first checks that
 * the package is installed. It then starts a thread that walks external storage depth-first
 * through deleteInstallers. That walk reads the package name inside each .apk and removes the
 * matching files through deleteFile. getAppLabel works on its own and returns an empty label when
 * the package is not installed.
 */
package app.cleaner.module.clean.details;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;

import com.common.base.util.LogUtil;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class ApkInfoViewModel extends BaseViewModel {
    public ApkInfoViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner lifecycleOwner) {

    }

    /**
     * 通过包名删除安装包: the .apk files left in storage whose package is this one (the installed copy
     * itself belongs to the system). The search runs on a worker thread.
     */
    public void deleteApkByPackage(String packageName) {
        PackageManager packageManager = this.getApplication().getPackageManager();
        try {
            // If the package is not installed this throws, and the catch skips the storage scan,
            // so nothing is deleted for a package that is not installed.
            ApplicationInfo applicationInfo =
                    packageManager.getApplicationInfo(packageName, 0);
            // sourceDir is only logged; the files removed are the ones found under external
            // storage, not this path.
            String applicationDir = applicationInfo.sourceDir;
            LogUtil.log("ApkHintDialog", applicationDir+"");
            // Each call starts its own thread with no way to cancel it, so two calls for the same
            // package scan storage at the same time.
            new Thread(() -> deleteInstallers(Environment.getExternalStorageDirectory(), packageName)).start();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void deleteInstallers(File dir, String packageName) {
        File[] files = dir.listFiles();
        // listFiles gives null for a directory it cannot read, so that subtree is skipped and the
        // walk carries on with its siblings.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteInstallers(file, packageName);
            } else if (file.getName().endsWith(".apk")) {
                PackageInfo info = getApplication().getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
                // getPackageArchiveInfo yields null for a file it cannot parse, and such files are
                // left alone.
                if (info != null && packageName.equals(info.packageName)) {
                    deleteFile(file.getPath());
                }
            }
        }
    }

    private void deleteFile(String applicationDir) {
        File file = new File(applicationDir);
        // Only a regular file is deleted; a path that is a directory or no longer exists is left
        // untouched.
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 获取app的名字
     */
    public String getAppLabel(String packageName) {
        PackageManager packageManager = this.getApplication().getPackageManager();
        // Callers get this initial value back unchanged when the label lookup throws.
        String appLabel = "";
        try {
            appLabel = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(packageName,
                            PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appLabel;
    }

}
