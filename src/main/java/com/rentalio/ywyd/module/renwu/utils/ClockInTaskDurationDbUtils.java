/*
 * Keeps one row per task mode, task type and book id in the clock-in duration table, through
 * greenDAO, and reads those rows back as lists or as the largest durationDays value. Callers get
 * the shared object from getInstance and must call init with a Context before any database method,
 * because the helper is built from that context on first use. Every method gets a new session from
 * initDbDao. The insert methods give replace-by-key behaviour by looking up, deleting and then
 * inserting. CovertUtils turns the mode and type enums into the int codes held in the table's
 * columns.
 */
package com.rentalio.ywyd.module.renwu.utils;

import android.content.Context;
import android.database.Cursor;

import com.rentalio.ywyd.core.util.ToastUtils;
import com.rentalio.ywyd.db.ClockInTaskDurationBeanDb;
import com.rentalio.ywyd.greendao.ClockInTaskDurationBeanDbDao;
import com.rentalio.ywyd.greendao.DaoMaster;
import com.rentalio.ywyd.greendao.DaoSession;
import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class ClockInTaskDurationDbUtils {
    /**
     * Created lazily by getInstance, and then the same object is returned to every caller.
     */
    private static ClockInTaskDurationDbUtils clockInTaskDurationDbUtils = null;
    /**
     * Read only when initDbDao builds the helper, so init must set it before the first database
     * call.
     */
    private Context mContext;
    private DaoMaster.DevOpenHelper mHelper;

    /**
     * The lock is taken only while the instance is still null. The second null check inside the
     * lock stops two racing threads from each building an instance.
     */
    public static ClockInTaskDurationDbUtils getInstance() {
        if (clockInTaskDurationDbUtils == null) {
            synchronized (ClockInTaskDurationDbUtils.class) {
                if (clockInTaskDurationDbUtils == null) {
                    clockInTaskDurationDbUtils = new ClockInTaskDurationDbUtils();
                }
            }
        }

        return clockInTaskDurationDbUtils;
    }

    /**
     * Setting the helper to null makes the next initDbDao build a new helper from this context.
     */
    public void init(Context mContext) {
        this.mContext = mContext;
        mHelper = null;
    }

    /**
     * Each call builds a new session over one shared helper, so entities loaded in one call are not cached in
     * another call's session. DevOpenHelper drops and recreates every table when the schema
     * version goes up.
     */
    public synchronized DaoSession initDbDao() {
        //设置数据库名字.db
        if (mHelper == null) {
            // TaskDbUtils opens a helper on the same database file name, so both classes read and
            // write one database.
            mHelper = new DaoMaster.DevOpenHelper(mContext, "EnglishReading.db");
        }
        // Opens the database file, creating it or upgrading it the first time it is used.
        Database db = mHelper.getWritableDb();
        DaoMaster mDaoMaster = new DaoMaster(db);
        return mDaoMaster.newSession();
    }

    /**
     * Gives replace semantics: a row with the same mode, type and book is deleted before the new
     * one goes in. The stored ints pass through the enums, so an unknown mode code such as 5 reads
     * back as CLOCK_IN_TASK and is looked up as 2.
     */
    public void insertRecord(ClockInTaskDurationBeanDb clockInTaskDurationBeanDb) {
        try {
            DaoSession mDaoSession = initDbDao();
            ClockInTaskDurationBeanDbDao clockInTaskDurationBeanDbDao = mDaoSession.getClockInTaskDurationBeanDbDao();

            List<ClockInTaskDurationBeanDb> clockInTaskDurationBeanDbList = selectRecordsByBookId(CovertUtils.intToTaskMode(clockInTaskDurationBeanDb.getTaskModel()),
                    CovertUtils.intToTaskType(clockInTaskDurationBeanDb.getTaskType()), clockInTaskDurationBeanDb.getBookId());
            if (!clockInTaskDurationBeanDbList.isEmpty()) {
                // Equals the bean's own bookId, since the query above filtered on it.
                int id = clockInTaskDurationBeanDbList.get(0).getBookId();
                // deleteRecord uses unique(), which throws when more than one row matches. The
                // catch below then shows the toast, and the insert is skipped.
                deleteRecord(CovertUtils.intToTaskMode(clockInTaskDurationBeanDb.getTaskModel()),
                        CovertUtils.intToTaskType(clockInTaskDurationBeanDb.getTaskType()), id);
            }
            clockInTaskDurationBeanDbDao.insert(clockInTaskDurationBeanDb);
        } catch (Exception e) {
            // Every failure in the lookup, delete or insert ends here, and nothing is passed back
            // to the caller.
            ToastUtils.getInstance().toast("数据库异常，请联系管理员");
        }
    }

    /**
     * Replaces each element in turn, with no transaction around the loop. An exception stops the
     * loop, and the elements inserted before it stay in the table.
     */
    public void insertRecordList(List<ClockInTaskDurationBeanDb> clockInTaskDurationBeanDbList) {
        try {
            DaoSession mDaoSession = initDbDao();
            ClockInTaskDurationBeanDbDao clockInTaskDurationBeanDbDao = mDaoSession.getClockInTaskDurationBeanDbDao();
            for (ClockInTaskDurationBeanDb clockInTaskDurationBeanDb : clockInTaskDurationBeanDbList) {
                List<ClockInTaskDurationBeanDb> clockInTaskDurationBeanDbList1 = selectRecordsByBookId(CovertUtils.intToTaskMode(clockInTaskDurationBeanDb.getTaskModel()),
                        CovertUtils.intToTaskType(clockInTaskDurationBeanDb.getTaskType()), clockInTaskDurationBeanDb.getBookId());
                if (!clockInTaskDurationBeanDbList1.isEmpty()) {
                    int id = clockInTaskDurationBeanDbList1.get(0).getBookId();
                    deleteRecord(CovertUtils.intToTaskMode(clockInTaskDurationBeanDb.getTaskModel()),
                            CovertUtils.intToTaskType(clockInTaskDurationBeanDb.getTaskType()), id);
                }
                clockInTaskDurationBeanDbDao.insert(clockInTaskDurationBeanDb);
            }
        } catch (Exception e) {
            ToastUtils.getInstance().toast("数据库异常，请联系管理员");
        }
    }

    /**
     * Has no try block, so query and delete errors reach the caller. unique() returns null when
     * nothing matches, and then nothing is deleted.
     */
    public void deleteRecord(TaskModeEnum taskModeEnum, TaskTypeEnum taskTypeEnum, int bookId) {
        DaoSession mDaoSession = initDbDao();
        ClockInTaskDurationBeanDbDao clockInTaskDurationBeanDbDao = mDaoSession.getClockInTaskDurationBeanDbDao();
        ClockInTaskDurationBeanDb clockInTaskDurationBeanDb = clockInTaskDurationBeanDbDao.queryBuilder()
                .where(ClockInTaskDurationBeanDbDao.Properties.TaskModel.eq(CovertUtils.taskModeToInt(taskModeEnum)))
                .where(ClockInTaskDurationBeanDbDao.Properties.TaskType.eq(CovertUtils.taskTypeToInt(taskTypeEnum)))
                .where(ClockInTaskDurationBeanDbDao.Properties.BookId.eq(bookId)).unique();
        if (clockInTaskDurationBeanDb != null) {
            clockInTaskDurationBeanDbDao.delete(clockInTaskDurationBeanDb);
        }
    }

    /**
     * Removes every row of this table. Errors are only printed.
     */
    public void deleteAllData() {
        try {
            DaoSession mDaoSession = initDbDao();
            mDaoSession.getClockInTaskDurationBeanDbDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no row matches. Otherwise only the first match gets the new durationDays,
     * and it is written through a new session by its primary key.
     */
    public void updateRecord(TaskModeEnum taskModeEnum, TaskTypeEnum taskTypeEnum, int bookId, int durationDays) {
        List<ClockInTaskDurationBeanDb> clockInTaskDurationBeanDbList = selectRecordsByBookId(taskModeEnum, taskTypeEnum, bookId);
        if (!clockInTaskDurationBeanDbList.isEmpty()) {
            DaoSession mDaoSession = initDbDao();
            ClockInTaskDurationBeanDb clockInTaskDurationBeanDb = clockInTaskDurationBeanDbList.get(0);
            clockInTaskDurationBeanDb.setDurationDays(durationDays);
            mDaoSession.update(clockInTaskDurationBeanDb);
        }

    }

    /**
     * Returns an empty list instead of throwing when the load fails.
     */
    public List<ClockInTaskDurationBeanDb> selectAllData() {
        try {
            DaoSession mDaoSession = initDbDao();
            return mDaoSession.getClockInTaskDurationBeanDbDao().loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Returns every row that matches all three keys, possibly an empty list. Exceptions are not
     * caught here.
     */
    public List<ClockInTaskDurationBeanDb> selectRecordsByBookId(TaskModeEnum taskModeEnum, TaskTypeEnum taskTypeEnum, int bookId) {
        DaoSession mDaoSession = initDbDao();
        ClockInTaskDurationBeanDbDao clockInTaskDurationBeanDbDao = mDaoSession.getClockInTaskDurationBeanDbDao();
        return clockInTaskDurationBeanDbDao.queryBuilder()
                .where(ClockInTaskDurationBeanDbDao.Properties.TaskModel.eq(CovertUtils.taskModeToInt(taskModeEnum)))
                .where(ClockInTaskDurationBeanDbDao.Properties.TaskType.eq(CovertUtils.taskTypeToInt(taskTypeEnum)))
                .where(ClockInTaskDurationBeanDbDao.Properties.BookId.eq(bookId)).list();
    }

    /**
     * Filters on mode only, so rows of every task type and book are returned.
     */
    public List<ClockInTaskDurationBeanDb> selectRecordsByTasKMode(TaskModeEnum taskModeEnum) {
        DaoSession mDaoSession = initDbDao();
        ClockInTaskDurationBeanDbDao clockInTaskDurationBeanDbDao = mDaoSession.getClockInTaskDurationBeanDbDao();
        return clockInTaskDurationBeanDbDao.queryBuilder()
                .where(ClockInTaskDurationBeanDbDao.Properties.TaskModel.eq(CovertUtils.taskModeToInt(taskModeEnum))).list();
    }

    /**
     * taskType is compared as a raw int, without passing through CovertUtils.
     */
    public List<ClockInTaskDurationBeanDb> selectRecordsByTasKMode(TaskModeEnum taskModeEnum, int taskType) {
        DaoSession mDaoSession = initDbDao();
        ClockInTaskDurationBeanDbDao clockInTaskDurationBeanDbDao = mDaoSession.getClockInTaskDurationBeanDbDao();
        return clockInTaskDurationBeanDbDao.queryBuilder()
                .where(ClockInTaskDurationBeanDbDao.Properties.TaskModel.eq(CovertUtils.taskModeToInt(taskModeEnum)))
                .where(ClockInTaskDurationBeanDbDao.Properties.TaskType.eq(taskType)).list();
    }

    /**
     * Stays 0 when the session or cursor is missing or any exception occurs.
     */
    public int selectMaxDurationDays() {
        int maxDays = 0;
        try {
            DaoSession mDaoSession = initDbDao();
            if (mDaoSession != null) {
                mDaoSession.clear();
                // The table and column names must match the ones greenDAO generates for the
                // entity.
                String sql = "SELECT max(durationDays) AS maxDays FROM CLOCK_IN_TASK_DURATION_BEAN_DB";
                Cursor cursor = mDaoSession.getDatabase().rawQuery(sql, null);
                if (cursor != null && cursor.getCount() > 0) {
                    // An aggregate with no GROUP BY gives a single row, so only the first row is
                    // read before the break.
                    while (cursor.moveToNext()) {
                        maxDays = cursor.getInt(cursor.getColumnIndex("maxDays"));
                        break;
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return maxDays;
    }


}
