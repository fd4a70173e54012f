package com.easemob.chat;

import java.io.File;

/**
 * Stand-in for the EaseMob chat SDK: an attachment. localUrl is the file on this side; sending
 * copies it into the local server's store (remoteUrl); asyncFetchMessage copies it back to the
 * recipient's localUrl.
 */
public abstract class FileMessageBody extends MessageBody {

    String localUrl;
    String remoteUrl;
    final String fileName;

    FileMessageBody(File file) {
        localUrl = file.getPath();
        fileName = file.getName();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    MessageBody forReceiver() {
        try {
            FileMessageBody body = (FileMessageBody) clone();
            body.localUrl = LocalServer.get().receivedPath(this).getPath();
            return body;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
