/*
 * Static helpers for rounding a view's corners, showing config values as text, converting dp to
 * pixels and cutting text between two markers.
 */
package utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import parser.HtmlParseException;

public class UiUtils {
    public static void setRoundCorners(Context context, View view, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable drawable = new GradientDrawable();
        // Requires the current background to be a ColorDrawable, whose color is kept on the
        // replacement.
        drawable.setColor(((ColorDrawable) view.getBackground()).getColor());
        // GradientDrawable expects an x and a y radius for each corner, clockwise from top-left.
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        for (int i = 0; i < radii.length; i++) {
            radii[i] = dp2px(context, radii[i]);
        }
        drawable.setCornerRadii(radii);
        view.setBackground(drawable);
    }

    public static void setConfigText(Map<String, Object> config, String key, TextView textView) {
        textView.setText(String.valueOf(config.get(key)));
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 rounds positive results to the nearest pixel: 6.2 dp at density 3 is 18.6,
        // stored as 19.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The text after the first start up to the next end, or to its end when end is empty. */
    public static String getSubString(String text, String start, String end) throws HtmlParseException {
        int from = text.indexOf(start) + start.length();
        int to = end.isEmpty() ? text.length() : text.indexOf(end, from);
        // An absent start leaves from at start.length() - 1, and an absent end leaves to at -1, as
        // for "a<b" with "<" and ">", where from is 2.
        if (from < start.length() || to < 0) {
            throw new HtmlParseException();
        }
        return text.substring(from, to);
    }
}
