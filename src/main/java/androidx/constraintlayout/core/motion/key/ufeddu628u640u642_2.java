package androidx.constraintlayout.core.motion.key;

import android.widget.TextView;

import java.util.Map;

public class ufeddu628u640u642_2 {
    public static void ﺯﺵتﻝ(Map<String, Object> config, String key, TextView textView) {
        textView.setText(String.valueOf(config.get(key)));
    }
}
