/*
 * Shows one picture as a full-size, zoomable view on black, loaded by Glide from the path or URL
 * passed to newInstance. The path travels in the fragment arguments, so it survives the fragment
 * being recreated.
 */
package cn.telveza.recruit.ui.comm.pictrue;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * One page of PerViewImgActivity: the picture at the given path or URL, zoomable; a tap closes the
 * viewer.
 */
public class PrePhotoFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    /**
     * Stored by newInstance but not read in onCreateView.
     */
    private static final String ARG_PARAM2 = "param2";

    public static PrePhotoFragment newInstance(String imagePath, String param2) {
        PrePhotoFragment fragment = new PrePhotoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, imagePath);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PhotoView photoView = new PhotoView(inflater.getContext());
        photoView.setBackgroundColor(Color.BLACK);
        // A tap finishes the hosting activity, closing the whole viewer rather than just this
        // page.
        photoView.setOnClickListener(v -> requireActivity().finish());
        // Without arguments the path is null.
        String imagePath = getArguments() != null ? getArguments().getString(ARG_PARAM1) : null;
        // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        Glide.with(this).load(imagePath).into(photoView);
        return photoView;
    }
}
