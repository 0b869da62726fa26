// Stands in for the camera QR scanner: the code is typed in; "确定" returns it (result 161, "qr_scan_result").
package com.app.library.scanner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText code = new EditText(this);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            // An empty field still returns 161 with an empty string; a camera scan returns only
            // decoded text.
            setResult(161, new Intent().putExtra("qr_scan_result", code.getText().toString()));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(code);
        layout.addView(ok);
        setContentView(layout);
    }
}
