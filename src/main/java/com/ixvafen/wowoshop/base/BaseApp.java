/*
 * Application class that sets up shared state on start: a static reference to itself, the AppModel
 * from AppModel.init, and the screen width stored in ToolsUtils. Activities register through
 * addActivity and are dropped through finishActivity.
 */
package com.ixvafen.wowoshop.base;

import android.app.Activity;
import android.app.Application;

import com.ixvafen.wowoshop.beans.AppModel;
import com.ixvafen.wowoshop.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseApp extends Application {
    private static BaseApp instance;
    private static AppModel model;
    /**
     * ToolBarActivity.onCreate adds entries here, and finishActivity is the only method shown that
     * removes them.
     */
    private List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getInstance and getModel return null until the Application has been
        // created.
        instance = this;
        model = AppModel.init(this);
        ToolsUtils.M_SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static AppModel getModel() {
        return model;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Drops the activity from the list and finishes it if it is still running.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
