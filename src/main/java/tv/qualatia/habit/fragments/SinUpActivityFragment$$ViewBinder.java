/*
 * Binds the eight widgets of the sign-up layout into fields of SinUpActivityFragment and clears
 * them again. bind looks up each id under source through the finder and casts it to the field's
 * type; because each lookup is required, a layout without one of these ids makes binding fail
 * rather than leave a null field. unbind nulls the same eight fields, so the fragment holds no
 * views after its view is destroyed.
 */
package tv.qualatia.habit.fragments;

import android.view.View;

import butterknife.ButterKnife;

import tv.qualatia.habit.R;

public class SinUpActivityFragment$$ViewBinder<T extends tv.qualatia.habit.fragments.SinUpActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.rg_payment_type, "field 'rgPaymentType'");
    target.rgPaymentType = finder.castView(view, R.id.rg_payment_type, "field 'rgPaymentType'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.del, "field 'del'");
    target.del = finder.castView(view, R.id.del, "field 'del'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
  }

  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etMobile = null;
    target.rgPaymentType = null;
    target.btnConfirm = null;
    target.add = null;
    target.count = null;
    target.del = null;
    target.total = null;
  }
}
