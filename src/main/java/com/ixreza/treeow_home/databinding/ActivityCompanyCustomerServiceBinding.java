/*
 * Binds the activity_company_customer_service layout, giving typed access to its phone icon and
 * text, QR code image, CommonTabLayout tab bar and save label. inflate produces the view tree and
 * passes its root to bind, which finds each child by id and builds the binding only once all are
 * present. layout_2 is not looked up: it is the root itself, so getRoot() and layout_2 return the
 * same LinearLayout.
 */
package com.ixreza.treeow_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.ixreza.treeow_home.R;

public final class ActivityCompanyCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companyCSPhoneIV;

  @NonNull
  public final TextView companyCSPhoneTv;

  @NonNull
  public final ImageView customerQrcodeIv;

  @NonNull
  public final CommonTabLayout customerServiceTabLayout;

  /**
   * Same object as rootView, so changing its children or params changes the root.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView saveQrCodeTv;

  private ActivityCompanyCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView companyCSPhoneIV, @NonNull TextView companyCSPhoneTv,
      @NonNull ImageView customerQrcodeIv, @NonNull CommonTabLayout customerServiceTabLayout,
      @NonNull LinearLayout layout_2, @NonNull TextView saveQrCodeTv) {
    this.rootView = rootView;
    this.companyCSPhoneIV = companyCSPhoneIV;
    this.companyCSPhoneTv = companyCSPhoneTv;
    this.customerQrcodeIv = customerQrcodeIv;
    this.customerServiceTabLayout = customerServiceTabLayout;
    this.layout_2 = layout_2;
    this.saveQrCodeTv = saveQrCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's top view. attachToParent is honoured by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyCustomerServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // id keeps the last attempted lookup. layout_2 sets no id because it cannot be missing.
    missingId: {
      id = R.id.companyCSPhoneIV;
      ImageView companyCSPhoneIV = ViewBindings.findChildViewById(rootView, id);
      if (companyCSPhoneIV == null) {
        break missingId;
      }

      id = R.id.companyCSPhoneTv;
      TextView companyCSPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (companyCSPhoneTv == null) {
        break missingId;
      }

      id = R.id.customerQrcodeIv;
      ImageView customerQrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (customerQrcodeIv == null) {
        break missingId;
      }

      id = R.id.customerServiceTabLayout;
      CommonTabLayout customerServiceTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTabLayout == null) {
        break missingId;
      }

      // Cast before saveQrCodeTv is looked up, so a root that is not a LinearLayout throws
      // ClassCastException even when saveQrCodeTv is also absent, and no missing-id message is
      // built.
      LinearLayout layout_2 = (LinearLayout) rootView;

      id = R.id.saveQrCodeTv;
      TextView saveQrCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (saveQrCodeTv == null) {
        break missingId;
      }

      // layout_2 and the root argument are the same view cast twice.
      return new ActivityCompanyCustomerServiceBinding((LinearLayout) rootView, companyCSPhoneIV,
          companyCSPhoneTv, customerQrcodeIv, customerServiceTabLayout, layout_2, saveQrCodeTv);
    }
    // Builds a name such as "com.ixreza.treeow_home:id/saveQrCodeTv" for the message. The exception
    // type is NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
