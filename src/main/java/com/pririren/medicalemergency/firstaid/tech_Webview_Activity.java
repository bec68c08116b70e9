/*
 * Shows one bundled HTML page in a WebView, titled by the "Title" extra.
 */
package com.pririren.medicalemergency.firstaid;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows one page. "URL" is a page code such as "HYGIENE-1", the name of its file in the assets.
 */
public class tech_Webview_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_webview);
        // Both extras are read through getExtras(), which is null for an intent without extras, so
        // onCreate then fails.
        setTitle(getIntent().getExtras().getString("Title"));
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/" + getIntent().getExtras().getString("URL") + ".html");
    }
}
