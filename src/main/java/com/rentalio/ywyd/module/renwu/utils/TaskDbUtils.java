/*
 * Stores task resource rows in greenDAO, and the same database file also holds the clock-in
 * duration table. Callers use the shared instance from getInstance, call init with a Context, and
 * every operation gets a new session from initDbDao. Rows are added one by one without a check, or
 * as a list that skips rows already present by mode, type, book and resource. They are looked up
 * or deleted by type, chapter and resource, and listed by book. Raw SQL GROUP BY queries give the
 * distinct task types for a mode and the distinct books for a mode and type.
 */
package com.rentalio.ywyd.module.renwu.utils;

import android.content.Context;
import android.database.Cursor;

import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.db.TaskBeanDb;
import com.rentalio.ywyd.greendao.DaoMaster;
import com.rentalio.ywyd.greendao.DaoSession;
import com.rentalio.ywyd.greendao.TaskBeanDbDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.database.Database;

public class TaskDbUtils {


    /**
     * Created lazily by getInstance and then shared by all callers.
     */
    private static TaskDbUtils taskDbUtils = null;
    private Context mContext;
    private DaoMaster.DevOpenHelper mHelper;

    /**
     * Double-checked: the lock is taken only while the instance is null, and the inner check stops
     * two threads from each constructing one.
     */
    public static TaskDbUtils getInstance() {
        if (taskDbUtils == null) {
            synchronized (TaskDbUtils.class) {
                if (taskDbUtils == null) {
                    taskDbUtils = new TaskDbUtils();
                }
            }
        }

        return taskDbUtils;
    }

    /**
     * Must be called before any database method. It clears the helper so that the next initDbDao
     * builds one from this context.
     */
    public void init(Context mContext) {
        this.mContext = mContext;
        mHelper = null;
    }

    /**
     * Reuses one helper and its database, and builds a new session on every call.
     */
    public synchronized DaoSession initDbDao() {
        //设置数据库名字.db
        if (mHelper == null) {
            // ClockInTaskDurationDbUtils opens a helper on this same file name.
            mHelper = new DaoMaster.DevOpenHelper(mContext, "EnglishReading.db");
        }
        Database db = mHelper.getWritableDb();
        DaoMaster mDaoMaster = new DaoMaster(db);
        return mDaoMaster.newSession();
    }

    /**
     * Inserts with no duplicate check, unlike insertResourceList.
     */
    public void insertResource(TaskBeanDb taskBeanDb) {
        try {
            DaoSession mDaoSession = initDbDao();
            TaskBeanDbDao taskBeanDbDao = mDaoSession.getTaskBeanDbDao();
            taskBeanDbDao.insert(taskBeanDb);
        } catch (Exception e) {
            ToastUtils.getInstance().toast("数据库异常，请联系管理员");
        }

    }

    /**
     * Each insert is written at once, so a second identical element later in the same list finds
     * the first one and is skipped.
     */
    public void insertResourceList(List<TaskBeanDb> taskBeanDbList) {
        try {
            DaoSession mDaoSession = initDbDao();
            TaskBeanDbDao taskBeanDbDao = mDaoSession.getTaskBeanDbDao();
            for (TaskBeanDb taskBean : taskBeanDbList) {
                List<TaskBeanDb> taskBeanDbList1 = taskBeanDbDao.queryBuilder().where(TaskBeanDbDao.Properties.TaskModel.eq(taskBean.getTaskModel()))
                        .where(TaskBeanDbDao.Properties.TaskType.eq(taskBean.getTaskType())).where(TaskBeanDbDao.Properties.BookId.eq(taskBean.getBookId()))
                        .where(TaskBeanDbDao.Properties.ResourceId.eq(taskBean.getResourceId())).list();
                // Rows already stored are left unchanged. Only beans with no match on mode, type,
                // book and resource are inserted.
                if (taskBeanDbList1.isEmpty()) {
                    taskBeanDbDao.insert(taskBean);
                }
            }
        } catch (Exception e) {
            // An exception ends the loop here, and rows inserted before it stay in the table.
            ToastUtils.getInstance().toast("数据库异常，请联系管理员");
        }
    }

    /**
     * Matches on type, chapter and resource, not on the mode and book key used by
     * insertResourceList, and deletes every matching row.
     */
    public void deleteResource(int taskType, int chapterId, int resourceId) {
        DaoSession mDaoSession = initDbDao();
        TaskBeanDbDao taskBeanDbDao = mDaoSession.getTaskBeanDbDao();
        List<TaskBeanDb> taskBeanDbList = taskBeanDbDao.queryBuilder().where(TaskBeanDbDao.Properties.TaskType.eq(taskType))
                .where(TaskBeanDbDao.Properties.ChapterId.eq(chapterId)).where(TaskBeanDbDao.Properties.ResourceId.eq(resourceId)).list();
        // Matched rows are deleted in one transaction. Query errors are not caught and reach the
        // caller.
        taskBeanDbDao.deleteInTx(taskBeanDbList);
    }

    public void deleteAllData(){
        try {
            DaoSession mDaoSession = initDbDao();
            mDaoSession.getTaskBeanDbDao().deleteAll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public List<TaskBeanDb> selectAllData() {
        try {
            DaoSession mDaoSession = initDbDao();
            return mDaoSession.getTaskBeanDbDao().loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Rows come back in ascending resource id order. An empty list stands for both no match and a
     * failed query.
     */
    public List<TaskBeanDb> selectDataAccordingBookId(int taskModel, int taskType, int bookId) {
        try {
            DaoSession mDaoSession = initDbDao();
            TaskBeanDbDao taskBeanDbDao = mDaoSession.getTaskBeanDbDao();
            List<TaskBeanDb> taskBeanDbList = taskBeanDbDao.queryBuilder().where(TaskBeanDbDao.Properties.TaskModel.eq(taskModel)).where(TaskBeanDbDao.Properties.TaskType.eq(taskType))
                    .where(TaskBeanDbDao.Properties.BookId.eq(bookId)).orderAsc(TaskBeanDbDao.Properties.ResourceId).list();
            return taskBeanDbList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * True when at least one row has this type, chapter and resource.
     */
    public boolean selectResourceExist(int taskType, int chapterId, int resourceId) {
        List<TaskBeanDb> taskBeanDbList = selectResource(taskType, chapterId, resourceId);
        return !taskBeanDbList.isEmpty();
    }

    public List<TaskBeanDb> selectResource(int taskType, int chapterId, int resourceId) {
        DaoSession mDaoSession = initDbDao();
        TaskBeanDbDao taskBeanDbDao = mDaoSession.getTaskBeanDbDao();
        List<TaskBeanDb> taskBeanDbList = taskBeanDbDao.queryBuilder().where(TaskBeanDbDao.Properties.ChapterId.eq(chapterId))
                .where(TaskBeanDbDao.Properties.ResourceId.eq(resourceId)).where(TaskBeanDbDao.Properties.TaskType.eq(taskType)).list();
        return taskBeanDbList;
    }

    /**
     * taskMode is added into the SQL as an int. The result holds one entry per distinct taskType,
     * in the order SQLite returns the groups, because there is no ORDER BY.
     */
    public List<Integer> selectDataGroupByTaskType(int taskMode) {
        List<Integer> taskTypeList = new ArrayList<>();
        String sql = "SELECT taskType FROM TASK_BEAN_DB WHERE taskModel = " + taskMode + " GROUP BY taskType";
        try {
            DaoSession mDaoSession = initDbDao();
            if (mDaoSession != null) {
                mDaoSession.clear();
                Cursor cursor = mDaoSession.getDatabase().rawQuery(sql, null);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        int taskType = cursor.getInt(cursor.getColumnIndex("taskType"));
                        taskTypeList.add(taskType);
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return taskTypeList;
    }

    /**
     * One map per distinct bookId, with an Integer under "bookId" and a String under "bookName".
     * SQLite takes bookName from one row of each group.
     */
    public List<Map<String, Object>> selectDataGroupByBookId(int taskMode, int taskType) {
        List<Map<String, Object>> bookList = new ArrayList<>();
        String sql = "SELECT bookId, bookName FROM TASK_BEAN_DB WHERE taskModel = " + taskMode + " AND taskType =" + taskType + " GROUP BY bookId";
        try {
            DaoSession mDaoSession = initDbDao();
            if (mDaoSession != null) {
                mDaoSession.clear();
                Cursor cursor = mDaoSession.getDatabase().rawQuery(sql, null);
                if (cursor != null && cursor.getCount() > 0) {
                    // Each map is keyed by the column names selected in the SQL above, so those
                    // names and these keys must match.
                    while (cursor.moveToNext()) {
                        Map<String, Object> book = new HashMap<>();
                        book.put("bookId", cursor.getInt(cursor.getColumnIndex("bookId")));
                        book.put("bookName", cursor.getString(cursor.getColumnIndex("bookName")));
                        bookList.add(book);
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bookList;
    }
}
