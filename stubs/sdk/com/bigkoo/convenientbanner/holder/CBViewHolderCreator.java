package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for ConvenientBanner's CBViewHolderCreator: makes one page holder for the banner.
 */
public interface CBViewHolderCreator<T> {
    T createHolder();
}
