/*
 * Hand-written binding for the wall layout: a refresh layout root holding the RecyclerView rv.
 */
package com.ralverel.znxs.databinding;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralverel.znxs.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWallBinding implements ViewBinding {
    public final SmartRefreshLayout srl;
    public final RecyclerView rv;

    private FragmentWallBinding(SmartRefreshLayout srl) {
        this.srl = srl;
        // The root itself is kept as srl, so only the list needs a lookup; the cast in inflate
        // requires the layout root to be a SmartRefreshLayout.
        rv = srl.findViewById(R.id.rv);
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return srl;
    }

    public static FragmentWallBinding inflate(LayoutInflater inflater) {
        return new FragmentWallBinding((SmartRefreshLayout) inflater.inflate(R.layout.fragment_wall, null, false));
    }
}
