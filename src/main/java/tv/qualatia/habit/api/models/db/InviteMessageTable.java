/*
 * Saves one friend request as a row in the app's SQLite database. Callers set the username, reason
 * and read flag, then call insert. insert opens the database through a private helper built on the
 * app database's name and version, runs one INSERT and closes the connection.
 */
package tv.qualatia.habit.api.models.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.timeface.common.utils.ContextHolder;

/**
 * 好友邀请: one friend request (or its acceptance), kept as a row of the InviteMessageTable table in
 * the app database.
 */
public class InviteMessageTable {
    private String username;
    private String reason;
    private boolean read;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void insert() {
        SQLiteDatabase db = new Helper(ContextHolder.get()).getWritableDatabase();
        // Placeholders bind the values, so quotes in the name or reason need no escaping; read is
        // stored as 1 or 0 because SQLite has no boolean type.
        db.execSQL("INSERT INTO InviteMessageTable (username, reason, read) VALUES (?, ?, ?)",
                new Object[]{username, reason, read ? 1 : 0});
        db.close();
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, AppDatabase.NAME + ".db", null, AppDatabase.VERSION);
        }

        /**
         * Left empty because onOpen creates the table, and onOpen runs on every open, not only on
         * first creation.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // The database may have been made without this table.
            db.execSQL("CREATE TABLE IF NOT EXISTS InviteMessageTable (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " username TEXT, reason TEXT, read INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
