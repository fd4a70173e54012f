/*
 * Fills avatar and name views for a chat participant identified by an id string. The current
 * user's data comes from SessionUtils. Other users are read from a local cache in KeyValueStore,
 * where each UserObj is stored Java-serialized and Base64-encoded under its user id. On a cache
 * miss the user info is fetched through the API on an IO thread and delivered on the main thread
 * to AvatarBinder or UserNameBinder. Their apply methods show the value and store the user in the
 * cache for the next lookup.
 */
package tv.qualatia.habit.chat.utils;

import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.common.codec.Base64Codec;
import tv.qualatia.habit.api.models.objs.UserObj;
import tv.qualatia.habit.api.models.responses.MineInfoResponse;
import tv.qualatia.habit.utils.ImageLoader;
import tv.qualatia.habit.utils.KeyValueStore;
import tv.qualatia.habit.utils.SessionUtils;

public class UserDisplayHelper {

    public static void loadAvatar(String from, ImageView imageView) {
        // The signed-in user is checked first, so one's own messages need no cache read or network
        // call.
        if(EMChatManager.getInstance().getCurrentUser().equals(from)){
            ImageLoader.load(SessionUtils.getAvatar(), imageView);
        }else {
            UserObj userObj = loadUserObj(from);
            if (userObj!=null) {
                ImageLoader.load(userObj.getAvatar(), imageView);
            }else{
                // Integer.valueOf throws NumberFormatException on a non-numeric id, so from must
                // be a decimal integer string; the comparison excludes only an id equal to
                // Integer.MAX_VALUE.
                if(Integer.valueOf(from)<Integer.MAX_VALUE){
                    ApiClientHolder.getInstance().getApi()
                            .getUserInfo(Integer.valueOf(from))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(AvatarBinder.of(imageView));
                }
            }
        }
    }

    static void applyAvatar(ImageView imageView, MineInfoResponse mineInfoResponse) {
        // Caching before loading means the next loadAvatar or loadUserName for this id is served
        // from KeyValueStore.
        saveUserObj(mineInfoResponse.getUserInfo());
        ImageLoader.load(mineInfoResponse.getUserInfo().getAvatar(), imageView);
    }

    public static void loadUserName(String from, TextView textView) {
        if(EMChatManager.getInstance().getCurrentUser().equals(from)){
            textView.setText(SessionUtils.getUserName());
        }else {
            UserObj userObj = loadUserObj(from);
            if (userObj!=null) {
                textView.setText(userObj.getUserName());
            }else{
                // Same numeric-id requirement as in loadAvatar.
                if(Integer.valueOf(from)<Integer.MAX_VALUE){
                    ApiClientHolder.getInstance().getApi()
                            .getUserInfo(Integer.valueOf(from))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(UserNameBinder.of(textView));
                }
            }
        }

    }

    /**
     * Same cache fill as applyAvatar, done after the text is set.
     */
    static void applyUserName(TextView textView, MineInfoResponse mineInfoResponse) {
        textView.setText(mineInfoResponse.getUserInfo().getUserName());
        saveUserObj(mineInfoResponse.getUserInfo());
    }

    public static void clearText(TextView textView){

    }


    /**
     * Serializes u with Java object serialization, Base64-encodes the bytes and stores the string
     * under the decimal user id, e.g. id 42 under key "42", replacing any earlier entry. A UserObj
     * that cannot be serialized raises an IOException, which is printed and swallowed, so nothing
     * is stored.
     */
    public static void  saveUserObj(UserObj u){
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(u);
            oos.flush();
            //将ByteArrayOutputStream转换成String
            String data = new String(Base64Codec.encode(baos.toByteArray()));
            //存储的键
            String key = u.getUserId()+"";
            //保存序列化后的字符串
            KeyValueStore.putString(key, data);
            System.out.println(u.getUserId()+"存储对象======================="+data);
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            try {
                oos.close();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * The key is the id string itself, matching the userId+"" key written by saveUserObj. Returns
     * null when no entry is stored; an entry that fails to deserialize also yields null after its
     * stack trace is printed.
     */
    public static UserObj loadUserObj(String u){
        ObjectInputStream ois = null;
        UserObj ts=null;
        String key = u;
        String person = KeyValueStore.getString(key,"");
        if(person!=""){
            byte[] rawData= Base64Codec.decode(person);
            ByteArrayInputStream bais = new ByteArrayInputStream(rawData);
            try {
                ois = new ObjectInputStream(bais);
                ts=(UserObj) ois.readObject();
                System.out.println(ts.getUserId()+"获取对象=======================");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }finally{
                try {
                    ois.close();
                    bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return ts;
        }
        return null;
    }
}
