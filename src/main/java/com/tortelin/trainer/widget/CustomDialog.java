/*
 * A dialog that, when dismissed, first hides the soft keyboard if the focused view is a text
 * field, then dismisses as usual; the constructors only forward to Dialog.
 */
package com.tortelin.trainer.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.tortelin.trainer.utils.KeyboardUtils;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // The focus is read before super.dismiss, while the dialog window still holds it. A null
        // focus fails the instanceof test and skips the keyboard call.
        View currentFocus = this.getCurrentFocus();
        if(currentFocus instanceof EditText){
            KeyboardUtils.hideSoftInput(currentFocus);
        }

        super.dismiss();
    }

}
