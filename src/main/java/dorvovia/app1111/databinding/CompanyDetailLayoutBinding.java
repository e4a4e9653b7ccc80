/*
 * Connects the company detail screen layout to typed view references. `inflate` builds the view
 * tree from `company_detail_layout` and hands its root to `bind`. `bind` looks up every required
 * child by id and passes them to the private constructor, which stores them in final fields. If
 * any child is missing, `bind` stops at the first gap and throws a `NullPointerException` naming
 * that view's resource id, so no partly filled binding is ever returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.LogoView;

/**
 * Instances come only from `bind`, so every public field below already holds a non-null view once
 * callers see the object.
 */
public final class CompanyDetailLayoutBinding implements ViewBinding {
  /**
   * The layout's own root, cast to `LinearLayout` in `bind`, and the value `getRoot` hands back
   * for adding to a screen or returning from a fragment.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup in `bind` and never
   * reassigned, so references stay tied to the one inflated tree.
   */
  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final FloatingActionButton btnPathPlanning;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final ImageView companyBanner;

  @NonNull
  public final TextView companyBrand;

  @NonNull
  public final LogoView companyLogo;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final RecyclerView detailContentRecycler;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView sameCompanyRecycle;

  @NonNull
  public final TextView sameCompanyText;

  @NonNull
  public final RelativeLayout sameLayout;

  @NonNull
  public final LogoView stampImg;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppBarLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RelativeLayout titlebarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvRelatedNews;

  @NonNull
  public final TextView vacancies;

  /**
   * Private so the null checks in `bind` cannot be bypassed; arguments arrive in the same order as
   * the lookups that produced them.
   */
  private CompanyDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bodyLayout, @NonNull LinearLayout bottomBarLayout,
      @NonNull FloatingActionButton btnPathPlanning, @NonNull ImageView collectButton,
      @NonNull ImageView companyBanner, @NonNull TextView companyBrand,
      @NonNull LogoView companyLogo, @NonNull TextView companyNameText,
      @NonNull RecyclerView detailContentRecycler, @NonNull ImageView icBack,
      @NonNull FrameLayout mapContainer, @NonNull FrameLayout mapLayout,
      @NonNull ImageView moreButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView sameCompanyRecycle, @NonNull TextView sameCompanyText,
      @NonNull RelativeLayout sameLayout, @NonNull LogoView stampImg, @NonNull TabLayout tabs,
      @NonNull RelativeLayout titleBar, @NonNull AppBarLayout titleLayout,
      @NonNull TextView titleName, @NonNull RelativeLayout titlebarLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvRelatedNews,
      @NonNull TextView vacancies) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.btnPathPlanning = btnPathPlanning;
    this.collectButton = collectButton;
    this.companyBanner = companyBanner;
    this.companyBrand = companyBrand;
    this.companyLogo = companyLogo;
    this.companyNameText = companyNameText;
    this.detailContentRecycler = detailContentRecycler;
    this.icBack = icBack;
    this.mapContainer = mapContainer;
    this.mapLayout = mapLayout;
    this.moreButton = moreButton;
    this.nestedScrollView = nestedScrollView;
    this.sameCompanyRecycle = sameCompanyRecycle;
    this.sameCompanyText = sameCompanyText;
    this.sameLayout = sameLayout;
    this.stampImg = stampImg;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titlebarLayout = titlebarLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvRelatedNews = tvRelatedNews;
    this.vacancies = vacancies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root of the inflated layout, not the parent passed to `inflate`, even when the
    // root was attached to that parent.
    return rootView;
  }

  @NonNull
  public static CompanyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container and the
    // caller must add `getRoot()` to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the inflater returns the layout's own root; with
    // true it would return the parent, and `bind` would then search and cast the wrong view. The
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.company_detail_layout, parent, false);
    // Attaching needs a non-null parent, because the view is added by hand here instead of by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views now in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CompanyDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in `id` before searching, so when a lookup yields null the break
    // leaves this block with `id` still naming the failed view. Lookups run in a fixed order and
    // stop at the first miss. For example, if `body_layout` is found but `bottom_bar_layout` is
    // not, `id` equals `R.id.bottom_bar_layout` when control reaches the throw.
    missingId: {
      id = R.id.body_layout;
      // The generic result is cast to the declared local type on assignment, so a view of a
      // different class under this id fails with a `ClassCastException` rather than a null.
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.btnPathPlanning;
      FloatingActionButton btnPathPlanning = ViewBindings.findChildViewById(rootView, id);
      if (btnPathPlanning == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.company_banner;
      ImageView companyBanner = ViewBindings.findChildViewById(rootView, id);
      if (companyBanner == null) {
        break missingId;
      }

      id = R.id.companyBrand;
      TextView companyBrand = ViewBindings.findChildViewById(rootView, id);
      if (companyBrand == null) {
        break missingId;
      }

      id = R.id.company_logo;
      // `LogoView` is looked up the same way as the platform widgets; only its id and declared
      // type decide what is accepted.
      LogoView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.detail_content_recycler;
      RecyclerView detailContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailContentRecycler == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // The map frames are looked up as two separate required ids, so both must exist in the
      // layout even if only one is used.
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.same_company_recycle;
      RecyclerView sameCompanyRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sameCompanyRecycle == null) {
        break missingId;
      }

      id = R.id.same_company_text;
      TextView sameCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (sameCompanyText == null) {
        break missingId;
      }

      id = R.id.same_layout;
      RelativeLayout sameLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameLayout == null) {
        break missingId;
      }

      id = R.id.stamp_img;
      // A second `LogoView` under its own id, checked independently of the `company_logo` lookup
      // above.
      LogoView stampImg = ViewBindings.findChildViewById(rootView, id);
      if (stampImg == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      AppBarLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titlebar_layout;
      RelativeLayout titlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLayout == null) {
        break missingId;
      }

      // This is the AppCompat `Toolbar` class, so a layout declaring the platform toolbar under
      // this id would fail the implicit cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_related_news;
      TextView tvRelatedNews = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedNews == null) {
        break missingId;
      }

      // Last lookup; reaching past it means every required child was found.
      id = R.id.vacancies;
      TextView vacancies = ViewBindings.findChildViewById(rootView, id);
      if (vacancies == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast here, so a layout whose root is not a
      // `LinearLayout` throws a `ClassCastException` at this point even when all children are
      // present.
      return new CompanyDetailLayoutBinding((LinearLayout) rootView, bodyLayout, bottomBarLayout,
          btnPathPlanning, collectButton, companyBanner, companyBrand, companyLogo, companyNameText,
          detailContentRecycler, icBack, mapContainer, mapLayout, moreButton, nestedScrollView,
          sameCompanyRecycle, sameCompanyText, sameLayout, stampImg, tabs, titleBar, titleLayout,
          titleName, titlebarLayout, toolbar, toolbarLayout, tvRelatedNews, vacancies);
    }
    // Produces the full resource name, in a form such as "dorvovia.app1111:id/tabs", so the
    // message says which view is missing rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never have to check for a missing binding;
    // `concat` joins the fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
