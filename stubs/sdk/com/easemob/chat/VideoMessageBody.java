package com.easemob.chat;

import java.io.File;

/**
 * Stand-in for the EaseMob chat SDK: the attachment of a VIDEO message (see FileMessageBody).
 */
public class VideoMessageBody extends FileMessageBody {

    public VideoMessageBody(File file) {
        super(file);
    }
}
