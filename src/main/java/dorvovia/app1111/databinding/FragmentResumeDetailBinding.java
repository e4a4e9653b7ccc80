/*
 * Binds the resume detail layout: its plain child views become typed fields, and five included
 * sub-layouts are each wrapped in their own binding object. Either inflate overload passes the
 * inflated root to bind. bind looks up each child id in a fixed order, wraps each included view as
 * soon as it is found, and then calls the private constructor. The first absent id ends the
 * lookups with a NullPointerException naming it. The finished binding holds only final references,
 * set once.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentResumeDetailBinding implements ViewBinding {
  /**
   * Obtained by casting the view given to bind, so the layout's top element must be a
   * ConstraintLayout, or bind ends with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addBonusButton;

  /**
   * Holds the binding object built from the included view, not the view itself. Its children are
   * therefore reached through this field's own members, not by searching this layout.
   */
  @NonNull
  public final ViewAddBonusReminderBinding addBonusReminderView;

  @NonNull
  public final ViewResumeBonusBinding bonusItemLayout;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView previewButton;

  /**
   * A ConstraintLayout helper that draws nothing, yet it is still looked up and required like any
   * other child.
   */
  @NonNull
  public final Guideline reminderGuideline;

  @NonNull
  public final ViewResumeRequiredBinding requiredItemLayout;

  @NonNull
  public final ViewResumeDetailResumeImportConfirmBinding resumeImportConfirmLayout;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final ImageView resumeNameEditIcon;

  @NonNull
  public final ConstraintLayout resumeNameLayout;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final ViewResumeDetailResumeUpdateReminderBinding resumeUpdateReminderLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final ImageView titleBack;

  /**
   * Another ConstraintLayout helper that draws nothing; if it is absent, binding fails just as for
   * a visible view.
   */
  @NonNull
  public final Barrier topReminderBarrier;

  /**
   * Five parameters take nested bindings instead of views. bind creates those bindings before
   * calling here, so the constructor only stores them.
   */
  private FragmentResumeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addBonusButton,
      @NonNull ViewAddBonusReminderBinding addBonusReminderView,
      @NonNull ViewResumeBonusBinding bonusItemLayout, @NonNull ImageView deleteButton,
      @NonNull TextView pageTitle, @NonNull TextView previewButton,
      @NonNull Guideline reminderGuideline, @NonNull ViewResumeRequiredBinding requiredItemLayout,
      @NonNull ViewResumeDetailResumeImportConfirmBinding resumeImportConfirmLayout,
      @NonNull TextView resumeName, @NonNull ImageView resumeNameEditIcon,
      @NonNull ConstraintLayout resumeNameLayout, @NonNull RelativeLayout resumeTitleBar,
      @NonNull ViewResumeDetailResumeUpdateReminderBinding resumeUpdateReminderLayout,
      @NonNull NestedScrollView scrollView, @NonNull Space spaceTop, @NonNull ImageView titleBack,
      @NonNull Barrier topReminderBarrier) {
    this.rootView = rootView;
    this.addBonusButton = addBonusButton;
    this.addBonusReminderView = addBonusReminderView;
    this.bonusItemLayout = bonusItemLayout;
    this.deleteButton = deleteButton;
    this.pageTitle = pageTitle;
    this.previewButton = previewButton;
    this.reminderGuideline = reminderGuideline;
    this.requiredItemLayout = requiredItemLayout;
    this.resumeImportConfirmLayout = resumeImportConfirmLayout;
    this.resumeName = resumeName;
    this.resumeNameEditIcon = resumeNameEditIcon;
    this.resumeNameLayout = resumeNameLayout;
    this.resumeTitleBar = resumeTitleBar;
    this.resumeUpdateReminderLayout = resumeUpdateReminderLayout;
    this.scrollView = scrollView;
    this.spaceTop = spaceTop;
    this.titleBack = titleBack;
    this.topReminderBarrier = topReminderBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object passed to bind, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentResumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are ignored, and the caller
    // must attach the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind, while a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_resume_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly. The
    // root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this labelled block with id holding the absent id, and the
    // success path returns from inside it. For example, if page_title is absent, the four lookups
    // before it succeed, id becomes R.id.page_title, and no later id is checked. Lookups follow
    // alphabetical order of id name, so the first absent id in that order is the one reported.
    missingId: {
      id = R.id.add_bonus_button;
      TextView addBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (addBonusButton == null) {
        break missingId;
      }

      id = R.id.add_bonus_reminder_view;
      // Held as a plain View because this code leaves the included root's type to the nested
      // binding. The null check comes before the nested bind, so that bind never receives null.
      View addBonusReminderView = ViewBindings.findChildViewById(rootView, id);
      if (addBonusReminderView == null) {
        break missingId;
      }
      // The nested binding is built at once, before any later id in this layout is checked.
      ViewAddBonusReminderBinding binding_addBonusReminderView = ViewAddBonusReminderBinding.bind(addBonusReminderView);

      id = R.id.bonus_item_layout;
      View bonusItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemLayout == null) {
        break missingId;
      }
      ViewResumeBonusBinding binding_bonusItemLayout = ViewResumeBonusBinding.bind(bonusItemLayout);

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.preview_button;
      TextView previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.reminder_guideline;
      // Guidelines and barriers are found by id just like other children, so removing one from the
      // layout makes bind fail.
      Guideline reminderGuideline = ViewBindings.findChildViewById(rootView, id);
      if (reminderGuideline == null) {
        break missingId;
      }

      id = R.id.required_item_layout;
      View requiredItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredItemLayout == null) {
        break missingId;
      }
      ViewResumeRequiredBinding binding_requiredItemLayout = ViewResumeRequiredBinding.bind(requiredItemLayout);

      id = R.id.resume_import_confirm_layout;
      View resumeImportConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeImportConfirmLayout == null) {
        break missingId;
      }
      ViewResumeDetailResumeImportConfirmBinding binding_resumeImportConfirmLayout = ViewResumeDetailResumeImportConfirmBinding.bind(resumeImportConfirmLayout);

      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.resume_name_edit_icon;
      ImageView resumeNameEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (resumeNameEditIcon == null) {
        break missingId;
      }

      id = R.id.resume_name_layout;
      ConstraintLayout resumeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeNameLayout == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.resume_update_reminder_layout;
      View resumeUpdateReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeUpdateReminderLayout == null) {
        break missingId;
      }
      ViewResumeDetailResumeUpdateReminderBinding binding_resumeUpdateReminderLayout = ViewResumeDetailResumeUpdateReminderBinding.bind(resumeUpdateReminderLayout);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.top_reminder_barrier;
      Barrier topReminderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topReminderBarrier == null) {
        break missingId;
      }

      // Reached only once all 18 child lookups and the five nested bindings have succeeded. The
      // cast is needed because bind's parameter is a plain View.
      return new FragmentResumeDetailBinding((ConstraintLayout) rootView, addBonusButton,
          binding_addBonusReminderView, binding_bonusItemLayout, deleteButton, pageTitle,
          previewButton, reminderGuideline, binding_requiredItemLayout, binding_resumeImportConfirmLayout,
          resumeName, resumeNameEditIcon, resumeNameLayout, resumeTitleBar,
          binding_resumeUpdateReminderLayout, scrollView, spaceTop, titleBack, topReminderBarrier);
    }
    // The name has the form package:id/entry. For example, it gives
    // "dorvovia.app1111:id/scroll_view" when the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no throws clause is needed. The message joins the fixed prefix to the resource
    // name looked up on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
