/*
 * Orders followers by the sort key that the fragment's nameParser derives from each user's name,
 * so a sorted list follows that key rather than the raw name text.
 */
package tv.qualatia.habit.fragments;

import java.util.Comparator;

import tv.qualatia.habit.api.models.objs.FollowerObj;

class FollowerNameComparator implements Comparator<FollowerObj> {
    final FollowerFragment fragment;

    FollowerNameComparator(FollowerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(FollowerObj o1, FollowerObj o2) {
        return compareByUserName(o1, o2);
    }

    /**
     * Each call builds two keys, and both followers need non-null user info, or the call throws.
     */
    public int compareByUserName(final FollowerObj objc1, final FollowerObj objc2) {
        return fragment.nameParser.toSortKey(objc1.getUserInfo().getUserName())
                .compareTo(fragment.nameParser.toSortKey(objc2.getUserInfo().getUserName()));
    }
}
