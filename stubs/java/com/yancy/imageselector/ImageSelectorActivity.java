// Stand-in for the image selector's picker screen (com.yancy.imageselector's ImageSelectorActivity).
// It lists the jpg/jpeg/png files of the config's folder (filePath under the external storage
// directory) by name, shows each through the caller's ImageLoader, lets the user tick one
// (singleSelect) or up to the max, and its submit view ("完成") returns RESULT_OK with the extra
// "select_result" (ArrayList of absolute paths). Back cancels. Views are built in code.
// Not done: the camera item (showCamera) and cropping (crop): both are device work.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    private ImageConfig config;
    private final List<String> paths = new ArrayList<String>();
    private final List<CheckBox> boxes = new ArrayList<CheckBox>();
    private TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ImageSelector.config;
        if (config == null) {
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(config.steepToolBarColor);
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        int thumb = (int) (72 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(config.titleBgColor);
        bar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        title.setTextColor(config.titleTextColor);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        submit = new TextView(this);
        submit.setTextSize(16);
        submit.setTextColor(config.titleSubmitTextColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        bar.addView(submit);
        root.addView(bar);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // This stub lists only the jpg, jpeg and png files directly inside config.filePath under
        // external storage, sorted by name. The library's picker instead queries the device's
        // media store for images in every folder.
        File[] files = new File(Environment.getExternalStorageDirectory(), config.filePath).listFiles(new FileFilter() {
            @Override
            public boolean accept(File f) {
                String n = f.getName().toLowerCase();
                return f.isFile() && (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png"));
            }
        });
        if (files == null || files.length == 0) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setPadding(pad, pad, pad, pad);
            list.addView(empty);
        } else {
            Arrays.sort(files);
            for (File f : files) {
                final int index = paths.size();
                String path = f.getAbsolutePath();
                LinearLayout row = new LinearLayout(this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad / 2, pad, pad / 2);
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(image, new LinearLayout.LayoutParams(thumb, thumb));
                TextView name = new TextView(this);
                name.setText(f.getName());
                name.setPadding(pad, 0, pad, 0);
                row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                CheckBox box = new CheckBox(this);
                box.setClickable(false);
                box.setFocusable(false);
                box.setChecked(config.pathList != null && config.pathList.contains(path));
                row.addView(box);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tick(index);
                    }
                });
                list.addView(row);
                paths.add(path);
                boxes.add(box);
                config.loader.displayImage(this, path, image);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private void tick(int index) {
        CheckBox box = boxes.get(index);
        if (box.isChecked()) {
            box.setChecked(false);
        } else if (!config.multiSelect) {
            for (CheckBox b : boxes) {
                b.setChecked(false);
            }
            box.setChecked(true);
        } else if (selected().size() >= config.maxSize) {
            Toast.makeText(this, "最多选择" + config.maxSize + "张", Toast.LENGTH_SHORT).show();
        } else {
            box.setChecked(true);
        }
        showCount();
    }

    private ArrayList<String> selected() {
        ArrayList<String> out = new ArrayList<String>();
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                out.add(paths.get(i));
            }
        }
        return out;
    }

    private void showCount() {
        submit.setText(config.multiSelect ? "完成(" + selected().size() + "/" + config.maxSize + ")" : "完成");
    }

    private void submit() {
        ArrayList<String> result = selected();
        if (result.isEmpty()) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }
}
