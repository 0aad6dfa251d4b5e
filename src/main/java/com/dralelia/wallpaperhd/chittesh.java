package com.dralelia.wallpaperhd;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * The pre-ad screen: shows the "celeron" text and, once the "casino" wait (ms) is over, finishes
 * with RESULT_OK. Leaving it earlier leaves the result cancelled.
 */
public class chittesh extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("celeron"));
        setContentView(text);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        }, getIntent().getLongExtra("casino", 0));
    }
}
