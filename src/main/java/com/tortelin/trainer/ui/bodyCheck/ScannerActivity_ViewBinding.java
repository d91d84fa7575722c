/*
 * Binds ScannerActivity's barcode scanner view, its flashlight ImageView and a back control whose
 * click calls onBackClicked. unbind() clears the two fields and removes that click listener. The
 * flashlight's switchFlashlight method is not wired up here.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerActivity_ViewBinding implements Unbinder {
    private ScannerActivity target;

    /**
     * Holds the back view so that unbind can remove its click listener; the activity keeps no
     * field for it.
     */
    private View view7f090655;

    @UiThread
    public ScannerActivity_ViewBinding(ScannerActivity target) {
        // An activity uses its window's decor view as the root in which to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
        this.target = target;

        View view;
        target.barcodeScanner = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'barcodeScanner'", DecoratedBarcodeView.class);
        target.switchFlashlight = Utils.findRequiredViewAsType(source, R.id.switch_flashlight, "field 'switchFlashlight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClicked'");
        view7f090655 = view;
        // The debouncing listener drops repeated fast taps, so onBackClicked, and so finish, runs
        // once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScannerActivity target = this.target;
        // Nulling target before clearing the fields means a repeated unbind fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barcodeScanner = null;
        target.switchFlashlight = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // anonymous listener that points at the activity.
        view7f090655.setOnClickListener(null);
        view7f090655 = null;
    }
}
