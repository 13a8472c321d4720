/*
 * Lays a transparent, full-size layout over the Google Maps fragment's view and calls the
 * fragment's TouchListener when a finger goes down or lifts, then passes each touch on so the map
 * still pans and zooms. setListener must be called before the map is first touched.
 */
package com.ralnolia.apps.droid.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class MySupportMapFragment extends SupportMapFragment {

    public TouchListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);

        // Added as the last child, the overlay sits above the map and gets each touch first; the
        // cast below needs the map's root view to be a ViewGroup.
        TouchInterceptLayout frameLayout = new TouchInterceptLayout(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(
                android.R.color.transparent));
        ((ViewGroup) view).addView(frameLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static TouchListener getListener(MySupportMapFragment fragment) {
        return fragment.listener;
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public interface TouchListener {
        void onMapTouch();
    }

    public class TouchInterceptLayout extends FrameLayout {

        public TouchInterceptLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {

            // The action is compared unmasked, so only the first finger down and the last finger
            // up match; extra pointers, moves and cancels are not reported.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    getListener(MySupportMapFragment.this).onMapTouch();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Finger lifted..
                    getListener(MySupportMapFragment.this).onMapTouch();
                    break;
                }
            }

            // The empty overlay does not consume the event, so the parent goes on to dispatch it
            // to the map view below.
            return super.dispatchTouchEvent(ev);
        }
    }
}
