package com.dralelia.wallpaperhd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Opened after setting or saving a picture: shows the "shadows" text of the preferences.
 */
public class guiding extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getSharedPreferences("describe", MODE_PRIVATE).getString("shadows", ""));
        setContentView(text);
    }
}
