/*
 * Holds typed references to the views of the questionnaire_v2_question_item layout: an edit field,
 * a voice icon, a RelativeLayout around the edit field, a list, a text label and a line view, all
 * under a LinearLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every child by ID and either returns a complete binding or throws, so no field of
 * a built instance is null.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;

public final class QuestionnaireV2QuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View vLine;

  private QuestionnaireV2QuestionItemBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull ImageView ivVoice, @NonNull RelativeLayout rlEdit, @NonNull RecyclerView rvList,
      @NonNull TextView tv, @NonNull View vLine) {
    this.rootView = rootView;
    this.edt = edt;
    this.ivVoice = ivVoice;
    this.rlEdit = rlEdit;
    this.rvList = rvList;
    this.tv = tv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireV2QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireV2QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit it. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.questionnaire_v2_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireV2QuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID to id, so breaking out of this labelled block leaves id set
    // to the first required view found missing.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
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

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type fails here with
      // ClassCastException.
      return new QuestionnaireV2QuestionItemBinding((LinearLayout) rootView, edt, ivVoice, rlEdit,
          rvList, tv, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
