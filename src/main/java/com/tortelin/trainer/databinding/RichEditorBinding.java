/*
 * Binds the rich_editor layout, a LinearLayout containing a RichEditor from the wasabeef
 * richeditor library and a TitleBar. The inflate overloads and bind share one path: inflation
 * produces the root, and bind locates both children, throwing if either is absent.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.TitleBar;

import jp.wasabeef.richeditor.RichEditor;

public final class RichEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichEditor re;

  @NonNull
  public final TitleBar titleBar;

  private RichEditorBinding(@NonNull LinearLayout rootView, @NonNull RichEditor re,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.re = re;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The root is added to parent only when attachToParent is
    // true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.rich_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichEditorBinding bind(@NonNull View rootView) {
    int id;
    // re is looked up before titleBar, so if both are missing only re is named in the exception.
    missingId: {
      id = R.id.re;
      RichEditor re = rootView.findViewById(id);
      if (re == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new RichEditorBinding((LinearLayout) rootView, re, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
