package com.easemob.chat;

import android.util.Log;

import com.easemob.util.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the EaseMob chat SDK: the chat server and every user's local data, kept on this
 * machine in one object that is saved to files/easemob/store.dat after each change. Accounts,
 * each user's conversations, groups, and the messages, contact invites and calls received while their
 * user was not logged in.
 */
final class LocalServer implements Serializable {

    static final int ERROR_INVALID_USER = -1005;
    static final int ERROR_USER_EXISTS = -1015;
    static final int ERROR_NOT_FOUND = -1017;
    static final int ERROR_NO_PERMISSION = -1021;

    private static volatile LocalServer current;

    final Map<String, String> accounts = new ConcurrentHashMap<>();
    final Map<String, Map<String, EMConversation>> conversations = new ConcurrentHashMap<>();
    final Map<String, EMGroup> groups = new ConcurrentHashMap<>();
    final Map<String, List<EMMessage>> pending = new ConcurrentHashMap<>();
    /** Group news per user: {"removed" or "destroyed", group id, group name}. */
    final Map<String, List<String[]>> groupNews = new ConcurrentHashMap<>();
    /** Contact invites and calls per user not yet broadcast to them (see EMChatManager.recordEvent). */
    final Map<String, List<String[]>> events = new ConcurrentHashMap<>();
    private long lastId;
    /** Directory of the store and the attachments; null keeps everything in memory only. */
    private transient File root;

    static LocalServer get() {
        if (current == null) {
            current = new LocalServer();
        }
        return current;
    }

    /** Loads the store kept under root, or starts an empty one. */
    static void open(File root) {
        root.mkdirs();
        LocalServer server = null;
        File file = new File(root, "store.dat");
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                server = (LocalServer) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                Log.e("EMChat", "chat store unreadable, starting empty", e);
            }
        }
        if (server == null) {
            server = new LocalServer();
        }
        server.root = root;
        PathUtil.getInstance().initDirs(root);
        current = server;
    }

    synchronized void save() {
        if (root == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(root, "store.dat")))) {
            out.writeObject(this);
        } catch (IOException e) {
            Log.e("EMChat", "chat store not saved", e);
        }
    }

    Map<String, EMConversation> conversationsOf(String user) {
        return conversations.computeIfAbsent(user, u -> new ConcurrentHashMap<>());
    }

    EMConversation conversation(String user, String id, EMConversation.EMConversationType type) {
        return conversationsOf(user).computeIfAbsent(id, key -> new EMConversation(id, type));
    }

    List<EMMessage> pendingOf(String user) {
        return pending.computeIfAbsent(user, u -> new CopyOnWriteArrayList<>());
    }

    /** A new numeric id, increasing, never below the current time in milliseconds. */
    synchronized String newId() {
        lastId = Math.max(lastId + 1, System.currentTimeMillis());
        return String.valueOf(lastId);
    }

    private File dir(String name) {
        File dir = new File(root != null ? root : new File(System.getProperty("java.io.tmpdir"), "easemob"), name);
        dir.mkdirs();
        return dir;
    }

    /** Stores the sender's attachment on the server side as its remote copy. */
    boolean upload(FileMessageBody body, String msgId) {
        File remote = new File(dir("server"), msgId + "_" + body.fileName);
        if (!copy(new File(body.localUrl), remote)) {
            return false;
        }
        body.remoteUrl = remote.getPath();
        return true;
    }

    /** Where a recipient's copy of the attachment goes: images in PathUtil's image directory. */
    File receivedPath(FileMessageBody body) {
        File dir = body instanceof ImageMessageBody && PathUtil.getInstance().getImagePath() != null
                ? PathUtil.getInstance().getImagePath() : dir("files");
        return new File(dir, new File(body.remoteUrl).getName());
    }

    static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e("EMChat", "copy " + from + " failed", e);
            return false;
        }
    }
}
