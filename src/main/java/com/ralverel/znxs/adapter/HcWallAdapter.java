/*
 * Binds wall items, maps holding an img value and width and height strings, into image rows and
 * loads each picture with Glide.
 */
package com.ralverel.znxs.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralverel.znxs.R;
import com.ralverel.znxs.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class HcWallAdapter extends BaseAdapter {
    public HcWallAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list, R.layout.item_wall);
    }

    @Override
    protected void onBind(View view, HashMap<String, Object> map) {
        // Half the screen wide, in the picture's proportions
        int columnWidth = view.getResources().getDisplayMetrics().widthPixels / 2;
        // Multiplying before dividing keeps precision: a 320-pixel screen gives a 160 column, and
        // a 200 by 300 picture gets 160 * 300 / 200 = 240.
        view.getLayoutParams().height = columnWidth * Integer.parseInt((String) map.get("height")) / Integer.parseInt((String) map.get("width"));
        // The item layout's root must be an ImageView for this cast.
        Glide.with(view).load(map.get("img")).into((ImageView) view);
    }
}
