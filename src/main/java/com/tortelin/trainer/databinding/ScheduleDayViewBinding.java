/*
 * Binds the schedule_day_view layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds each child by id and hands them all to the private constructor, so a
 * finished binding holds non-null references to every listed view. The root itself must be a
 * ScrollableNestedScrollView, and it is stored twice: as the value getRoot returns and as
 * scrollView. Lookups happen once, at bind time, so the final fields keep pointing at the original
 * views even if the tree is changed later.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.ScrollableNestedScrollView;

public final class ScheduleDayViewBinding implements ViewBinding {
  /**
   * The view that bind received; it is the same object as scrollView.
   */
  @NonNull
  private final ScrollableNestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RelativeLayout rlAddView;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Not looked up by id: bind casts the root view itself, so this is the same instance getRoot
   * returns.
   */
  @NonNull
  public final ScrollableNestedScrollView scrollView;

  /**
   * The v_line views are kept as plain View references; bind checks only that each id is present,
   * not which class it has.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine0;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine10;

  @NonNull
  public final View vLine11;

  @NonNull
  public final View vLine12;

  @NonNull
  public final View vLine13;

  @NonNull
  public final View vLine14;

  @NonNull
  public final View vLine15;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  @NonNull
  public final View vLine6Clock;

  @NonNull
  public final View vLine7;

  @NonNull
  public final View vLine7Clock;

  @NonNull
  public final View vLine8;

  @NonNull
  public final View vLine9;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ScheduleDayViewBinding(@NonNull ScrollableNestedScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull RelativeLayout rlAddView,
      @NonNull RelativeLayout rlRoot, @NonNull ScrollableNestedScrollView scrollView,
      @NonNull View vLine, @NonNull View vLine0, @NonNull View vLine1, @NonNull View vLine10,
      @NonNull View vLine11, @NonNull View vLine12, @NonNull View vLine13, @NonNull View vLine14,
      @NonNull View vLine15, @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4,
      @NonNull View vLine5, @NonNull View vLine6, @NonNull View vLine6Clock, @NonNull View vLine7,
      @NonNull View vLine7Clock, @NonNull View vLine8, @NonNull View vLine9) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rlAddView = rlAddView;
    this.rlRoot = rlRoot;
    this.scrollView = scrollView;
    this.vLine = vLine;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
    this.vLine10 = vLine10;
    this.vLine11 = vLine11;
    this.vLine12 = vLine12;
    this.vLine13 = vLine13;
    this.vLine14 = vLine14;
    this.vLine15 = vLine15;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine6Clock = vLine6Clock;
    this.vLine7 = vLine7;
    this.vLine7Clock = vLine7Clock;
    this.vLine8 = vLine8;
    this.vLine9 = vLine9;
  }

  @Override
  @NonNull
  public ScrollableNestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the root's layout_ attributes from the
   * XML produce no LayoutParams.
   */
  @NonNull
  public static ScheduleDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below; a given parent
    // only supplies LayoutParams for the root. A true attachToParent therefore requires a non-null
    // parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.schedule_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, the exception is raised while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree from this layout. It throws NullPointerException naming the
   * first missing id, or ClassCastException if the root is not a ScrollableNestedScrollView.
   */
  @NonNull
  public static ScheduleDayViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that failed. The only exit without an exception is the return at the
    // end of the block.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.rl_add_view;
      RelativeLayout rlAddView = rootView.findViewById(id);
      if (rlAddView == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // The cast comes after the first three lookups, so if cl_content is absent and the root also
      // has the wrong type, the NullPointerException is the one that surfaces.
      ScrollableNestedScrollView scrollView = (ScrollableNestedScrollView) rootView;

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_0;
      View vLine0 = rootView.findViewById(id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      // Lookups follow the field names sorted as text, so v_line_10 to v_line_15 are checked
      // before v_line_2. If both v_line_2 and v_line_12 were missing, v_line_12 is the one
      // reported.
      id = R.id.v_line_10;
      View vLine10 = rootView.findViewById(id);
      if (vLine10 == null) {
        break missingId;
      }

      id = R.id.v_line_11;
      View vLine11 = rootView.findViewById(id);
      if (vLine11 == null) {
        break missingId;
      }

      id = R.id.v_line_12;
      View vLine12 = rootView.findViewById(id);
      if (vLine12 == null) {
        break missingId;
      }

      id = R.id.v_line_13;
      View vLine13 = rootView.findViewById(id);
      if (vLine13 == null) {
        break missingId;
      }

      id = R.id.v_line_14;
      View vLine14 = rootView.findViewById(id);
      if (vLine14 == null) {
        break missingId;
      }

      id = R.id.v_line_15;
      View vLine15 = rootView.findViewById(id);
      if (vLine15 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_4;
      View vLine4 = rootView.findViewById(id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line_5;
      View vLine5 = rootView.findViewById(id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.v_line_6;
      View vLine6 = rootView.findViewById(id);
      if (vLine6 == null) {
        break missingId;
      }

      // The two clock lines are checked right after their plain counterparts, v_line_6 and
      // v_line_7, again following the sorted field names.
      id = R.id.v_line_6_clock;
      View vLine6Clock = rootView.findViewById(id);
      if (vLine6Clock == null) {
        break missingId;
      }

      id = R.id.v_line_7;
      View vLine7 = rootView.findViewById(id);
      if (vLine7 == null) {
        break missingId;
      }

      id = R.id.v_line_7_clock;
      View vLine7Clock = rootView.findViewById(id);
      if (vLine7Clock == null) {
        break missingId;
      }

      id = R.id.v_line_8;
      View vLine8 = rootView.findViewById(id);
      if (vLine8 == null) {
        break missingId;
      }

      id = R.id.v_line_9;
      View vLine9 = rootView.findViewById(id);
      if (vLine9 == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument; it is the same object already
      // passed as scrollView.
      return new ScheduleDayViewBinding((ScrollableNestedScrollView) rootView, clContent, rlAddView,
          rlRoot, scrollView, vLine, vLine0, vLine1, vLine10, vLine11, vLine12, vLine13, vLine14,
          vLine15, vLine2, vLine3, vLine4, vLine5, vLine6, vLine6Clock, vLine7, vLine7Clock, vLine8,
          vLine9);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message ends with something like id/v_line_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
