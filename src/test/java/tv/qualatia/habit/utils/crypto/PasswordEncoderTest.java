/*
 * Checks that PasswordEncoder turns a password's bytes into the expected lowercase hex digest
 * string.
 */
package tv.qualatia.habit.utils.crypto;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PasswordEncoderTest {

    @Test
    public void sendsTheMd5HexOfThePassword() {
        assertEquals("e14fcd72fc01736928c70c08a0328de5", new PasswordEncoder().encode("123456".getBytes()));
    }
}
