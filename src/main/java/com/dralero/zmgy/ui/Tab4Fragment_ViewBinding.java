/*
 * Connects a Tab4Fragment to the views of its inflated layout and later undoes that connection.
 * The constructor looks up each required id under the given source view and stores twelve of the
 * views into the fragment's fields. It also attaches a debounced click listener to twenty-one
 * views, and each listener passes the clicked View to the fragment's single onViewClicked(View)
 * handler. The clicked views are also kept in this object's own fields, because unbind() needs
 * them to detach the listeners after it has cleared the fragment's references. Each binding can be
 * unbound only once; a second unbind() throws.
 */
package com.dralero.zmgy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.zmgy.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind(), which treats
   * null here as a sign of a repeated call.
   */
  private Tab4Fragment target;

  /**
   * Each view that has a click listener is kept here, including views with no matching fragment
   * field, so that unbind() can remove every listener.
   */
  private View ivLogoView;

  private View tv3View;

  private View ivSignView;

  private View tv1View;

  private View tv2View;

  private View tv4View;

  private View ivToVipView;

  private View tvOrderAllView;

  private View tvOrder1View;

  private View tvOrder2View;

  private View tvOrder3View;

  private View tvOrder4View;

  private View tvOrder5View;

  private View tvB1View;

  private View tvB2View;

  private View tvB3View;

  private View tvB4View;

  private View tvB5View;

  private View tvB6View;

  private View tvB7View;

  private View tvB8View;

  /**
   * Every lookup is required. A missing id or a view of the wrong class stops binding with an
   * exception, and its message quotes the field or method string given here. A layout that drops
   * any of these ids therefore fails while binding, not later inside the fragment.
   */
  public Tab4Fragment_ViewBinding(final Tab4Fragment target, View source) {
    this.target = target;

    View view;
    // A plain field binding finds and casts the view in one step. It gets no listener and is not
    // kept in this object.
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
    // The view is fetched once and used both for the field cast and for the listener, so the
    // fragment field and the click source are the same instance.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    // Butter Knife's DebouncingOnClickListener uses one flag shared by all such listeners. It
    // ignores further clicks until a reset posted to the main thread runs, so a fast double tap,
    // even across two of these views, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler gets the clicked view, which is its only way to tell these twenty-one click
        // sources apart.
        target.onViewClicked(v);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'num4'", TextView.class);
    target.num5 = Utils.findRequiredViewAsType(source, R.id.num5, "field 'num5'", TextView.class);
    // Of tv1 to tv4, only tv3 is also stored in a fragment field; the other three are bound for
    // clicks only.
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, each view is bound only for clicks. The message names just the method, and
    // nothing is written into the fragment.
    view = Utils.findRequiredView(source, R.id.iv_sign, "method 'onViewClicked'");
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onViewClicked'");
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_vip, "method 'onViewClicked'");
    ivToVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_order_all and tv_order1 to tv_order5 use the same click-only pattern. Adding another view
    // here also needs a retained-view field and a matching removal in unbind().
    view = Utils.findRequiredView(source, R.id.tv_order_all, "method 'onViewClicked'");
    tvOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order1, "method 'onViewClicked'");
    tvOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order2, "method 'onViewClicked'");
    tvOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order3, "method 'onViewClicked'");
    tvOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order4, "method 'onViewClicked'");
    tvOrder4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order5, "method 'onViewClicked'");
    tvOrder5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_b1 to tv_b8 are also click-only, but their ids must still exist in the layout or
    // construction fails.
    view = Utils.findRequiredView(source, R.id.tv_b1, "method 'onViewClicked'");
    tvB1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b2, "method 'onViewClicked'");
    tvB2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b3, "method 'onViewClicked'");
    tvB3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b4, "method 'onViewClicked'");
    tvB4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b5, "method 'onViewClicked'");
    tvB5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b6, "method 'onViewClicked'");
    tvB6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b7, "method 'onViewClicked'");
    tvB7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b8, "method 'onViewClicked'");
    tvB8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local and this.target is nulled first. This call can still clear
    // the fragment's fields, and any later unbind() throws at the check.
    Tab4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the twelve fields set in the constructor, so the fragment no longer holds
    // views from a discarded layout.
    target.ttContent = null;
    target.llTt = null;
    target.ivLogo = null;
    target.tvTel = null;
    target.ivVip = null;
    target.tvVip = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.num5 = null;
    target.tv3 = null;

    // Removes the listeners from all twenty-one retained views. Each anonymous listener captures
    // the fragment, so a listener left attached would keep the fragment reachable from its view.
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    ivToVipView.setOnClickListener(null);
    ivToVipView = null;
    tvOrderAllView.setOnClickListener(null);
    tvOrderAllView = null;
    tvOrder1View.setOnClickListener(null);
    tvOrder1View = null;
    tvOrder2View.setOnClickListener(null);
    tvOrder2View = null;
    tvOrder3View.setOnClickListener(null);
    tvOrder3View = null;
    tvOrder4View.setOnClickListener(null);
    tvOrder4View = null;
    tvOrder5View.setOnClickListener(null);
    tvOrder5View = null;
    tvB1View.setOnClickListener(null);
    tvB1View = null;
    tvB2View.setOnClickListener(null);
    tvB2View = null;
    tvB3View.setOnClickListener(null);
    tvB3View = null;
    tvB4View.setOnClickListener(null);
    tvB4View = null;
    tvB5View.setOnClickListener(null);
    tvB5View = null;
    tvB6View.setOnClickListener(null);
    tvB6View = null;
    tvB7View.setOnClickListener(null);
    tvB7View = null;
    tvB8View.setOnClickListener(null);
    tvB8View = null;
  }
}
