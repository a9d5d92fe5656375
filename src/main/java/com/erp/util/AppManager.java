/*
 * Keeps a list of activities behind a singleton created on the first getInstance() call, so all of
 * them can be finished at once. addActivity ignores null; finishAll calls finish() on each entry
 * and then empties the list.
 */
package com.erp.util;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AppManager extends Application {

  private static AppManager instance = null;
  private List activities = new ArrayList();

  private AppManager() {
  }

  public static AppManager getInstance() {
    if (instance == null)
      instance = new AppManager();
    return instance;
  }

  public final void addActivity(Activity activity) {
    if (activity != null) {
      activities.add(activity);
    }
  }

  public final boolean hasActivities() {
    return (activities != null) && (activities.size() > 0);
  }

  public final void finishAll() {
    if (activities != null) {
      Iterator it = activities.iterator();
      while (it.hasNext()) {
        Activity activity = (Activity) it.next();
        if (activity != null)
          activity.finish();
      }
      // Removing the list from itself clears every entry, so hasActivities() is false afterwards.
      activities.removeAll(activities);
    }
  }
}
