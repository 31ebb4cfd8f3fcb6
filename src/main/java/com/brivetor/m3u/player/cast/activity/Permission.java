/*
 * Reads a playlist URL from a text field and starts Channels with it in the "url" extra, which the
 * channel list loads. A second button opens the help screen.
 */
package com.brivetor.m3u.player.cast.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.brivetor.m3u.player.cast.R;

/**
 * Where the user gives the playlist: its URL opens the channel list, and a link opens the privacy
 * policy.
 */
public class Permission extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        final EditText url = findViewById(R.id.url);
        findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Permission.this, Channels.class);
                // Trimmed so that spaces around a pasted URL do not end up in it. An empty field
                // still starts Channels, with "" as the URL.
                intent.putExtra("url", url.getText().toString().trim());
                startActivity(intent);
            }
        });
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy link leads to the help activity and passes nothing to it.
                startActivity(new Intent(Permission.this, help.class));
            }
        });
    }
}
