/*
 * Runnable that inserts one mock-test record through the database's mock-test DAO, choosing the
 * record by kind. The roles of the two object slots swap with kind: kind 1 takes the activity
 * first and a section second, while kind 0 takes a report model first and the activity second.
 */
package unnamed;

import com.garnetia.activities.InstructionsActivity;
import com.garnetia.database.AppDatabase;
import com.garnetia.database.DAO.MockTestDao;
import com.garnetia.database.MyDB;
import com.garnetia.models.QuestionReportModel;
import com.garnetia.models.SectionModel;

public final class MockTestInsertRunnable implements Runnable {
    public final int kind;
    /**
     * Holds the activity for kind 1 but the report model for kind 0; a mismatched type throws
     * ClassCastException in run.
     */
    public final Object first;
    public final Object second;

    public MockTestInsertRunnable(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    // Kind 0 stores a report type, kind 1 stores a section.
    @Override
    public final void run() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            AppDatabase db = MyDB.INSTANCE.getDb((InstructionsActivity) this.first);
            // A null database or DAO skips the insert without any error.
            if (db != null) {
                MockTestDao dao = db.mockTestDao();
                if (dao != null) {
                    dao.insertIntoSectionsTable((SectionModel) this.second);
                }
            }
            return;
        }
        AppDatabase db = MyDB.INSTANCE.getDb((InstructionsActivity) this.second);
        if (db != null) {
            MockTestDao dao = db.mockTestDao();
            if (dao != null) {
                dao.insertIntoReportType((QuestionReportModel) this.first);
            }
        }
    }
}
