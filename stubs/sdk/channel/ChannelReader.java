// Stand-in for an install-channel reader (outside code that can't be had; its real name is unknown): reads the
// install channel from a META-INF/channel_<name> entry of the APK, else the manifest meta-data "CHANNEL", else
// "official".
package sdk.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ChannelReader {
    private static final String PREFIX = "META-INF/channel_";

    public static String getChannel(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info.sourceDir != null) {
            try (ZipFile apk = new ZipFile(info.sourceDir)) {
                Enumeration<? extends ZipEntry> entries = apk.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(PREFIX)) {
                        return name.substring(PREFIX.length());
                    }
                }
            } catch (Exception ignored) {
                // Not a readable APK (e.g. under a test runner): fall through.
            }
        }
        try {
            ApplicationInfo meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (meta.metaData != null && meta.metaData.get("CHANNEL") != null) {
                return String.valueOf(meta.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }
}
