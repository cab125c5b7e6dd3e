/*
 * Loads the region list off the main thread with Gson. Back on the main thread, it leads the user
 * through up to three single-choice dialogs, each step opening the next from its click handler. A
 * province with no cities, or a city with no areas, ends the walk early with the missing parts
 * left empty. The execute arguments only preselect items. Cancelling any dialog stops the walk
 * without touching the TextView or broadcasting.
 */
package com.ixvafen.wowoshop.wheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.wowoshop.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择：读 res/raw/region.json，依次选省、市、区县（从传入的名字开始），
 * 把 "省 市 区县"（空格分隔）写进 TextView，再发本地广播 android.intent.action.ADDRESS
 */
public class AddressInitTask extends AsyncTask<String, Void, List<AddressInitTask.Province>> {
    /**
     * The broadcast intent carries no extras; the chosen address exists only in the TextView.
     */
    public static final String ACTION_ADDRESS = "android.intent.action.ADDRESS";

    private Activity activity;
    private TextView textView;
    /**
     * These stay empty unless execute supplies names, and then choose preselects the first item
     * unless a name matches.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";

    public AddressInitTask(Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        // Argument order is province, city, county; missing or null entries keep the empty
        // default.
        if (params != null) {
            if (params.length > 0 && params[0] != null) selectedProvince = params[0];
            if (params.length > 1 && params[1] != null) selectedCity = params[1];
            if (params.length > 2 && params[2] != null) selectedCounty = params[2];
        }
        // regions is static, so other code can read the same data directly.
        return regions(activity);
    }

    /**
     * The provinces of res/raw/region.json, or null if it can't be read.
     */
    public static List<Province> regions(Context context) {
        // Closing the reader also closes the raw resource stream.
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.region),
                StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(final List<Province> provinces) {
        // Stops quietly when there is no data or the activity is finishing, because a dialog
        // cannot be shown for a finishing activity.
        if (provinces == null || provinces.isEmpty() || activity.isFinishing()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (Province p : provinces) {
            names.add(p.name);
        }
        choose("选择省份", names, selectedProvince, new OnChoose() {
            @Override
            public void onChoose(int which) {
                // names was built in the same order as provinces, so the clicked index selects the
                // matching Province; the same holds for cities below.
                chooseCity(provinces.get(which));
            }
        });
    }

    private void chooseCity(final Province province) {
        if (province.city == null || province.city.isEmpty()) {
            // A province with no cities finishes at once, so the text is just the province name
            // after trimming.
            done(province.name, "", "");
            return;
        }
        List<String> names = new ArrayList<>();
        for (City c : province.city) {
            names.add(c.name);
        }
        choose("选择城市", names, selectedCity, new OnChoose() {
            @Override
            public void onChoose(int which) {
                chooseCounty(province, province.city.get(which));
            }
        });
    }

    private void chooseCounty(final Province province, final City city) {
        if (city.area == null || city.area.isEmpty()) {
            done(province.name, city.name, "");
            return;
        }
        // Areas are plain strings, so they serve as the dialog items directly.
        choose("选择区县", city.area, selectedCounty, new OnChoose() {
            @Override
            public void onChoose(int which) {
                done(province.name, city.name, city.area.get(which));
            }
        });
    }

    private void done(String province, String city, String county) {
        // trim drops the trailing spaces left by empty parts; for example, "A B " becomes "A B".
        textView.setText((province + " " + city + " " + county).trim());
        // The broadcast is sent after the text is set, so receivers read the new value.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(ACTION_ADDRESS));
    }

    /**
     * 一步选择：列表对话框，预选 current，点一项即进入下一步
     */
    private void choose(String title, List<String> items, String current, final OnChoose onChoose) {
        // indexOf returns -1 when current is not in the list, and Math.max turns that into 0, so
        // the first item is checked; for example, current "" gives -1 and then 0.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(items.toArray(new String[items.size()]), Math.max(items.indexOf(current), 0),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismissing before the next step keeps only one dialog open at a
                                // time.
                                dialog.dismiss();
                                onChoose.onChoose(which);
                            }
                        })
                .setNegativeButton("取消", null)
                .show();
    }

    private interface OnChoose {
        void onChoose(int which);
    }

    /** region.json: [{"name":省,"city":[{"name":市,"area":[区县,...]}]}] */
    public static class Province {
        /**
         * Gson fills these fields by name; a missing "city" or "area" stays null, and the empty
         * checks above handle that.
         */
        public String name;
        public List<City> city;
    }

    public static class City {
        public String name;
        public List<String> area;
    }
}
