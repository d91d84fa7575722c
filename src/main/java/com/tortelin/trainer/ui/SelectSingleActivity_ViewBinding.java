/*
 * Connects SelectSingleActivity to its layout. The constructor looks up each required view by id,
 * stores the typed views in the activity's fields, and routes clicks on the finish, cancel and
 * root views to onViewClicked through debouncing listeners. The three clickable views are kept in
 * their own fields so that unbind can detach the listeners later. unbind undoes all of this once
 * and fails on a second call.
 */
package com.tortelin.trainer.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelin.trainer.R;

public class SelectSingleActivity_ViewBinding implements Unbinder {
	private SelectSingleActivity target;

	private View view7f090713;
	private View view7f09066a;
	private View view7f09090c;

	@UiThread
	public SelectSingleActivity_ViewBinding(SelectSingleActivity target) {
		// Uses the window's decor view as the root for every lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SelectSingleActivity_ViewBinding(final SelectSingleActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent, and its message names the field and method
		// that needed the view.
		view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
		target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
		view7f090713 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
		target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
		view7f09066a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		// The root view only gets a click handler and is not stored in a field of the activity.
		view = Utils.findRequiredView(source, R.id.v_root, "method 'onViewClicked'");
		view7f09090c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SelectSingleActivity target = this.target;
		// A second call to unbind fails here because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvFinish = null;
		target.tvCancel = null;
		target.rv = null;
		target.tvTitle = null;

		// Removing the listeners drops the references they hold to the activity.
		view7f090713.setOnClickListener(null);
		view7f090713 = null;
		view7f09066a.setOnClickListener(null);
		view7f09066a = null;
		view7f09090c.setOnClickListener(null);
		view7f09090c = null;
	}
}
