/*
 * Lazily creates one shared ApiClient on the first getInstance call and returns that instance
 * afterwards.
 */
package tv.qualatia.habit.api;

public class ApiClientHolder {
    static ApiClient instance = null;

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }
}
