package com.easemob.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Stand-in for the EaseMob chat SDK: opens a received file with the app that views its type.
 */
public class FileUtils {

    public static void openFile(File f, Activity activity) {
        String name = f.getName();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(f), type != null ? type : "*/*");
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e("FileUtils", "no app opens " + f, e);
        }
    }
}
