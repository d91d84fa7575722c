/*
 * Binds the discount perks card detail layout to typed fields: a title bar, a card image, a
 * content area with name, date, object and validity text, a list, an empty-state widget, an
 * embedded web view and an apply control. Either inflate method produces the view tree and hands
 * it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves fifteen
 * views in alphabetical order of their ID names and throws on the first one missing, so a returned
 * binding always holds every view.
 */
package com.tortelin.trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.R;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;

public final class DiscountPerksCardDetailBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a ConstraintLayout, not a Button, so any click handling attaches to that
   * container; the cast in bind requires that type.
   */
  @NonNull
  public final ConstraintLayout btnApply;

  /**
   * Typed as ImageView, so the layout must give card_container an ImageView or a subclass.
   */
  @NonNull
  public final ImageView cardContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Custom EmptyLayout widget from the app's widget package, bound like any other view and checked
   * only for presence and type.
   */
  @NonNull
  public final EmptyLayout emptyLayout;

  /**
   * Only the reference is stored; the caller must set an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvDateRangeHint;

  @NonNull
  public final TextView tvDescriptionContentHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvObject;

  @NonNull
  public final TextView tvObjectHint;

  @NonNull
  public final TextView tvValidity;

  /**
   * The WebView is only located here; nothing in this binding loads content or changes its
   * settings.
   */
  @NonNull
  public final WebView webView;

  /**
   * Arguments arrive in the same order that bind looks the views up, and every one has already
   * been checked for null.
   */
  private DiscountPerksCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnApply, @NonNull ImageView cardContainer,
      @NonNull ConstraintLayout contentContainer, @NonNull EmptyLayout emptyLayout,
      @NonNull RecyclerView rv, @NonNull TitleBar titleBar, @NonNull TextView tvApply,
      @NonNull TextView tvDateRange, @NonNull TextView tvDateRangeHint,
      @NonNull TextView tvDescriptionContentHint, @NonNull TextView tvName,
      @NonNull TextView tvObject, @NonNull TextView tvObjectHint, @NonNull TextView tvValidity,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cardContainer = cardContainer;
    this.contentContainer = contentContainer;
    this.emptyLayout = emptyLayout;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvApply = tvApply;
    this.tvDateRange = tvDateRange;
    this.tvDateRangeHint = tvDateRangeHint;
    this.tvDescriptionContentHint = tvDescriptionContentHint;
    this.tvName = tvName;
    this.tvObject = tvObject;
    this.tvObjectHint = tvObjectHint;
    this.tvValidity = tvValidity;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountPerksCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPerksCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that the returned view is the layout root; when attachToParent is
    // true the root is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.discount_perks_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPerksCardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break carries the first missing ID out
    // of the block. For example, if rv is missing, the four earlier lookups succeed, the ten later
    // ones are skipped, and id equals R.id.rv.
    missingId: {
      id = R.id.btn_apply;
      ConstraintLayout btnApply = (ConstraintLayout) rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.card_container;
      ImageView cardContainer = (ImageView) rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = (ConstraintLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // This ID is camel case, unlike most others here, and it is looked up by exactly that name;
      // renaming it in the layout alone makes bind fail at this step.
      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = (EmptyLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = (TextView) rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = (TextView) rootView.findViewById(id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_date_range_hint;
      TextView tvDateRangeHint = (TextView) rootView.findViewById(id);
      if (tvDateRangeHint == null) {
        break missingId;
      }

      id = R.id.tv_description_content_hint;
      TextView tvDescriptionContentHint = (TextView) rootView.findViewById(id);
      if (tvDescriptionContentHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_object;
      TextView tvObject = (TextView) rootView.findViewById(id);
      if (tvObject == null) {
        break missingId;
      }

      id = R.id.tv_object_hint;
      TextView tvObjectHint = (TextView) rootView.findViewById(id);
      if (tvObjectHint == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = (TextView) rootView.findViewById(id);
      if (tvValidity == null) {
        break missingId;
      }

      // Last child lookup; this point is reached only when all fourteen earlier views were found
      // with matching types.
      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even after every child was found.
      return new DiscountPerksCardDetailBinding((ConstraintLayout) rootView, btnApply, cardContainer,
          contentContainer, emptyLayout, rv, titleBar, tvApply, tvDateRange, tvDateRangeHint,
          tvDescriptionContentHint, tvName, tvObject, tvObjectHint, tvValidity, webView);
    }
    // Runs only after a break; the resource name of the stored ID makes the exception say which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
