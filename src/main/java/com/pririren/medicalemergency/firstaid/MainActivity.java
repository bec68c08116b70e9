/*
 * Launcher screen whose two buttons share one click handler; each click starts trch with an
 * "Activity" extra chosen from the clicked button's id.
 */
package com.pririren.medicalemergency.firstaid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher screen. trch needs its "Activity" extra: 1 shows the first-aid topics, 0 the
 * emergency categories.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.first_aid).setOnClickListener(this);
        findViewById(R.id.emergencies).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, trch.class);
        // Any view other than first_aid gives 0, so the emergencies button, the only other
        // registered view, opens the categories.
        intent.putExtra("Activity", v.getId() == R.id.first_aid ? 1 : 0);
        startActivity(intent);
    }
}
