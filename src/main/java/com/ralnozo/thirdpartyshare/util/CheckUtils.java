/*
 * Reports whether the Weibo client is installed by scanning the device's installed package list
 * for the package com.sina.weibo.
 */
package com.ralnozo.thirdpartyshare.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import java.util.List;
import java.util.Locale;

public class CheckUtils {

    public static boolean isWeiboInstalled(@NonNull Context context) {

        boolean installed = false;

        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();

            if (manager != null) {
                //获取所有已安装程序的包信息
                List<PackageInfo> installedPackages = manager.getInstalledPackages(0);

                for (PackageInfo info : installedPackages) {

                    // Lowercasing with Locale.ENGLISH makes the match ignore case without applying
                    // locale-specific case rules.
                    String packageName = info.packageName.toLowerCase(Locale.ENGLISH);

                    if ("com.sina.weibo".equals(packageName)) {
                        installed = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while querying packages is printed, and the method then reports that
            // Weibo is not installed.
            e.printStackTrace();
        }

        return installed;
    }

}
