// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), a renderer: a plain view that only takes
// its place in the layout (the app binds it but loads no document through it).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
