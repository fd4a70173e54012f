package com.easemob.chat;

import java.io.File;

/**
 * Stand-in for the EaseMob chat SDK: the attachment of an IMAGE message (see FileMessageBody).
 */
public class ImageMessageBody extends FileMessageBody {

    public ImageMessageBody(File file) {
        super(file);
    }
}
