package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's OnItemClickListener: told the index of the banner page tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
