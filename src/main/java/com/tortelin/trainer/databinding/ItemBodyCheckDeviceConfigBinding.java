/*
 * Binds the item_body_check_device_config layout: inflate creates the view tree and bind collects
 * the device image, device name text and check view by id into public final fields. The
 * RelativeLayout root is exposed twice, through getRoot and through rlCard, and both hold the same
 * object. A missing child stops bind with a NullPointerException naming its id.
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

public final class ItemBodyCheckDeviceConfigBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDevice;

    /**
     * Same object as rootView: bind assigns the root itself here rather than looking up a child,
     * so changes made through rlCard apply to the root.
     */
    @NonNull
    public final RelativeLayout rlCard;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final View vCheck;

    private ItemBodyCheckDeviceConfigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDevice,
            @NonNull RelativeLayout rlCard, @NonNull TextView tvDeviceName, @NonNull View vCheck) {
        this.rootView = rootView;
        this.ivDevice = ivDevice;
        this.rlCard = rlCard;
        this.tvDeviceName = tvDeviceName;
        this.vCheck = vCheck;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBodyCheckDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBodyCheckDeviceConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately when asked and
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_body_check_device_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBodyCheckDeviceConfigBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_device;
            ImageView ivDevice = rootView.findViewById(R.id.iv_device);
            if (ivDevice == null) {
                break missingId;
            }

            // No lookup is made for the card; the root is cast instead, so the layout's root must
            // be a RelativeLayout or a ClassCastException is thrown here, before the remaining
            // lookups run.
            RelativeLayout rlCard = (RelativeLayout) rootView;

            id = R.id.tv_device_name;
            TextView tvDeviceName = rootView.findViewById(R.id.tv_device_name);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.v_check;
            View vCheck = rootView.findViewById(R.id.v_check);
            if (vCheck == null) {
                break missingId;
            }

            return new ItemBodyCheckDeviceConfigBinding((RelativeLayout) rootView, ivDevice, rlCard, tvDeviceName,
                    vCheck);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
