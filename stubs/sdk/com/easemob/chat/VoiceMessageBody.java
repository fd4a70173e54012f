package com.easemob.chat;

import java.io.File;

/**
 * Stand-in for the EaseMob chat SDK: the attachment of a VOICE message (see FileMessageBody).
 */
public class VoiceMessageBody extends FileMessageBody {

    public VoiceMessageBody(File file) {
        super(file);
    }
}
