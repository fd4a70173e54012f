package tv.qualatia.habit.utils;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Locale;

/**
 * The app's settings, one instance for the whole app.
 */
public class SettingsManager {
    private static final SettingsManager instance = new SettingsManager();

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    /**
     * Sort key of a name in Chinese order (pinyin for Chinese names); a null name sorts first.
     */
    public CollationKey toSortKey(String name) {
        return collator.getCollationKey(name == null ? "" : name);
    }
}
