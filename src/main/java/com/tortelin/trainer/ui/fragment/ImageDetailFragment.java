package com.tortelin.trainer.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tortelin.trainer.R;
import com.tortelin.trainer.utils.Utils;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows a single image full-screen in a zoomable {@link PhotoView}.
 */
public class ImageDetailFragment extends Fragment{
    /**
     * Shows one image full screen in a zoomable view, keeping its URL in the fragment arguments.
     */
    private String mImageUrl;
    private PhotoView mImageView;
    private Bitmap bmp=null;

    /**
     * Factory method to generate a new instance of the fragment given an image
     * url.
     *
     * @param imageUrl The image url to load
     * @return A new instance of ImageDetailFragment with the url in its arguments
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        // The URL is stored in the arguments, not a field, so it is restored when the framework
        // recreates the fragment.
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    /**
     * Empty constructor, required as per Fragment docs
     */
    public ImageDetailFragment() {

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The image is loaded here, after onCreateView has assigned mImageView.
        Utils.showImageNoResize(getActivity(),mImageUrl, mImageView);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave the URL null.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        // The view with id image in the layout must be a PhotoView, or this cast throws.
        mImageView = (PhotoView) v.findViewById(R.id.image);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
