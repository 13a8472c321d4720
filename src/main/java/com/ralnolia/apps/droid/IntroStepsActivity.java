/*
 * Builds an intro carousel on IntroActivity from five slides. The slides share a background color,
 * a button color and a layout, and differ only in title, description and image. The skip, back and
 * next buttons are hidden. The page transition is given a 500 duration and a fast-out-slow-in
 * interpolator. The done button is wired to show a toast.
 */
package com.ralnolia.apps.droid;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralnolia.apps.droid.utils.ApplicationData;
import com.arbaeenapp.apps.android.R;

import unnamed.IntroActivity;
import unnamed.SlideFragment;

public class IntroStepsActivity extends IntroActivity {

    @Override
    public
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With all three navigation buttons hidden, the library's done button, which gets a
        // listener below, is the only control this method configures.
        showSkipButton(false);
        showBackButton(false);
        showNextButton(false);
        // The duration unit is whatever IntroActivity defines for setPageTransitionDuration.
        setPageTransitionDuration(500);
        setDoneClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View view) {
                // The toast uses the application context from ApplicationData rather than the
                // activity.
                Toast.makeText(ApplicationData.appContext, "sdasds dada ", Toast.LENGTH_LONG).show();
            }
        });
        // An interpolator resource id from the platform, given to the library as a plain int.
        setPageTransitionInterpolator(android.R.interpolator.fast_out_slow_in);
        // An exception while building or adding a slide is printed and not rethrown, and the
        // slides added before the failure remain.
        try {
            // Slides are added in the order written here. backgroundColor and buttonsColor receive
            // color resource ids, not resolved color values.
            addSlide(new SlideFragment.Builder()
                    .title("نذرهای اربعینی")
                    .description("نذرهای خود به طور مستقیم به دست نیازمندان برسانید")
                    .image(R.drawable.ic_slide_donate)
                    .backgroundColor(R.color.colorIntro)
                    .buttonsColor(R.color.colorIntroDark)
                    .layout(R.layout.layout_slide_help)
                    .build());
            addSlide(new SlideFragment.Builder()
                    .title("نذر حمل و نقل")
                    .description("زائران دیگر را در مسیر اربعین با خود همراه نموده و یا در جابجایی بار همکاری نمایید")
                    .image(R.drawable.ic_slide_passenger)
                    .backgroundColor(R.color.colorIntro)
                    .buttonsColor(R.color.colorIntroDark)
                    .layout(R.layout.layout_slide_help)
                    .build());
            addSlide(new SlideFragment.Builder()
                    .title("کمک به موکب ها")
                    .description("امکان کمک به رفع نیاز موکب ها به طور مستقیم")
                    .image(R.drawable.ic_slide_items)
                    .backgroundColor(R.color.colorIntro)
                    .buttonsColor(R.color.colorIntroDark)
                    .layout(R.layout.layout_slide_help)
                    .build());
            addSlide(new SlideFragment.Builder()
                    .title("موکب یاب")
                    .description("یافتن موکب های نزدیک شما در مسیر پیاده روی اربعین")
                    .image(R.drawable.ic_slide_location)
                    .backgroundColor(R.color.colorIntro)
                    .buttonsColor(R.color.colorIntroDark)
                    .layout(R.layout.layout_slide_help)
                    .build());
            addSlide(new SlideFragment.Builder()
                    .title("بازارچه")
                    .description("خرید وسایل و تجهیزات سفر")
                    .image(R.drawable.ic_slide_store)
                    .backgroundColor(R.color.colorIntro)
                    .buttonsColor(R.color.colorIntroDark)
                    .layout(R.layout.layout_slide_help)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
