/*
 * Edits one text value and returns it to the calling activity. onCreate reads "type" and "value"
 * from the arguments, so the fragment must be given arguments. The view shows the value, and the
 * finish menu item checks the input. If the input passes, the text is placed as "data" on the
 * activity's own intent, RESULT_OK is set, and the activity closes.
 */
package tv.qualatia.habit.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import tv.qualatia.habit.R;
import tv.qualatia.habit.fragments.base.BaseFragment;

public class EditFragment extends BaseFragment {

	@Bind(R.id.edit) EditText edit;
	private int type;
	private String value;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "type" becomes 0, which applies only the non-empty check.
		type = getArguments().getInt("type", 0);
		value = getArguments().getString("value");
	}

	@Override
	public View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_edit, container, false);
		ButterKnife.bind(this, root);

		setHasOptionsMenu(true);
		// Runs after binding, because it writes into the bound text field.
		fillText();
		return root;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_setting_complete, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.btn_finish:
				// Empty input shows a toast and breaks out of the switch, so the result is not set
				// and the screen stays open.
				String txt = edit.getText().toString();
				if (TextUtils.isEmpty(txt)) {
					Toast.makeText(getActivity(), "输入不能为空", Toast.LENGTH_SHORT).show();
					break;
				}
				if (type == 3) {
					//类型3只接受数字
					try {
						// Rejects anything that does not parse as an int, such as "12a" or
						// "3000000000", which is past the int range. Leading signs like "-5" pass.
						Integer.parseInt(txt);
					} catch (NumberFormatException e) {
						Toast.makeText(getActivity(), "请输入数字人数", Toast.LENGTH_SHORT).show();
						break;
					}
				}
				// Reuses the intent that started the activity, so any extras it already carried go
				// back along with "data".
				Intent i = getActivity().getIntent().putExtra("data", txt);
				getActivity().setResult(Activity.RESULT_OK, i);
				getActivity().finish();
				break;
		}
		// Reached for every item, including after finish() has been called.
		return super.onOptionsItemSelected(item);
	}

	private void fillText() {
		// A null or empty value leaves the field blank.
		if (!TextUtils.isEmpty(value)) {
			edit.setText(value);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
}
