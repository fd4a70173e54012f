/*
 * Abstract storage contract for upload records. Each operation is keyed by a record id string:
 * saving a record, reading its JSON, changing its id, deleting it and listing its files.
 */
package tv.qualatia.habit.oss;

import java.util.ArrayList;

import tv.qualatia.habit.oss.uploadservice.UploadFileObj;
import tv.qualatia.habit.oss.uploadservice.UploadRecord;

public abstract class UploadStorage {


    public abstract void saveRecord(UploadRecord uploadRecord);//本地记录


    public abstract String getRecordJson(String recordId);//取文件json

    public abstract int updateRecord(String id, String recordId);//更新recordId 返回更新条数

    public abstract void deleteRecord(String recordId);

    public abstract ArrayList<UploadFileObj> getUploadFiles(String recordId);

}
