/*
 * Same follower list with a separate factory method. onCreate also copies "type", with a default
 * of 1, and "user" into its own fields. Loading still uses the parent's type, which defaults to 0.
 */
package tv.qualatia.habit.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import tv.qualatia.habit.api.models.objs.UserObj;

public class FollowingFragment extends FollowerFragment {
	private int followingType = 1;
	private UserObj followUser;

	public static Fragment newFollowingInstance() {
		return new FollowingFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		followingType = getArguments().getInt("type", 1);
		followUser = (UserObj) getArguments().getSerializable("user");
	}
}
