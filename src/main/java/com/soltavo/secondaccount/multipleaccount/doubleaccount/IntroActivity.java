/*
 * Shows a swipeable introduction made of six layout slides and closes itself when the user skips
 * or finishes it. Each slide is an IntroSlideFragment that holds one layout resource.
 */
package com.soltavo.secondaccount.multipleaccount.doubleaccount;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.soltavo.secondaccount.multipleaccount.doubleaccount.utils.IntroSlideFragment;
import com.github.paolorotolo.appintro.AppIntro;

public class IntroActivity extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides appear in the order they are added, so layout6 is shown second, between layout1
        // and layout2.
        addSlide(IntroSlideFragment.newInstance(R.layout.intro_custom_layout1));
        addSlide(IntroSlideFragment.newInstance(R.layout.intro_custom_layout6));
        addSlide(IntroSlideFragment.newInstance(R.layout.intro_custom_layout2));
        addSlide(IntroSlideFragment.newInstance(R.layout.intro_custom_layout3));
        addSlide(IntroSlideFragment.newInstance(R.layout.intro_custom_layout4));
        addSlide(IntroSlideFragment.newInstance(R.layout.intro_custom_layout5));
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Finishing after the base handling returns the user to whichever screen started the
        // intro.
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finish();
    }
}
