/*
 * Gives typed access to the views of the questionnaire_v2_result_item layout: an edit field, a
 * list, two text views and a line view inside a LinearLayout root. A caller gets an instance by
 * inflating the layout or by binding a view it already has. Both routes end in bind, which
 * resolves the five children and refuses to build the object if any is absent.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class QuestionnaireV2ResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final View vLine;

  private QuestionnaireV2ResultItemBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull RecyclerView rvList, @NonNull TextView tv, @NonNull TextView tvAnswer,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.edt = edt;
    this.rvList = rvList;
    this.tv = tv;
    this.tvAnswer = tvAnswer;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireV2ResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are not generated for any container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireV2ResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questionnaire_v2_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireV2ResultItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order edt, rv_list, tv, tv_answer, v_line. The first one that returns
    // null stops the search, and its ID, still held in id, is the one reported.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new QuestionnaireV2ResultItemBinding((LinearLayout) rootView, edt, rvList, tv,
          tvAnswer, vLine);
    }
    // The resource name gives the failure message a readable view name instead of the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
