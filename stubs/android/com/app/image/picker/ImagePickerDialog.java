// Stands in for the image picker library's dialog: one button opens ImageGridActivity (request 100); back cancels.
package com.app.image.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

public class ImagePickerDialog extends Dialog {

    public ImagePickerDialog(final Activity activity) {
        super(activity);
        Button album = new Button(activity);
        album.setText("从相册选择");
        album.setOnClickListener(v -> {
            dismiss();
            activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), 100);
        });
        setContentView(album);
    }
}
