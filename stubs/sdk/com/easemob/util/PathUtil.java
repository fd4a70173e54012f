package com.easemob.util;

import java.io.File;

/**
 * Stand-in for the EaseMob chat SDK: the directories of chat attachments, set by EMChat.init.
 */
public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    private File imagePath;

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public void initDirs(File root) {
        imagePath = new File(root, "image");
        imagePath.mkdirs();
    }

    public File getImagePath() {
        return imagePath;
    }
}
