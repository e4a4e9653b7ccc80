/*
 * Binds the list_search_company_item layout, whose root is a FrameLayout, into one object with a
 * typed, non-null field per named view. inflate builds the tree from the layout and hands its root
 * to bind. bind looks up each view below the root by id in alphabetical field order and stops at
 * the first one it cannot find, throwing a NullPointerException that carries that id's resource
 * name. mainLayout is the one exception: it is the root itself, so bind takes it by casting
 * instead of looking it up. The constructor is private, so every instance comes from a bind call
 * in which all lookups succeeded.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ListSearchCompanyItemBinding implements ViewBinding {
  /**
   * Same object as mainLayout; getRoot returns it under the ViewBinding contract, while mainLayout
   * exposes it as an ordinary public field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is set once in the constructor; the declared type must match the
   * layout's view class, or bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final CheckBox collectCheckBox;

  @NonNull
  public final TextView companyArea;

  @NonNull
  public final TextView companyJobCount;

  @NonNull
  public final RelativeLayout companyJobCountLayout;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView companyWatchDate;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  /**
   * Flow is a ConstraintLayout helper, but it is still a View with an id, so bind finds and checks
   * it like the other views.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatTextView foreignText;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout itemCompanyClose;

  @NonNull
  public final LinearLayout itemSwitch;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final LinearLayout listlayout;

  @NonNull
  public final AppCompatTextView ltdText;

  /**
   * Filled from rootView by a cast, not by an id lookup, so it is never null but requires the root
   * to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final SwitchCompat noticeCellSwitchAll;

  @NonNull
  public final AppCompatTextView rinitiativeText;

  @NonNull
  public final AppCompatTextView science;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final AppCompatTextView topText;

  @NonNull
  public final TextView txtNoticeCell;

  @NonNull
  public final ConstraintLayout typeLayout;

  /**
   * Private and called only from bind, after each lookup has returned non-null; argument order
   * must match the field order used there.
   */
  private ListSearchCompanyItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout checkBoxLayout, @NonNull TextView closeText,
      @NonNull ImageView collectButton, @NonNull CheckBox collectCheckBox,
      @NonNull TextView companyArea, @NonNull TextView companyJobCount,
      @NonNull RelativeLayout companyJobCountLayout, @NonNull TextView companyNameText,
      @NonNull TextView companyWatchDate, @NonNull RelativeLayout contentLayout,
      @NonNull TextView descriptionText, @NonNull Flow flow, @NonNull AppCompatTextView foreignText,
      @NonNull ImageView imgClose, @NonNull LinearLayout itemCompanyClose,
      @NonNull LinearLayout itemSwitch, @NonNull TextView jobText,
      @NonNull LinearLayout listlayout, @NonNull AppCompatTextView ltdText,
      @NonNull FrameLayout mainLayout, @NonNull SwitchCompat noticeCellSwitchAll,
      @NonNull AppCompatTextView rinitiativeText, @NonNull AppCompatTextView science,
      @NonNull TextView titleText, @NonNull RelativeLayout titleView,
      @NonNull AppCompatTextView topText, @NonNull TextView txtNoticeCell,
      @NonNull ConstraintLayout typeLayout) {
    this.rootView = rootView;
    this.checkBoxLayout = checkBoxLayout;
    this.closeText = closeText;
    this.collectButton = collectButton;
    this.collectCheckBox = collectCheckBox;
    this.companyArea = companyArea;
    this.companyJobCount = companyJobCount;
    this.companyJobCountLayout = companyJobCountLayout;
    this.companyNameText = companyNameText;
    this.companyWatchDate = companyWatchDate;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.flow = flow;
    this.foreignText = foreignText;
    this.imgClose = imgClose;
    this.itemCompanyClose = itemCompanyClose;
    this.itemSwitch = itemSwitch;
    this.jobText = jobText;
    this.listlayout = listlayout;
    this.ltdText = ltdText;
    this.mainLayout = mainLayout;
    this.noticeCellSwitchAll = noticeCellSwitchAll;
    this.rinitiativeText = rinitiativeText;
    this.science = science;
    this.titleText = titleText;
    this.titleView = titleView;
    this.topText = topText;
    this.txtNoticeCell = txtNoticeCell;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-built LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's LayoutParams; attachment is done by hand below so
    // that this call returns the item's own root.
    View root = inflater.inflate(R.layout.list_search_company_item, parent, false);
    // With attachToParent true a non-null parent is required, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListSearchCompanyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in this fixed order; if check_box_layout and type_layout were both absent,
      // the message names check_box_layout and no later lookup runs.
      id = R.id.check_box_layout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.close_text;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.collectButton;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.collectCheckBox;
      CheckBox collectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (collectCheckBox == null) {
        break missingId;
      }

      id = R.id.company_area;
      TextView companyArea = ViewBindings.findChildViewById(rootView, id);
      if (companyArea == null) {
        break missingId;
      }

      id = R.id.company_job_count;
      TextView companyJobCount = ViewBindings.findChildViewById(rootView, id);
      if (companyJobCount == null) {
        break missingId;
      }

      id = R.id.company_job_count_layout;
      RelativeLayout companyJobCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyJobCountLayout == null) {
        break missingId;
      }

      // Ids mix camel case and underscores; each field name is the camel-case form, e.g.
      // companyJobCount from R.id.company_job_count.
      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.company_watch_date;
      TextView companyWatchDate = ViewBindings.findChildViewById(rootView, id);
      if (companyWatchDate == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Helpers such as Flow are ordinary children of their ConstraintLayout, so the child search
      // reaches them.
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.foreignText;
      AppCompatTextView foreignText = ViewBindings.findChildViewById(rootView, id);
      if (foreignText == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.item_company_close;
      LinearLayout itemCompanyClose = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyClose == null) {
        break missingId;
      }

      id = R.id.item_switch;
      LinearLayout itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.job_text;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.listlayout;
      LinearLayout listlayout = ViewBindings.findChildViewById(rootView, id);
      if (listlayout == null) {
        break missingId;
      }

      id = R.id.ltdText;
      AppCompatTextView ltdText = ViewBindings.findChildViewById(rootView, id);
      if (ltdText == null) {
        break missingId;
      }

      // The root is taken directly because the child lookup searches only below rootView and would
      // not match the root itself; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout mainLayout = (FrameLayout) rootView;

      // Lookups resume after the root cast, in the same order as the constructor arguments.
      id = R.id.notice_cell_switch_all;
      SwitchCompat noticeCellSwitchAll = ViewBindings.findChildViewById(rootView, id);
      if (noticeCellSwitchAll == null) {
        break missingId;
      }

      id = R.id.rinitiativeText;
      AppCompatTextView rinitiativeText = ViewBindings.findChildViewById(rootView, id);
      if (rinitiativeText == null) {
        break missingId;
      }

      id = R.id.science;
      AppCompatTextView science = ViewBindings.findChildViewById(rootView, id);
      if (science == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topText;
      AppCompatTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.txt_notice_cell;
      TextView txtNoticeCell = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeCell == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all the id checks passed.
      id = R.id.type_layout;
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // rootView is passed both as the private root and again as mainLayout, so both refer to one
      // FrameLayout.
      return new ListSearchCompanyItemBinding((FrameLayout) rootView, checkBoxLayout, closeText,
          collectButton, collectCheckBox, companyArea, companyJobCount, companyJobCountLayout,
          companyNameText, companyWatchDate, contentLayout, descriptionText, flow, foreignText,
          imgClose, itemCompanyClose, itemSwitch, jobText, listlayout, ltdText, mainLayout,
          noticeCellSwitchAll, rinitiativeText, science, titleText, titleView, topText,
          txtNoticeCell, typeLayout);
    }
    // Reports e.g. "dorvovia.app1111:id/type_layout" when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; bind never returns null, and when it throws, no
    // partial binding is made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
