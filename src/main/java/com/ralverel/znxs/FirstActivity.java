/*
 * Loads the bundled config.json into a process-wide map, then puts two pages into one container,
 * wall first, and swaps them with two tabs using hide and show so each keeps its views while the
 * other is on screen.
 */
package com.ralverel.znxs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ralverel.znxs.fragment.FourFragment;
import com.ralverel.znxs.fragment.HcWallFragment;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Scanner;

public class FirstActivity extends AppCompatActivity {
    /**
     * Read statically by DownActivity and the tests; each load overwrites matching keys and
     * removes none.
     */
    public static HashMap<String, Object> config = new HashMap<>();
    private final Fragment wall = new HcWallFragment("fengjing");
    private final Fragment four = new FourFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // null: the pages are added anew below, not restored
        super.onCreate(null);
        try {
            // The \A delimiter makes next() return the whole asset as one string.
            JSONObject json = new JSONObject(new Scanner(getAssets().open("config.json"), "UTF-8").useDelimiter("\\A").next());
            json.keys().forEachRemaining(key -> config.put(key, json.opt(key)));
        } catch (Exception e) {
            // A missing or malformed file is only logged, and the pages are still shown with
            // whatever the map already held.
            e.printStackTrace();
        }
        setContentView(R.layout.activity_first);
        getSupportFragmentManager().beginTransaction().add(R.id.box, wall).add(R.id.box, four).hide(four).commit();
        findViewById(R.id.tabWall).setOnClickListener(v -> getSupportFragmentManager().beginTransaction().hide(four).show(wall).commit());
        findViewById(R.id.tabFour).setOnClickListener(v -> getSupportFragmentManager().beginTransaction().hide(wall).show(four).commit());
    }
}
