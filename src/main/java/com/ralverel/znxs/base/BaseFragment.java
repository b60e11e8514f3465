/*
 * Base for pages whose view binding class is found by reflection from the subclass's type argument
 * and built through that class's static inflate. The result goes to onInitView before its root is
 * returned, and lazyLoad runs on the first resume only.
 */
package com.ralverel.znxs.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;
    protected Context context;
    private boolean loaded;

    public abstract void lazyLoad();

    public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity activity);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        try {
            // Works only when the subclass directly extends BaseFragment with a concrete binding
            // class; invoke gets null because inflate is static.
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            binding = (VB) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        onInitView(savedInstanceState, binding, getActivity());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag lives on this instance, so a fragment recreated by the system loads again.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }
}
