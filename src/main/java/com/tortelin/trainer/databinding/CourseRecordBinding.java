/*
 * Gives typed access to the nine child views of the course_record layout plus its RelativeLayout
 * root. A caller gets an instance either from inflate, which creates the view tree from the
 * resource and then calls bind, or from bind on a tree it already has. bind resolves ids one after
 * another in declaration order and constructs the object only once every lookup has succeeded, so
 * no field is null on a returned instance. A failing lookup surfaces as a NullPointerException
 * carrying the resource name of the missing id.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class CourseRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvWordCount;

  private CourseRecordBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
      @NonNull EmptyLayout el, @NonNull NestedScrollView nsv, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.edt = edt;
    this.el = el;
    this.nsv = nsv;
    this.rlContent = rlContent;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root; the caller is responsible for adding getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_record, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // This id is the camel-case titleBar, unlike the snake-case title_bar used by the summary
      // binding, so the layout file must use this exact name.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = rootView.findViewById(id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout to pass this cast; the lookups above do not check its
      // type.
      return new CourseRecordBinding((RelativeLayout) rootView, edt, el, nsv, rlContent, rv,
          titleBar, tvConfirm, tvContent, tvWordCount);
    }
    // If, say, the tv_word_count lookup fails, every earlier view was found and id still holds
    // R.id.tv_word_count, whose name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
