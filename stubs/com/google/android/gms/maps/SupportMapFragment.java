package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Play services' map fragment (the map is a renderer that needs Play services, which
 * can't run here): a plain view that draws nothing, and a real GoogleMap handed to the ready
 * callbacks once the view exists, whose delegate (StandInMap) keeps the camera, the markers, the
 * settings and the listeners.
 */
public class SupportMapFragment extends Fragment {
    public final StandInMap map = new StandInMap();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns an empty FrameLayout that draws nothing, unlike Play services'
        // SupportMapFragment, whose view renders the map.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        map.ready();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        map.getMapAsync(callback);
    }
}
