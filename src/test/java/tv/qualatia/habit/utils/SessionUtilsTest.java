/*
 * Checks that SessionUtils keeps a saved user and token across a second init on the same store
 * name, and that HeaderUtils puts the token and user id into the common request headers.
 */
package tv.qualatia.habit.utils;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import tv.qualatia.habit.api.models.objs.UserObj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionUtilsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Binds the session store to this name; the test calls init again later with the same
        // name.
        SessionUtils.init(app, "tv.qualatia.habit.sh_remember");
    }

    @Test
    public void loginIsKeptAndSentWithEveryRequest() {
        // A fresh Robolectric application starts with no saved session.
        assertFalse(SessionUtils.isLoggedIn());

        UserObj user = new Gson().fromJson("{\"userId\":42,\"userName\":\"小明妈妈\",\"avatar\":\"a.png\",\"userType\":2}", UserObj.class);
        SessionUtils.saveUserInfo(user);
        SessionUtils.saveToken("t-42");
        // Initialising again on the same name before the checks shows that the session survives a
        // fresh init.
        SessionUtils.init(app, "tv.qualatia.habit.sh_remember");

        assertTrue(SessionUtils.isLoggedIn());
        assertEquals(42, SessionUtils.getCurrentUser().getUserId());
        assertEquals("小明妈妈", SessionUtils.getCurrentUser().getUserName());
        assertEquals(2, SessionUtils.getUserType());
        Map<String, String> headers = HeaderUtils.getCommonHeaders();
        assertEquals("t-42", headers.get("token"));
        // The user id goes into the headers as a string, so 42 becomes "42".
        assertEquals("42", headers.get("userId"));
    }
}
