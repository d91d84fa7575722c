/*
 * Ties the root RelativeLayout of activity_about_tortelin and its six child views (one image, the
 * title bar and four text views) to typed fields. inflate builds the view tree and hands it to
 * bind. bind looks up each id in turn, then either returns the binding or throws an exception that
 * names the first absent view.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

/**
 * Binding for R.layout.activity_about_tortelin. Instances come only from bind, which fills every
 * field or throws, so no field is null.
 */
public final class ActivityAboutTortelinBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind requires the layout root to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView1;

    /**
     * Assigned in bind without a type check, so a view of another class under titleBar makes that
     * assignment throw ClassCastException.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvCopyright;

    @NonNull
    public final TextView tvPrivacyAgreement;

    @NonNull
    public final TextView tvVersion;

    private ActivityAboutTortelinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
            @NonNull TitleBar titleBar, @NonNull TextView tvAgreement, @NonNull TextView tvCopyright,
            @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.titleBar = titleBar;
        this.tvAgreement = tvAgreement;
        this.tvCopyright = tvCopyright;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutTortelinBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutTortelinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached, because attaching through inflate would return the parent
        // rather than this layout's root; parent is still passed so the root gets matching layout
        // params.
        View root = inflater.inflate(R.layout.activity_about_tortelin, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutTortelinBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Ids are tried in field order, so only the first missing one is reported even when
            // later ones are absent too.
            id = R.id.imageView1;
            ImageView imageView1 = rootView.findViewById(id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_copyright;
            TextView tvCopyright = rootView.findViewById(id);
            if (tvCopyright == null) {
                break missingId;
            }

            id = R.id.tv_privacy_agreement;
            TextView tvPrivacyAgreement = rootView.findViewById(id);
            if (tvPrivacyAgreement == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // Only reached when all six lookups returned non-null.
            return new ActivityAboutTortelinBinding((RelativeLayout) rootView, imageView1, titleBar, tvAgreement,
                    tvCopyright, tvPrivacyAgreement, tvVersion);
        }
        // id holds the id that failed; getResourceName renders it in package:type/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
