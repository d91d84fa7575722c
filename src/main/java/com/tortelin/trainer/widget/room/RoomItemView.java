/*
 * Shows one room's name as a header cell: init inflates the room_item layout into this frame, and
 * initUI sets the text. As in the other room views, init casts the Context to Activity.
 */
package com.tortelin.trainer.widget.room;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.R;

/**
 * Room Item UI
 */
public class RoomItemView extends FrameLayout {

    View rootView;
    TextView tvName;

    public RoomItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public RoomItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //加载layout
        LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
        rootView = inflater.inflate(R.layout.room_item, this, false);
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        addView(rootView);
    }

    public void initUI(String s) {
        // A null or empty name leaves the layout's existing text in place instead of blanking it.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        tvName.setText(s);
    }
}
