/*
 * Binds the barcode_scanner layout's three views: the barcode surface, the status text and the
 * viewfinder. inflate adds the layout's views straight into the given parent and then binds the
 * parent itself, so getRoot returns that parent and a parent is required. bind finds each view by
 * ID and throws a NullPointerException that names the first one absent.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public final class BarcodeScannerBinding implements ViewBinding {
  /**
   * When built through inflate, this is the parent passed in, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final TextView zxingStatusView;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private BarcodeScannerBinding(@NonNull View rootView, @NonNull BarcodeView zxingBarcodeSurface,
      @NonNull TextView zxingStatusView, @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingStatusView = zxingStatusView;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, so they become its children and
    // bind searches parent for them.
    inflater.inflate(R.layout.barcode_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static BarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = rootView.findViewById(R.id.zxing_barcode_surface);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_status_view;
      TextView zxingStatusView = rootView.findViewById(R.id.zxing_status_view);
      if (zxingStatusView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = rootView.findViewById(R.id.zxing_viewfinder_view);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new BarcodeScannerBinding(rootView, zxingBarcodeSurface, zxingStatusView,
          zxingViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
