/*
 * Holds typed references to the views of the list_search_job_item layout so callers need no id
 * lookups of their own. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds each required child by id, casts it to its declared type and hands all
 * of them to the private constructor. A finished binding only stores final references, so
 * instances share no state and never change the views. bind can also take a root inflated
 * elsewhere, as long as that root is a FrameLayout holding every listed id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ListSearchJobItemBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same object as searchJobMainLayout, because
   * bind passes the root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView applicationBoxButton;

  @NonNull
  public final ImageView applicationBoxButtonBottom;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final ImageView collectButtonBottom;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView companySalaryText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailContentText;

  /**
   * Kept as a plain View, so bind does no cast for it and any view type under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemMainLayout;

  @NonNull
  public final RelativeLayout listlayout;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final RelativeLayout otherViewLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView postTimeText;

  @NonNull
  public final TextView postTimeTextBottom;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under this id must be one, or
   * the cast in bind throws ClassCastException; rinitiativeText has the same requirement.
   */
  @NonNull
  public final AppCompatTextView remindText;

  @NonNull
  public final TextView resumeInterview;

  @NonNull
  public final AppCompatTextView rinitiativeText;

  @NonNull
  public final FrameLayout searchJobMainLayout;

  @NonNull
  public final RelativeLayout swipeLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final ImageView topBadge;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ListSearchJobItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView applicationBoxButton, @NonNull ImageView applicationBoxButtonBottom,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView collectButton,
      @NonNull ImageView collectButtonBottom, @NonNull TextView companyNameText,
      @NonNull TextView companySalaryText, @NonNull LinearLayout contentLayout,
      @NonNull TextView detailContentText, @NonNull View divider,
      @NonNull LinearLayout itemMainLayout, @NonNull RelativeLayout listlayout,
      @NonNull ImageView menuButton, @NonNull RelativeLayout otherViewLayout,
      @NonNull TextView positionText, @NonNull TextView postTimeText,
      @NonNull TextView postTimeTextBottom, @NonNull AppCompatTextView remindText,
      @NonNull TextView resumeInterview, @NonNull AppCompatTextView rinitiativeText,
      @NonNull FrameLayout searchJobMainLayout, @NonNull RelativeLayout swipeLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout titleView, @NonNull ImageView topBadge,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.applicationBoxButton = applicationBoxButton;
    this.applicationBoxButtonBottom = applicationBoxButtonBottom;
    this.bottomLayout = bottomLayout;
    this.collectButton = collectButton;
    this.collectButtonBottom = collectButtonBottom;
    this.companyNameText = companyNameText;
    this.companySalaryText = companySalaryText;
    this.contentLayout = contentLayout;
    this.detailContentText = detailContentText;
    this.divider = divider;
    this.itemMainLayout = itemMainLayout;
    this.listlayout = listlayout;
    this.menuButton = menuButton;
    this.otherViewLayout = otherViewLayout;
    this.positionText = positionText;
    this.postTimeText = postTimeText;
    this.postTimeTextBottom = postTimeTextBottom;
    this.remindText = remindText;
    this.resumeInterview = resumeInterview;
    this.rinitiativeText = rinitiativeText;
    this.searchJobMainLayout = searchJobMainLayout;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.titleView = titleView;
    this.topBadge = topBadge;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build the root's layout params from,
   * and nothing is attached.
   */
  @NonNull
  public static ListSearchJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is always left false here and done by addView below, because an inflate that
    // attaches returns the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.list_search_job_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs one child search per field on every call and creates a new binding each time; it throws
   * NullPointerException naming the id if any required view is absent.
   */
  @NonNull
  public static ListSearchJobItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is left by break at the first missing view, and id still holds that view's
    // id for the code after the block. Reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      id = R.id.application_box_button;
      // findChildViewById searches the views below rootView, not rootView itself; a view found
      // with the wrong type makes the cast throw ClassCastException instead of the missing-view
      // exception.
      ImageView applicationBoxButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButton == null) {
        break missingId;
      }

      id = R.id.application_box_button_bottom;
      ImageView applicationBoxButtonBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButtonBottom == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collectButton;
      ImageView collectButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.collectButton_bottom;
      ImageView collectButtonBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (collectButtonBottom == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.companySalaryText;
      TextView companySalaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companySalaryText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail_content_text;
      TextView detailContentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailContentText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_main_layout;
      LinearLayout itemMainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemMainLayout == null) {
        break missingId;
      }

      id = R.id.listlayout;
      RelativeLayout listlayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (listlayout == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.other_view_layout;
      RelativeLayout otherViewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherViewLayout == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.postTimeText;
      TextView postTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postTimeText == null) {
        break missingId;
      }

      id = R.id.postTimeText_bottom;
      TextView postTimeTextBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postTimeTextBottom == null) {
        break missingId;
      }

      id = R.id.remindText;
      AppCompatTextView remindText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = R.id.resume_interview;
      TextView resumeInterview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resumeInterview == null) {
        break missingId;
      }

      id = R.id.rinitiativeText;
      AppCompatTextView rinitiativeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rinitiativeText == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, because the child search never
      // matches rootView itself; if rootView is not a FrameLayout, this cast throws
      // ClassCastException.
      FrameLayout searchJobMainLayout = (FrameLayout) rootView;

      id = R.id.swipe_layout;
      RelativeLayout swipeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topBadge;
      ImageView topBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and searchJobMainLayout refer
      // to the same FrameLayout.
      return new ListSearchJobItemBinding((FrameLayout) rootView, applicationBoxButton,
          applicationBoxButtonBottom, bottomLayout, collectButton, collectButtonBottom,
          companyNameText, companySalaryText, contentLayout, detailContentText, divider,
          itemMainLayout, listlayout, menuButton, otherViewLayout, positionText, postTimeText,
          postTimeTextBottom, remindText, resumeInterview, rinitiativeText, searchJobMainLayout,
          swipeLayout, titleText, titleView, topBadge, topLayout);
    }
    // Only the first missing id is reported, in lookup order. For example, if both swipe_layout
    // and top_layout were absent, the message names swipe_layout, because the break happens there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
