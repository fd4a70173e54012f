package com.easemob.chat;

import java.io.Serializable;

/**
 * Stand-in for the EaseMob chat SDK: the content of an EMMessage.
 */
public abstract class MessageBody implements Serializable, Cloneable {

    /** The body as the recipient's copy of the message holds it. */
    MessageBody forReceiver() {
        return this;
    }
}
