// Stands in for the image picker library's grid: lists the images in Pictures, DCIM and Download under the
// external storage root, returns the tapped one (result 1004).
package com.app.image.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.image.picker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> paths = new ArrayList<>();
        // This stub finds images only by walking these three folders for .jpg, .jpeg and .png
        // names, while the library's grid reads them from the media store.
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOWNLOADS}) {
            scan(new File(Environment.getExternalStorageDirectory(), dir), paths);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(new ImageItem(paths.get(position)));
            setResult(1004, new Intent().putExtra("extra_result_items", items));
            finish();
        });
        setContentView(list);
    }

    private static void scan(File dir, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f, out);
            } else if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
                out.add(f.getPath());
            }
        }
    }
}
