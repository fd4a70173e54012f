/*
 * Runnable that carries a username and password to ChatHelper.registerUser, so that
 * ChatHelper.registerAsync can create the account on a separate thread.
 */
package tv.qualatia.habit.chat.utils;

final class RegisterTask implements Runnable {

    private final String username;
    private final String password;

    private RegisterTask(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public static Runnable create(String username, String password) {
        return new RegisterTask(username, password);

    }

    @Override
    public void run() {
        ChatHelper.registerUser(username,password);
    }
}
