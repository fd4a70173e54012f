/*
 * Removes one key from the store's preferences on a background thread, then reports the commit
 * result to the optional callback on the UI thread.
 */
package tv.qualatia.habit.utils;

import android.content.SharedPreferences;
import android.os.AsyncTask;

final class PreferenceRemoveTask extends AsyncTask<Void, Void, Boolean> {
    final String key;
    final KeyValueStore.Callback callback;

    PreferenceRemoveTask(String key, KeyValueStore.Callback callback) {
        this.key = key;
        this.callback = callback;
    }

    protected Boolean doInBackground(Void... params) {
        return removePreference(params);
    }

    protected Boolean removePreference(Void... vs) {
        // Holding KeyValueStore.lock stops this edit and commit from interleaving with other code
        // that synchronizes on the same lock.
        synchronized (KeyValueStore.lock) {
            SharedPreferences.Editor editor = KeyValueStore.getPreferences(KeyValueStore.getContext()).edit();
            editor.remove(this.key);
            return editor.commit();
        }
    }

    protected void onPostExecute(Boolean result) {
        notifyResult(result);
    }

    protected void notifyResult(Boolean result) {
        if (this.callback != null) {
            this.callback.onResult(result);
        }
    }
}
