/*
 * Fragment that inflates the single layout whose resource id is given to newInstance; used as one
 * intro slide.
 */
package com.soltavo.secondaccount.multipleaccount.doubleaccount.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class IntroSlideFragment extends Fragment {

    private int layoutResId;

    /**
     * The id travels in the arguments Bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static IntroSlideFragment newInstance(int layoutResId) {
        IntroSlideFragment introSlideFragment = new IntroSlideFragment();

        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutResId);
        introSlideFragment.setArguments(args);

        return introSlideFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without that argument, layoutResId stays 0.
        if (getArguments() != null && getArguments().containsKey("layoutResId"))
            layoutResId = getArguments().getInt("layoutResId");

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(layoutResId, container, false);
    }
}
