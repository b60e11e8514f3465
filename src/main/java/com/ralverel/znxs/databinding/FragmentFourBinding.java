/*
 * Hand-written view binding for the fragment_four layout, whose root is a ScrollView. inflate
 * builds the tree without a parent, and the constructor caches every named text view and linear
 * layout as a public field for the page to fill and wire up.
 */
package com.ralverel.znxs.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ralverel.znxs.R;

public final class FragmentFourBinding implements ViewBinding {
    private final ScrollView rootView;
    /**
     * Each field is looked up once by id, and an id absent from the layout would leave that field
     * null.
     */
    public final TextView title, subtitle, name, content, size, fourText, fiveText, iconCard, one, two, three, six;
    /**
     * The test clicks four and five and reads cardOne's rounded background.
     */
    public final LinearLayout cardOne, cardTwo, four, five;

    private FragmentFourBinding(ScrollView rootView) {
        this.rootView = rootView;
        title = rootView.findViewById(R.id.title);
        subtitle = rootView.findViewById(R.id.subtitle);
        name = rootView.findViewById(R.id.name);
        content = rootView.findViewById(R.id.content);
        size = rootView.findViewById(R.id.size);
        fourText = rootView.findViewById(R.id.fourText);
        fiveText = rootView.findViewById(R.id.fiveText);
        iconCard = rootView.findViewById(R.id.iconCard);
        one = rootView.findViewById(R.id.one);
        two = rootView.findViewById(R.id.two);
        three = rootView.findViewById(R.id.three);
        six = rootView.findViewById(R.id.six);
        cardOne = rootView.findViewById(R.id.cardOne);
        cardTwo = rootView.findViewById(R.id.cardTwo);
        four = rootView.findViewById(R.id.four);
        five = rootView.findViewById(R.id.five);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentFourBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout root to be a ScrollView, which getRoot then returns as that
        // type.
        return new FragmentFourBinding((ScrollView) inflater.inflate(R.layout.fragment_four, null, false));
    }
}
