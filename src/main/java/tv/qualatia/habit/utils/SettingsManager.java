package tv.qualatia.habit.utils;

/**
 * The app's settings, one instance for the whole app.
 */
public class SettingsManager {
    private static final SettingsManager instance = new SettingsManager();

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return instance;
    }
}
