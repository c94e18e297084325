/*
 * Runnable that deletes one mock test's rows through the mock-test DAO, first from the section
 * table and then from the question table.
 */
package app.mocktest.tasks;

import com.garnetia.database.AppDatabase;
import com.garnetia.database.DAO.MockTestDao;
import com.garnetia.database.MyDB;
import android.content.Context;

public final class ClearMockTestTask implements Runnable {
    /**
     * Context passed to MyDB.getDb on each lookup.
     */
    public final Context dbName;
    public final int mockTestId;

    public ClearMockTestTask(Context dbName, int mockTestId) {
        this.dbName = dbName;
        this.mockTestId = mockTestId;
    }

    public final void run() {
        MockTestDao mockTestDao;
        MockTestDao mockTestDao2;
        // The database and DAO are fetched again for each delete. Either delete is skipped when
        // getDb or mockTestDao returns null, so a missing database leaves the rows unchanged and
        // raises no error.
        AppDatabase db = MyDB.INSTANCE.getDb(dbName);
        if (!(db == null || (mockTestDao2 = db.mockTestDao()) == null)) {
            mockTestDao2.deleteFromSectionTable(mockTestId);
        }
        AppDatabase db2 = MyDB.INSTANCE.getDb(dbName);
        if (!(db2 == null || (mockTestDao = db2.mockTestDao()) == null)) {
            mockTestDao.deleteFromQuestionTable(mockTestId);
        }
    }
}
