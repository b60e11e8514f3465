/*
 * Hand-written view binding for the dialog_text layout: inflates it without a parent and looks up
 * its line, both titles and two buttons once, so callers use fields instead of repeated lookups.
 */
package com.ralverel.znxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralverel.znxs.R;

public final class DialogTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View line;
    public final TextView title, subTitle;
    public final Button button1, button2;

    private DialogTextBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        line = rootView.findViewById(R.id.line);
        title = rootView.findViewById(R.id.title);
        subTitle = rootView.findViewById(R.id.subTitle);
        button1 = rootView.findViewById(R.id.button1);
        button2 = rootView.findViewById(R.id.button2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogTextBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not applied here, and the root must
        // be a ConstraintLayout for the cast.
        return new DialogTextBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_text, null, false));
    }
}
