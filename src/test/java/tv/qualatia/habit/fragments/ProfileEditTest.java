/*
 * Tests the profile screen reached from Mine and then Settings. openProfile waits until the loaded
 * name matches the session. openEditor turns the row's for-result intent into a real
 * FragmentBridgeActivity, whose result is then handed back with receiveResult. pickDate drives the
 * latest DatePickerDialog. After saving, each test checks both the screen and the backend, read
 * back through api().
 */
package tv.qualatia.habit.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wechat.photopicker.PickerPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import backend.HabitBackend;
import tv.qualatia.habit.R;
import tv.qualatia.habit.TestSupport;
import tv.qualatia.habit.activities.FragmentBridgeActivity;
import tv.qualatia.habit.api.models.responses.MineDataResponse;
import tv.qualatia.habit.fragments.reflect.MineFragment;
import tv.qualatia.habit.fragments.reflect.MineScreens;
import tv.qualatia.habit.utils.DateUtils;
import tv.qualatia.habit.utils.SessionUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.qualatia.habit.fragments.reflect.MineScreens.api;

/**
 * Editing the profile (J49) and changing the avatar (J50). Native graphics, so that a shown picture has
 * its real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditTest {

    static UserProfileFragment openProfile() {
        // This overload opens a fresh Mine tab each time. The avatar test passes its own Mine tab
        // instead, so that the same screen can be watched.
        return openProfile(MineScreens.openMine());
    }

    /** The profile screen as Settings opens it from the Mine tab, once the member's data has loaded. */
    static UserProfileFragment openProfile(MineFragment mine) {
        UserProfileFragment profile = MineScreens.openFrom(MineScreens.openSettings(mine), R.id.ll_user_info);
        // A name equal to the session's shows the member detail has answered. Until then the rows
        // ignore taps, as rowsDoNothingWhileTheProfileHasNotCome checks.
        TestSupport.waitUntil(() -> SessionUtils.getUserName().contentEquals(profile.name.getText()));
        return profile;
    }

    /** Opens the editor a profile row starts; answers the editor's screen. */
    static FragmentBridgeActivity openEditor(UserProfileFragment profile, int row) {
        profile.getView().findViewById(row).performClick();
        // The row starts the editor for a result, and the started intent is taken from the
        // activity's shadow.
        Intent intent = shadowOf(profile.getActivity()).getNextStartedActivityForResult().intent;
        // setup() runs the full start-up, so the editor's fragment is in its container when
        // editorOf looks for it.
        return Robolectric.buildActivity(FragmentBridgeActivity.class, intent).setup().get();
    }

    static EditFragment editorOf(FragmentBridgeActivity editor) {
        return (EditFragment) editor.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 2 is March, which gives 2012-03-05.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted work, so the date row is updated before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editsNameGenderAndBirthday() {
        int me = TestSupport.signIn(2);
        UserProfileFragment profile = openProfile();

        FragmentBridgeActivity editor = openEditor(profile, R.id.click_name);
        editorOf(editor).edit.setText("乐乐");
        shadowOf(editor).clickMenuItem(R.id.btn_finish);
        // The editor's result code and data are handed back by hand. That is what makes the
        // profile update its name row.
        shadowOf(profile.getActivity()).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(),
                shadowOf(editor).getResultIntent());
        assertEquals("乐乐", profile.name.getText().toString());

        profile.clickSex.performClick();
        // The first child of the dialog's content holds the gender options, and option 0 is 男.
        ViewGroup genders = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        genders.getChildAt(0).performClick();
        assertEquals("男", profile.sex.getText().toString());

        profile.clickBirthday.performClick();
        pickDate(2012, 2, 5);
        assertEquals("2012-03-05", profile.birthday.getText().toString());

        shadowOf(profile.getActivity()).clickMenuItem(R.id.btn_finish);
        TestSupport.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(profile.getActivity().isFinishing());
        MineDataResponse saved = api().getMineData(me, 2).toBlocking().first();
        assertEquals("乐乐", saved.getUserInfo().getUserName());
        // Choosing 男 is stored as gender 1.
        assertEquals(1, saved.getGender());
        // The birthday comes back in seconds and is multiplied by 1000 to format it as
        // milliseconds.
        assertEquals("2012-03-05", DateUtils.formatDate(saved.getBirthday() * 1000));
        // Saving also updates the session's stored name.
        assertEquals("乐乐", SessionUtils.getUserName());
    }

    @Test
    public void rowsDoNothingWhileTheProfileHasNotCome() {
        TestSupport.signIn(2);
        MineFragment mine = MineScreens.openMine();
        // The member detail request fails, so the profile never loads.
        HabitBackend.failNext("mine/getMemberDetail");
        UserProfileFragment profile = MineScreens.openFrom(MineScreens.openSettings(mine), R.id.ll_user_info);

        profile.clickName.performClick();
        profile.clickSchool.performClick();
        profile.clickSex.performClick();
        profile.clickProblem.performClick();
        // None of the four taps started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Twice, with two photos: after each save the Mine tab, left open, shows that photo's pixels. */
    @Test
    public void changesTheAvatarThroughTheStorage() throws IOException {
        int me = TestSupport.signIn(3);
        MineFragment mine = MineScreens.openMine();
        ImageView shown = mine.getView().findViewById(R.id.iv_avatar);
        // The two colours differ, so the second pass can only succeed if the new picture replaces
        // the first.
        for (int color : new int[]{0xFF3F9E4D, 0xFFC0392B}) {
            UserProfileFragment profile = openProfile(mine);
            profile.clickHeader.performClick();
            Intent picker = shadowOf(profile.getActivity()).getNextStartedActivityForResult().intent;
            assertEquals(PickerPhotoActivity.class.getName(), picker.getComponent().getClassName());
            ArrayList<String> photos = new ArrayList<>();
            // photo writes a one-colour image and returns its path. The path is handed back as the
            // picker's result.
            photos.add(TestSupport.photo("avatar" + color, color));
            shadowOf(profile.getActivity()).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
            // The save is clicked only after the upload has produced a key.
            TestSupport.waitUntil(() -> !profile.uploadedAvatarUrl.isEmpty());

            shadowOf(profile.getActivity()).clickMenuItem(R.id.btn_finish);
            TestSupport.waitUntil(() -> profile.getActivity().isFinishing());
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            String avatar = api().getUserInfo(me).toBlocking().first().getUserInfo().getAvatar();
            // The stored avatar is a full address that ends with the uploaded key.
            assertTrue(avatar, avatar.endsWith(profile.uploadedAvatarUrl));
            // The saved avatar address is actually served, with status 200.
            assertEquals(200, ((HttpURLConnection) new URL(avatar).openConnection()).getResponseCode());
            // The pixel at (100, 100) must match this pass's colour. The Mine tab stays open and
            // must refresh on its own.
            TestSupport.waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(100, 100) == color);
        }
    }
}
