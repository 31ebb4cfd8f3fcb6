/*
 * Shows the app's privacy-policy page in a WebView with built-in zoom controls and JavaScript
 * enabled. A back button finishes the activity.
 */
package com.brivetor.m3u.player.cast.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.brivetor.m3u.player.cast.R;

public class help extends AppCompatActivity  {


    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView=findViewById(R.id.web);

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        // With its own WebViewClient set, links open inside this WebView rather than in an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://privacy.example/app/privacy_policy.html");
    }

}
