/*
 * Shows a dialog that cannot be cancelled, offering an upgrade described by a
 * LatestVersionResponse passed in through the fragment arguments. onCreate reads the response
 * back, onCreateView binds the views and fills them, and the response's enforce value decides
 * whether a skip button and a back-key listener are present. Skipping opens the login screen and
 * finishes the host activity. Upgrading installs a recorded downloaded package if there is one and
 * stores the offered version, unless that recorded download turns out not to be a package archive.
 */
package tv.qualatia.habit.fragments;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import tv.qualatia.habit.R;
import tv.qualatia.habit.activities.LoginActivity;
import tv.qualatia.habit.api.models.responses.LatestVersionResponse;
import tv.qualatia.habit.fragments.base.BaseDialogFragment;
import tv.qualatia.habit.utils.KeyValueStore;
import tv.qualatia.habit.utils.SessionUtils;

public class UpgradeDialogFragment extends BaseDialogFragment implements DialogInterface.OnKeyListener,
        View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.btn_now)
    Button btnNow;
    @Bind(R.id.btn_next)
    Button btnNext;

    private LatestVersionResponse latestVersion;

    /**
     * The response is stored as a Serializable argument under "updateModule", the key onCreate
     * reads, so it stays with the fragment's arguments.
     */
    public static DialogFragment newInstance(LatestVersionResponse updateModule) {
        UpgradeDialogFragment upgradeDialogFragment = new UpgradeDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("updateModule", updateModule);
        upgradeDialogFragment.setArguments(args);
        return upgradeDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, 0);
        // Back presses and outside touches cannot cancel the dialog, so the user has to answer
        // through a button.
        setCancelable(false);

        latestVersion = (LatestVersionResponse) getArguments().getSerializable("updateModule");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upgrade_dialog, container, false);
        // Fields must be bound before setupViews runs, because it reads them straight away.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        // Unless isOptionalUpdate() holds, the next button is hidden, so btn_now is the only button
        // left in a dialog that cannot be cancelled.
        if (!isOptionalUpdate()) {
            btnNext.setVisibility(View.GONE);
        }

        // The info text is parsed as HTML, so its tags show as formatting instead of literal text.
        tvContent.setText(Html.fromHtml(latestVersion.getInfo()));

        btnNext.setOnClickListener(this);
        btnNow.setOnClickListener(this);
    }

    /**
     * True only when a response exists and its enforce value is exactly 0. An enforce value of 1,
     * or no response at all, makes the update mandatory.
     */
    private boolean isOptionalUpdate() {
        return !(latestVersion == null || latestVersion.getEnforce() != 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);

        // The key listener is added only for optional updates, and the dialog stays uncancellable
        // in both cases.
        if (isOptionalUpdate()) {
            dialog.setOnKeyListener(this);
        }
        return dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            default:
                result = false;
                break;
            // Returning true consumes the back key. Every other key returns false and gets its
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                result = true;
                break;
        }

        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.btn_next:
                dismiss();
                // The host activity is finished after the login screen starts, so back does not
                // lead back to it.
                LoginActivity.start(getActivity());
                getActivity().finish();
                break;
            case R.id.btn_now:
                DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                // The default of 0 means no download id was saved, so the install step is skipped
                // and only the version is recorded.
                long lastDownload = KeyValueStore.getLong("upgrade_download_file_id", 0L);
                // An already downloaded APK is installed directly
                if (lastDownload > 0) {
                    String mimeType = dm.getMimeTypeForDownloadedFile(lastDownload);
                    if (!"application/vnd.android.package-archive".equalsIgnoreCase(mimeType)) {
                        // A recorded download that is not a package archive ends the click here,
                        // so the version below is not recorded either.
                        break;
                    }
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(dm.getUriForDownloadedFile(lastDownload),
                            "application/vnd.android.package-archive");
                    getActivity().startActivity(install);
                    getActivity().finish();
                }

                // Reached after an install launch or when no download id is stored, and the
                // offered version string is saved in the session under ignore_upgrade_version.
                SessionUtils.putString("ignore_upgrade_version", latestVersion.getVersion());

                break;
        }
    }
}
