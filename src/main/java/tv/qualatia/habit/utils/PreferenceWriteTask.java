/*
 * Runs owner.updateToFile for one key and value off the UI thread, then passes its Boolean result
 * from onPostExecute to the callback, if one was given.
 */
package tv.qualatia.habit.utils;

import android.os.AsyncTask;

class PreferenceWriteTask extends AsyncTask<Void, Void, Boolean> {
    final KeyValueStore owner;
    final String key;
    final Object value;
    final KeyValueStore.Callback callback;

    PreferenceWriteTask(KeyValueStore kvStore, String key, Object value, KeyValueStore.Callback callback) {
        this.owner = kvStore;
        this.key = key;
        this.value = value;
        this.callback = callback;
    }

    protected Boolean doInBackground(Void... params) {
        return runAction(params);
    }

    protected Boolean runAction(Void... vs) {
        return this.owner.updateToFile(this.key, this.value);
    }

    protected void onPostExecute(Boolean result) {
        notifyResult(result);
    }

    protected void notifyResult(Boolean result) {
        // With a null callback the write still runs, but nothing is notified.
        if (this.callback != null) {
            this.callback.onResult(result);
        }
    }
}
