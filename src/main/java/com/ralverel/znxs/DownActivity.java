/*
 * Shows one full-screen button carrying the configured download address and opens that address
 * through a view intent when tapped.
 */
package com.ralverel.znxs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class DownActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the map FirstActivity fills, so a missing key yields the text "null".
        String url = String.valueOf(FirstActivity.config.get("下载地址"));
        Button button = new Button(this);
        button.setText("下载\n" + url);
        button.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                // Exceptions, such as no app handling the address, are only logged.
                e.printStackTrace();
            }
        });
        setContentView(button);
    }
}
