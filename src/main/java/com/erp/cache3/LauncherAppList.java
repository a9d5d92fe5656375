/*
 * Builds a short list of package names from a stored config and the device's launcher apps, and
 * keeps the results in static lists shared by every caller. getInstance runs loadLauncherApps only
 * while launcherActivities is still null. The load first takes installed packages named in the
 * config, then up to four launcher packages, and skips any package already in the config's entries
 * or picked earlier. isNotInEntries and isNotInList do those duplicate checks, and
 * containsFileNamed looks for a file in a directory from AppHelper.
 */
package com.erp.cache3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.erp.cache.AdStore;
import com.erp.core.model.AppEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LauncherAppList {
    public static List launcherActivities;
    public static List appList = new ArrayList();
    public static List candidatePackages = new ArrayList();
    private static LauncherAppList instance = new LauncherAppList();
    private static int launcherPickCount = 0;

    public LauncherAppList() {
    }

    public static LauncherAppList getInstance(Context context) {
        if (instance == null) {
            instance = new LauncherAppList();
        }

        if (launcherActivities == null) {
            loadLauncherApps(context);
        }

        return instance;
    }

    public static String fileNameFromPath(String path) {
        return path != null ? path.substring(path.lastIndexOf("/") + 1, path.length()) : null;
    }

    /**
     * Returns true when no entry has this package name, and also for an empty list.
     */
    public static boolean isNotInEntries(List entries, String packageName) {
        boolean absent = false;
        for (int i = 0; i < entries.size(); i++) {
            if (((AppEntry) entries.get(i)).packageName.equals(packageName)) {
                return absent;
            }
        }
        absent = true;
        return absent;
    }

    public static List loadLauncherApps(Context context) {
        int i = 0;
        // Resets the pick counter and the candidate list so that each call rebuilds them instead
        // of adding to an earlier result.
        launcherPickCount = 0;
        candidatePackages = new ArrayList();
        launcherActivities = new ArrayList();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        String config = AppHelper.getConfig(context);
        List entries = new ArrayList();
        if (config != null && !config.equals("")) {
            entries = AppHelper.parseEntries(config);
        }

        launcherActivities = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);

        if (launcherActivities != null) {
            if (config != null) {
                String[] packageNames = AppHelper.parsePackageNames(config);
                if (packageNames != null) {
                    for (String name : packageNames) {
                        // The size check runs before the add, so a name is still taken while
                        // entries plus candidates number at most 20.
                        if (AdStore.isPackageInstalled(name, context) && isNotInEntries(entries, name) && isNotInList(candidatePackages, name) && entries.size() + candidatePackages.size() <= 20) {
                            candidatePackages.add(name);
                        }
                    }
                }
            }

            for (; i < launcherActivities.size(); i++) {
                String packageName;
                if (launcherActivities.size() - i - 1 >= 0) {
                    // Walks the launcher activities from last to first. Only the first four new
                    // packages that pass the checks are added, and only while entries plus
                    // candidates number fewer than 20.
                    packageName = ((ResolveInfo) launcherActivities.get(launcherActivities.size() - i - 1)).activityInfo.packageName;
                } else {
                    packageName = null;
                }

                if (!candidatePackages.contains(packageName) && packageName != null && isNotInEntries(entries, packageName) && isNotInList(candidatePackages, packageName)
                        && entries.size() + candidatePackages.size() < 20 && launcherPickCount < 4) {
                    candidatePackages.add(packageName);
                    launcherPickCount++;
                }
            }
        }

        return launcherActivities;
    }

    public static boolean isNotInList(List list, String value) {
        boolean absent = false;
        for (int i = 0; i < list.size(); i++) {
            if (((String) list.get(i)).equals(value)) {
                return absent;
            }
        }
        absent = true;
        return absent;
    }

    public boolean containsFileNamed(String name, int directoryId) {
        boolean found = false;
        // A directory that does not exist or cannot be listed gives null here, and the method then
        // returns false.
        File[] files = AppHelper.getDirectory(directoryId).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                try {
                    if (name.equals(files[i].getName().toString())) {
                        return true;
                    }
                } catch (Exception e) {
                }
            }
        }

        return found;
    }
}
