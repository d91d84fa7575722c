/*
 * Builds the activity_qr_scanner layout and keeps its RelativeLayout root and three child views:
 * two ImageViews and a DecoratedBarcodeView from the barcodescanner library. inflate always hands
 * the new tree to bind. bind finds each child by ID and fails with the missing ID's resource name
 * if any lookup returns null, so every field of a built binding refers to a view.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityQrScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView switchFlashlight;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityQrScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView switchFlashlight, @NonNull ImageView tvBack,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.switchFlashlight = switchFlashlight;
    this.tvBack = tvBack;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means bind always gets the
    // layout's root. It never gets the parent that the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScannerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for all three failed lookups. Falling out of it is
    // reached only by a break, and id then holds the ID that was not found.
    missingId: {
      id = R.id.switch_flashlight;
      ImageView switchFlashlight = (ImageView) rootView.findViewById(id);
      if (switchFlashlight == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = (ImageView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = (DecoratedBarcodeView) rootView.findViewById(id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires the root to be a RelativeLayout.
      return new ActivityQrScannerBinding((RelativeLayout) rootView, switchFlashlight, tvBack,
          zxingBarcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
