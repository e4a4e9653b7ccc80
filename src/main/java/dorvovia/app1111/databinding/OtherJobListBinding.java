/*
 * Gives typed access to the views of the other_job_list layout, whose root is a RelativeLayout.
 * Either inflate overload inflates that layout and passes the root to bind. bind looks up each of
 * the 21 required children by id in a fixed order, stops at the first one that is missing, and
 * otherwise passes all of them to the private constructor. The resulting object only holds final
 * references and keeps no other state, so a binding can be rebuilt at any time by calling bind on
 * the same root again.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class OtherJobListBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields, it is not found by id but is the view given to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionCollection;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final ImageView imgItemFilter;

  @NonNull
  public final ImageView imgItemSorting;

  @NonNull
  public final RelativeLayout itemAreaLayout;

  @NonNull
  public final TextView itemFilter;

  @NonNull
  public final RelativeLayout itemPositionLayout;

  @NonNull
  public final TextView itemSorting;

  @NonNull
  public final LinearLayout listTitleBar;

  @NonNull
  public final TextView mapFilterKeyword;

  @NonNull
  public final RelativeLayout mapFilterKeywordLayout;

  /**
   * Declared with the androidx RecyclerView type, so the view under this id must be that class or
   * a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView otherJobListRecycler;

  /**
   * A separate view from the RecyclerView above; the binding only exposes both and does not decide
   * which one is shown.
   */
  @NonNull
  public final LinearLayout otherJobNoData;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final TextView searchNullText;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleJobCount;

  @NonNull
  public final TextView titleName;

  /**
   * Reachable only through bind, which guarantees that none of the arguments is null.
   */
  private OtherJobListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionCollection,
      @NonNull TextView collectCount, @NonNull RelativeLayout collectLayout,
      @NonNull ImageView icBack, @NonNull RelativeLayout iconLayout,
      @NonNull ImageView imgItemFilter, @NonNull ImageView imgItemSorting,
      @NonNull RelativeLayout itemAreaLayout, @NonNull TextView itemFilter,
      @NonNull RelativeLayout itemPositionLayout, @NonNull TextView itemSorting,
      @NonNull LinearLayout listTitleBar, @NonNull TextView mapFilterKeyword,
      @NonNull RelativeLayout mapFilterKeywordLayout, @NonNull RecyclerView otherJobListRecycler,
      @NonNull LinearLayout otherJobNoData, @NonNull ImageView removeKeyword,
      @NonNull TextView searchNullText, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleJobCount, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.actionCollection = actionCollection;
    this.collectCount = collectCount;
    this.collectLayout = collectLayout;
    this.icBack = icBack;
    this.iconLayout = iconLayout;
    this.imgItemFilter = imgItemFilter;
    this.imgItemSorting = imgItemSorting;
    this.itemAreaLayout = itemAreaLayout;
    this.itemFilter = itemFilter;
    this.itemPositionLayout = itemPositionLayout;
    this.itemSorting = itemSorting;
    this.listTitleBar = listTitleBar;
    this.mapFilterKeyword = mapFilterKeyword;
    this.mapFilterKeywordLayout = mapFilterKeywordLayout;
    this.otherJobListRecycler = otherJobListRecycler;
    this.otherJobNoData = otherJobNoData;
    this.removeKeyword = removeKeyword;
    this.searchNullText = searchNullText;
    this.titleBar = titleBar;
    this.titleJobCount = titleJobCount;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so the inflater returns the
    // layout root itself and bind can search below it. The parent is still given so that the
    // root's layout params come from it.
    View root = inflater.inflate(R.layout.other_job_list, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherJobListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from any check below jumps past the return to the exception code. At that point id
    // is the id whose lookup failed, because each assignment to id happens just before its lookup.
    missingId: {
      id = R.id.action_collection;
      // The search covers only views below rootView. If rootView is not a ViewGroup, every lookup
      // finds nothing, and bind reports the first id, action_collection.
      ImageView actionCollection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCollection == null) {
        break missingId;
      }

      id = R.id.collect_count;
      TextView collectCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      RelativeLayout collectLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.img_item_filter;
      ImageView imgItemFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgItemFilter == null) {
        break missingId;
      }

      id = R.id.img_item_sorting;
      ImageView imgItemSorting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgItemSorting == null) {
        break missingId;
      }

      id = R.id.item_area_layout;
      RelativeLayout itemAreaLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemAreaLayout == null) {
        break missingId;
      }

      id = R.id.item_filter;
      TextView itemFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemFilter == null) {
        break missingId;
      }

      id = R.id.item_position_layout;
      RelativeLayout itemPositionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemPositionLayout == null) {
        break missingId;
      }

      id = R.id.item_sorting;
      TextView itemSorting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSorting == null) {
        break missingId;
      }

      id = R.id.list_title_bar;
      LinearLayout listTitleBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listTitleBar == null) {
        break missingId;
      }

      id = R.id.map_filter_keyword;
      TextView mapFilterKeyword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapFilterKeyword == null) {
        break missingId;
      }

      id = R.id.map_filter_keyword_layout;
      RelativeLayout mapFilterKeywordLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapFilterKeywordLayout == null) {
        break missingId;
      }

      id = R.id.other_job_list_recycler;
      RecyclerView otherJobListRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (otherJobListRecycler == null) {
        break missingId;
      }

      id = R.id.other_job_no_data;
      LinearLayout otherJobNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherJobNoData == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.search_null_text;
      TextView searchNullText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchNullText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_job_count;
      TextView titleJobCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleJobCount == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded, so a root of the wrong type with
      // all ids present fails here with ClassCastException.
      return new OtherJobListBinding((RelativeLayout) rootView, actionCollection, collectCount,
          collectLayout, icBack, iconLayout, imgItemFilter, imgItemSorting, itemAreaLayout,
          itemFilter, itemPositionLayout, itemSorting, listTitleBar, mapFilterKeyword,
          mapFilterKeywordLayout, otherJobListRecycler, otherJobNoData, removeKeyword, searchNullText,
          titleBar, titleJobCount, titleName);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout without
    // title_name but with every earlier id fails only at the last check and names title_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
