/*
 * Holder for a header row; the header view is used unchanged as its itemView, and the holder keeps
 * a reference to its adapter.
 */
package tv.qualatia.habit.adapters.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HeaderViewHolder extends RecyclerView.ViewHolder {

    final BaseHeaderFooterAdapter adapter;

    HeaderViewHolder(BaseHeaderFooterAdapter adapter, View headerView) {
        super(headerView);
        this.adapter = adapter;
    }

}
