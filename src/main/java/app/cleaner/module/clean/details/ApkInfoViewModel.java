package app.cleaner.module.clean.details;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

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
     * 通过包名删除安装包
     */
    public void deleteApkByPackage(String packageName) {
        PackageManager packageManager = this.getApplication().getPackageManager();
        try {
            ApplicationInfo applicationInfo =
                    packageManager.getApplicationInfo(packageName, 0);
            String applicationDir = applicationInfo.sourceDir;
            LogUtil.log("ApkHintDialog", applicationDir+"");
            deleteFile(applicationDir);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void deleteFile(String applicationDir) {
        File file = new File(applicationDir);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 获取app的名字
     */
    public String getAppLabel(String packageName) {
        PackageManager packageManager = this.getApplication().getPackageManager();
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
