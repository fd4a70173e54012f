/*
 * Holder for a footer row; the footer view is used unchanged as its itemView, and the holder keeps
 * a reference to its adapter.
 */
package tv.qualatia.habit.adapters.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterViewHolder extends RecyclerView.ViewHolder {

    final BaseHeaderFooterAdapter adapter;

    FooterViewHolder(BaseHeaderFooterAdapter adapter, View footerView) {
        super(footerView);
        this.adapter = adapter;
    }

}
