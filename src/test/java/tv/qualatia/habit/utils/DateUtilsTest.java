/*
 * Pins the JVM default time zone to Asia/Shanghai for each test and restores it afterwards, so the
 * DateUtils formatters turn one fixed instant into the same strings on any machine.
 */
package tv.qualatia.habit.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

public class DateUtilsTest {
    /** 2016-05-01 14:05:00 in China (a Sunday), in milliseconds. */
    private static final long TIME = 1462082700000L;
    private TimeZone zone;

    @Before
    public void setUp() {
        // Saved so tearDown can put it back; the default zone is JVM-wide and would otherwise leak
        // into other tests.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void formatsMillisecondsInTheDeviceZone() {
        assertEquals("2016-05-01", DateUtils.formatDate(TIME));
        assertEquals("2016-05-01 14:05", DateUtils.formatDateTime(TIME));
        assertEquals("14:05", DateUtils.formatTime(TIME));
        assertEquals("周日", DateUtils.formatWeekday(TIME));
        assertEquals("05-01 14:05", DateUtils.formatDate("MM-dd HH:mm", TIME));
    }
}
