package com.easemob.chat;

import java.io.File;

/**
 * Stand-in for the EaseMob chat SDK: the attachment of a FILE message (see FileMessageBody).
 */
public class NormalFileMessageBody extends FileMessageBody {

    public NormalFileMessageBody(File file) {
        super(file);
    }
}
