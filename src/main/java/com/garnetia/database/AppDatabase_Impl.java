/*
 * Describes to the Room library the SQLite schema behind AppDatabase and supplies that database's
 * data-access objects. The open helper built in createOpenHelper carries a delegate whose hooks
 * run when the file is created, upgraded or opened. Creation stores a schema hash that later opens
 * compare, an upgrade ends with a column-by-column check of every table, and opening starts change
 * tracking before user callbacks run. The same 29 table names recur in the CREATE, DROP,
 * validation, tracker and DELETE lists, so adding, renaming or removing a table means editing all
 * five. Each DAO is built lazily, once per instance, under the database's own lock.
 */
package com.garnetia.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garnetia.database.DAO.BookmarkDao;
import com.garnetia.database.DAO.BookmarkDao_Impl;
import com.garnetia.database.DAO.MockTestDao;
import com.garnetia.database.DAO.MockTestDao_Impl;
import com.garnetia.database.DAO.PackagesDao;
import com.garnetia.database.DAO.PackagesDao_Impl;
import com.garnetia.database.DAO.PracticeDao;
import com.garnetia.database.DAO.PracticeDao_Impl;
import com.garnetia.database.DAO.PurchasesDao;
import com.garnetia.database.DAO.PurchasesDao_Impl;
import com.garnetia.database.DAO.QuizDao;
import com.garnetia.database.DAO.QuizDao_Impl;
import com.garnetia.database.DAO.SavedQuestionDao;
import com.garnetia.database.DAO.SavedQuestionDao_Impl;
import com.garnetia.database.DAO.TransactionsDao;
import com.garnetia.database.DAO.TransactionsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached PackagesDao, null until packagesDao() first runs. volatile makes the unlocked first
   * read in that getter see either null or a fully constructed object, never a half-built one, and
   * the double-checked locking there depends on that.
   */
  public volatile PackagesDao _packagesDao;

  /**
   * Cached MockTestDao, filled by mockTestDao() and volatile for the same unlocked read as the
   * other DAO fields. Nothing here clears it once set, so every caller on this database instance
   * shares one object.
   */
  public volatile MockTestDao _mockTestDao;

  /**
   * Cached BookmarkDao. It is written only inside the synchronized block of bookmarkDao() but read
   * without the lock on the fast path, which is why it is volatile.
   */
  public volatile BookmarkDao _bookmarkDao;

  /**
   * Cached TransactionsDao behind transactionDao(). The field and the getter use a singular name
   * while the type is plural, so search by the type name when tracing where it is used.
   */
  public volatile TransactionsDao _transactionDao;

  /**
   * Cached QuizDao. It stays null until quizDao() is first called, so code that reads the field
   * directly instead of going through the getter can see null.
   */
  public volatile QuizDao _quizDao;

  /**
   * Cached SavedQuestionDao created by savedQuestionDao(). There is one instance per database
   * object, and it is shared by every thread that calls the getter.
   */
  public volatile SavedQuestionDao _savedQuestionDao;

  /**
   * Cached PracticeDao, created on the first practiceDao() call and returned unchanged on every
   * later call.
   */
  public volatile PracticeDao _practiceDao;

  /**
   * Cached PurchasesDao behind purchaseDao(). Like the other seven fields it is public as well as
   * volatile, and the lazy-creation logic in its getter assumes that only the getter assigns it.
   */
  public volatile PurchasesDao _purchaseDao;

  /**
   * Builds the SupportSQLiteOpenHelper that Room uses for every connection to this database. The
   * callback is a RoomOpenHelper wrapped around an anonymous delegate. The helper chooses which
   * delegate hooks to call depending on whether the file is new, older than schema version 8, or
   * current. The two strings after the delegate are the expected identity hash and a second hash
   * that the helper also accepts when it checks room_master_table on open.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 8 is the schema version the file is opened at. A fresh file goes through
    // createAllTables. A file at a lower version is upgraded through the migrations in the
    // configuration and then checked by validateMigration. The first hash string passed after this
    // delegate is the same literal that createAllTables writes, which is what lets a freshly
    // created file pass the check on its next open. Editing one of the two without the other makes
    // Room refuse to open the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs once on a brand-new file, and runs again after dropAllTables when the helper rebuilds
      // the schema instead of migrating. Every statement uses IF NOT EXISTS, so a table that is
      // already present is left alone rather than raising an error. The room_master_table write
      // comes after all the tables, so if any CREATE throws, the hash is never recorded.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Packages are keyed by packageId, which takes whatever value each insert supplies because
        // the column has no AUTOINCREMENT. actualPrice and salePrice are declared TEXT here, so
        // SQL comparisons and ORDER BY on them follow string order; for example '100' sorts before
        // '99'. PackagePurchasesTable stores its prices as REAL instead.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PackagesModel` (`packageId` INTEGER NOT NULL, `subCategoryId` INTEGER NOT NULL, `subCategorySlug` TEXT NOT NULL, `packageTypeId` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `hindiName` TEXT NOT NULL, `packageSlug` TEXT NOT NULL, `actualPrice` TEXT NOT NULL, `salePrice` TEXT NOT NULL, `shortDescription` TEXT NOT NULL, `shortDescriptionHindi` TEXT NOT NULL, `description` TEXT NOT NULL, `descriptionHindi` TEXT NOT NULL, `image` TEXT NOT NULL, `transactionCount` INTEGER NOT NULL, `paperTypes` TEXT NOT NULL, `paperTypesJson` TEXT NOT NULL, `papersCount` INTEGER NOT NULL, `freeCount` INTEGER NOT NULL, PRIMARY KEY(`packageId`))");
        // PapersModel and LabelModel are the only tables here whose key is an AUTOINCREMENT id
        // that SQLite assigns. Because of that, paperId has no uniqueness constraint and the same
        // paper can appear in several rows. correctMarking and negativeMarking are the only
        // columns in this table without NOT NULL, and validateMigration marks them nullable to
        // match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PapersModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paperTimeElapsed` TEXT NOT NULL, `paperId` INTEGER NOT NULL, `packageSLug` TEXT NOT NULL, `categorySlug` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `paperName` TEXT NOT NULL, `paperHindiName` TEXT NOT NULL, `paperSlug` TEXT NOT NULL, `paperTypeId` INTEGER NOT NULL, `paperDescription` TEXT NOT NULL, `paperHindiDesription` TEXT NOT NULL, `sectionWiseTime` INTEGER NOT NULL, `sectionRestriction` INTEGER NOT NULL, `submitOn` INTEGER NOT NULL, `pausePaper` INTEGER NOT NULL, `questionTimer` INTEGER NOT NULL, `paperTime` TEXT NOT NULL, `warningTime` INTEGER NOT NULL, `paperReleaseDate` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `totalMarks` REAL NOT NULL, `totalQuestions` INTEGER NOT NULL, `transactionCount` INTEGER NOT NULL, `pausedMockTest` TEXT NOT NULL, `isPaused` INTEGER NOT NULL, `mockTestId` INTEGER NOT NULL, `packageId` INTEGER NOT NULL, `paperAttempts` INTEGER NOT NULL, `mockTestsCount` INTEGER NOT NULL, `correctMarking` TEXT, `negativeMarking` TEXT, `questionWiseMarking` INTEGER NOT NULL, `questionCorrectMarking` TEXT NOT NULL)");
        // Sections use the composite key (sectionId, paperId), so one sectionId can exist once per
        // paper. For example, section 3 of paper 10 and section 3 of paper 11 are two separate
        // rows, while a second insert of (3, 10) collides with the key. `order` is an SQL keyword,
        // which is why identifiers in these statements are wrapped in backticks; unquoted, the
        // statement would fail to parse.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SectionModel` (`sectionTimeElapsed` TEXT NOT NULL, `isFromPractice` INTEGER NOT NULL, `totalQuestion` INTEGER NOT NULL, `attemptedQuestion` INTEGER NOT NULL, `totalCorrect` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categorySlug` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `paperId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `status` INTEGER NOT NULL, `numberOfQuestions` INTEGER NOT NULL, `correctMarking` REAL NOT NULL, `negativemarking` REAL NOT NULL, `time` TEXT NOT NULL, `warningTime` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`sectionId`, `paperId`))");
        // Mock-test questions are keyed by questionId alone, even though each row also carries
        // paperId, sectionId and packageId. A question id therefore occupies one row whichever
        // paper it is stored under. correctMarking and negativeMarking are NOT NULL TEXT here,
        // while SectionModel declares columns of the same names as REAL and PapersModel declares
        // them as nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MockQuestionsModel` (`isMarkedForReview` INTEGER NOT NULL, `isVisited` INTEGER NOT NULL, `timeState` INTEGER NOT NULL, `languageSelected` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `directionId` INTEGER NOT NULL, `directionText` TEXT NOT NULL, `directionTextHindi` TEXT NOT NULL, `directionImage` TEXT NOT NULL, `directionImageHindi` TEXT NOT NULL, `packageId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `paperId` INTEGER NOT NULL, `question` TEXT NOT NULL, `questionHindi` TEXT NOT NULL, `questionImage` TEXT NOT NULL, `questionImageHindi` TEXT NOT NULL, `explanation` TEXT NOT NULL, `explanationHindi` TEXT NOT NULL, `explanationLink` TEXT NOT NULL, `optionsType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `userSelectedOptionId` INTEGER NOT NULL, `serialNumber` INTEGER NOT NULL, `orderOfQuestions` INTEGER NOT NULL, `lastTimeStop` INTEGER NOT NULL, `explainationImage` TEXT NOT NULL, `explainationImageHindi` TEXT NOT NULL, `isGivenAnswer` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isCorrect` INTEGER NOT NULL, `fillInTheBlankOption` TEXT NOT NULL, `fillInTheBlankOptionHindi` TEXT NOT NULL, `answer` TEXT NOT NULL, `answerHindi` TEXT NOT NULL, `attemptedQuestionsCount` INTEGER NOT NULL, `correctQuestionsCount` INTEGER NOT NULL, `incorrectQuestionsCount` INTEGER NOT NULL, `fastTimeTaken` INTEGER NOT NULL, `avgTimeTaken` INTEGER NOT NULL, `timeTaken` INTEGER NOT NULL, `correctMarking` TEXT NOT NULL, `negativeMarking` TEXT NOT NULL, PRIMARY KEY(`questionId`))");
        // Options are keyed by optionsId, and questionId is an ordinary column with no foreign
        // key. Deleting a row from MockQuestionsModel therefore does not cascade to the options
        // stored here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OptionsModel` (`optionsId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `option` TEXT NOT NULL, `optionHindi` TEXT NOT NULL, `optionImage` TEXT NOT NULL, `optionsHindiImage` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isCorrect` INTEGER NOT NULL, `selectedOptionid` INTEGER NOT NULL, `isSelectedMultiAnswer` INTEGER NOT NULL, PRIMARY KEY(`optionsId`))");
        // Three-column table keyed by id. The column count matches the capacity of 3 given to its
        // map in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionReportModel` (`id` INTEGER NOT NULL, `reporttext` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Jobs are keyed by jobId, and bookmarkId and isBookmarked are stored on the job row
        // itself. `date` is declared INTEGER while jobDate is TEXT, so the two are compared
        // differently in SQL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `JobsModel` (`jobId` INTEGER NOT NULL, `bookmarkId` INTEGER NOT NULL, `JobName` TEXT NOT NULL, `jobNameHindi` TEXT NOT NULL, `jobUrl` TEXT NOT NULL, `jobDescription` TEXT NOT NULL, `jobHindiDescription` TEXT NOT NULL, `jobDate` TEXT NOT NULL, `jobImage` TEXT NOT NULL, `jobStatus` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `page` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`jobId`))");
        // Videos are keyed by videoId. facultyObject is a single TEXT column, while FacultyModel
        // stores faculty as separate rows keyed by facultyId. Nothing in the schema ties the two
        // together, so keeping them consistent is left to the code that writes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoModel` (`videoViews` INTEGER NOT NULL, `videoCategorySLug` TEXT NOT NULL, `pageNumber` INTEGER NOT NULL, `videoId` INTEGER NOT NULL, `bookmarkId` INTEGER NOT NULL, `bookmarkTypeId` INTEGER NOT NULL, `videoCategoryId` INTEGER NOT NULL, `facultyId` INTEGER NOT NULL, `videoName` TEXT NOT NULL, `VideoNameHindi` TEXT NOT NULL, `youtubeUrl` TEXT NOT NULL, `vimeoUrl` TEXT NOT NULL, `isLive` INTEGER NOT NULL, `videoDescription` TEXT NOT NULL, `videoDescriptionHindi` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `duration` TEXT NOT NULL, `timeAgo` TEXT NOT NULL, `isBookmarked` INTEGER NOT NULL, `isCurrentAffairs` INTEGER NOT NULL, `facultyObject` TEXT NOT NULL, PRIMARY KEY(`videoId`))");
        // jobId, videoId and questionid are the only nullable columns in this table, so a bookmark
        // row can leave any of them empty; validateMigration lists them with notNull false. The
        // last column is spelled questionid in lower case, and the validation map key has to use
        // the same spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkModel` (`bookmarkId` INTEGER NOT NULL, `bookmarkTypeId` INTEGER NOT NULL, `jobId` INTEGER, `videoId` INTEGER, `questionid` INTEGER, PRIMARY KEY(`bookmarkId`))");
        // Bookmark types are keyed by bookmarkTypeId. VideoModel and QuizModel both carry a
        // bookmarkTypeId column, but with no foreign key nothing forces their values to exist in
        // this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkTypeModel` (`bookmarkTypeId` INTEGER NOT NULL, `bookmarkTypeName` TEXT NOT NULL, `bookmarkTypeSlug` TEXT NOT NULL, `bookmarkTypeHindiName` TEXT NOT NULL, PRIMARY KEY(`bookmarkTypeId`))");
        // Transaction history is keyed by id. price is REAL, so amounts are stored as floating
        // point. packageName and paymentGateway are copied text rather than references to other
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TransactionHistoryModel` (`id` INTEGER NOT NULL, `transactionId` INTEGER NOT NULL, `packageId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `price` REAL NOT NULL, `date` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `paymentStatus` INTEGER NOT NULL, `statusColorCode` TEXT NOT NULL, `invoice` TEXT NOT NULL, `paymentGateway` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Three-column category table keyed by categoryId. Its ids are independent of
        // VideoCategoriesModel, which also keys on a column named categoryId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryVideoModel` (`categoryId` INTEGER NOT NULL, `categorySlug` TEXT NOT NULL, `categoryName` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        // subCatList holds a whole list in one NOT NULL TEXT column. VideoSubCatModel, by
        // contrast, stores sub-categories as separate rows keyed by id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoCategoriesModel` (`categoryId` INTEGER NOT NULL, `videocategoryName` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `videoCategorySlug` TEXT NOT NULL, `isFromApi` INTEGER NOT NULL, `subCatList` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
        // Quizzes are keyed by quizId. pausedData, quizState and timeElasped are TEXT columns, and
        // timeElasped is the real column name, so any query or validation entry must spell it that
        // way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizModel` (`pausedData` TEXT NOT NULL, `correctAnswerCount` INTEGER NOT NULL, `totalTimeTaken` TEXT NOT NULL, `quizId` INTEGER NOT NULL, `bookmarkId` INTEGER NOT NULL, `bookmarkTypeId` INTEGER NOT NULL, `quizCategoryId` INTEGER NOT NULL, `quizCategoryName` TEXT NOT NULL, `quizName` TEXT NOT NULL, `quizHindiName` TEXT NOT NULL, `quizSlug` TEXT NOT NULL, `quizTime` TEXT NOT NULL, `quizDescription` TEXT NOT NULL, `quizHindiDescription` TEXT NOT NULL, `questionCount` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `isCurrentAffairs` INTEGER NOT NULL, `quizState` TEXT NOT NULL, `quizTestId` INTEGER NOT NULL, `timeElasped` TEXT NOT NULL, `labelId` INTEGER NOT NULL, PRIMARY KEY(`quizId`))");
        // Quiz questions use the composite key (questionId, source), so the same questionId can be
        // stored once per source value. For example, questionId 50 with source 1 and questionId 50
        // with source 2 are separate rows. validateMigration gives questionId key position 1 and
        // source position 2 to match this statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionsModel` (`languageSelected` INTEGER NOT NULL, `favouriteId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `topicName` TEXT NOT NULL, `quizName` TEXT NOT NULL, `quizHindiName` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `seeAnswer` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `quizId` INTEGER NOT NULL, `quizSlug` TEXT NOT NULL, `directionId` INTEGER NOT NULL, `directionText` TEXT NOT NULL, `directionTextHindi` TEXT NOT NULL, `directionImage` TEXT NOT NULL, `directionImageHindi` TEXT NOT NULL, `question` TEXT NOT NULL, `questionHindi` TEXT NOT NULL, `questionImage` TEXT NOT NULL, `questionImageHindi` TEXT NOT NULL, `explanation` TEXT NOT NULL, `explanationHindi` TEXT NOT NULL, `explanationLink` TEXT NOT NULL, `optionsType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `userSelectedOptionId` INTEGER NOT NULL, `isVisited` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isCorrect` INTEGER NOT NULL, `quizTestId` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `bunchId` INTEGER NOT NULL, `source` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `explanationImg` TEXT NOT NULL, `explanationImgHindi` TEXT NOT NULL, PRIMARY KEY(`questionId`, `source`))");
        // Quiz options are keyed by optionsId alone. source is an ordinary NOT NULL column here,
        // unlike in QuestionsModel where it is part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizOptionsModel` (`optionsId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `option` TEXT NOT NULL, `optionHindi` TEXT NOT NULL, `optionImage` TEXT NOT NULL, `optionsHindiImage` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isCorrect` INTEGER NOT NULL, `selectedOptionid` INTEGER NOT NULL, `source` INTEGER NOT NULL, PRIMARY KEY(`optionsId`))");
        // Quiz results are keyed by quizTestId, one row per id. `rank` and `ranks` are two
        // separate INTEGER columns, and questionJson stores its data as a single TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizSubmitModel` (`quizTestId` INTEGER NOT NULL, `quizId` INTEGER NOT NULL, `questions` INTEGER NOT NULL, `attemptedQuestions` INTEGER NOT NULL, `correctAnswers` INTEGER NOT NULL, `incorrectAnswers` INTEGER NOT NULL, `timeTaken` INTEGER NOT NULL, `dateTime` TEXT NOT NULL, `rank` INTEGER NOT NULL, `ranks` INTEGER NOT NULL, `successMessage` TEXT NOT NULL, `questionJson` TEXT NOT NULL, PRIMARY KEY(`quizTestId`))");
        // SavedQuestionsModel (plural) is keyed by favoriteId. It is a different table from
        // SavedQuestionModel (singular), created further down and keyed by (questionId, source).
        // The names differ by one letter, so check which table a query targets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedQuestionsModel` (`favoriteId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `quizTestId` INTEGER NOT NULL, `quizId` INTEGER NOT NULL, `quizSlug` TEXT NOT NULL, `topicId` INTEGER NOT NULL, `practicePaperId` INTEGER NOT NULL, `bunchId` INTEGER NOT NULL, PRIMARY KEY(`favoriteId`))");
        // Topics are keyed by topicId. numberOfQuestions, attemptedQuestion and totalCorrect are
        // stored values that the schema does not derive from any question rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TopicsModel` (`numberOfQuestions` INTEGER NOT NULL, `questionSet` INTEGER NOT NULL, `attemptedQuestion` INTEGER NOT NULL, `totalCorrect` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categorySLug` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `sectionSLug` TEXT NOT NULL, `topicName` TEXT NOT NULL, `topicHindiName` TEXT NOT NULL, `topicSlug` TEXT NOT NULL, PRIMARY KEY(`topicId`))");
        // Bunches are keyed by bunchId. topicId, sectionId and categoryId are plain columns, so
        // the schema does not require a matching topic, section or category row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BunchesModel` (`numberOfQuestions` INTEGER NOT NULL, `attemptedQuestion` INTEGER NOT NULL, `totalCorrect` INTEGER NOT NULL, `bunchId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `sectionSLug` TEXT NOT NULL, `categorySlug` TEXT NOT NULL, `topicId` INTEGER NOT NULL, `topicSlug` TEXT NOT NULL, `bunchName` TEXT NOT NULL, `bunchHindiName` TEXT NOT NULL, `referenceId` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, PRIMARY KEY(`bunchId`))");
        // Faculty rows are keyed by facultyId. videoId is an ordinary column, so each facultyId
        // has one row whatever videoId it carries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FacultyModel` (`facultyId` INTEGER NOT NULL, `videoId` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `designation` TEXT NOT NULL, `totalExperiance` TEXT NOT NULL, `image` TEXT NOT NULL, `about` TEXT NOT NULL, PRIMARY KEY(`facultyId`))");
        // Payment gateways are keyed by id. details is one TEXT column, and createdAt and
        // updatedAt are stored as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivePaymentGatewayModel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `details` TEXT NOT NULL, `status` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Purchases are keyed by id. actualPrice and salesPrice are REAL, but finalPrice is TEXT.
        // purchasedAt, expiryDate and currentDate are text, so date ordering in SQL depends on the
        // string format the writer uses. isExpired is a stored INTEGER that the schema does not
        // compute from those dates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PackagePurchasesTable` (`id` INTEGER NOT NULL, `packageId` INTEGER NOT NULL, `paymentStatus` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `packageSlug` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `packageTypeId` INTEGER NOT NULL, `actualPrice` REAL NOT NULL, `salesPrice` REAL NOT NULL, `purchasedAt` TEXT NOT NULL, `expiryDate` TEXT NOT NULL, `currentDate` TEXT NOT NULL, `isExpired` INTEGER NOT NULL, `categorySlug` TEXT NOT NULL, `finalPrice` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Reported questions are keyed by id. arrayListOption packs all of a question's options
        // into one TEXT column rather than into rows of an options table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReportedQuestionsModel` (`id` INTEGER NOT NULL, `paperName` TEXT NOT NULL, `paperNameHindi` TEXT NOT NULL, `packageName` TEXT NOT NULL, `sectionName` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `quizName` TEXT NOT NULL, `quizNameHindi` TEXT NOT NULL, `isGeneral` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `directionId` INTEGER NOT NULL, `directionText` TEXT NOT NULL, `directionTextHindi` TEXT NOT NULL, `directionImage` TEXT NOT NULL, `directionImageHindi` TEXT NOT NULL, `question` TEXT NOT NULL, `questionHindi` TEXT NOT NULL, `questionImage` TEXT NOT NULL, `questionImageHindi` TEXT NOT NULL, `explanation` TEXT NOT NULL, `explanationHindi` TEXT NOT NULL, `explanationLink` TEXT NOT NULL, `arrayListOption` TEXT NOT NULL, `reportedAt` TEXT NOT NULL, `reportType` TEXT NOT NULL, `reportTypeDescription` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Same shape as QuestionsModel, minus explanationImg and explanationImgHindi and plus
        // isSavedQuestion, which gives 36 columns against 37. It uses the same composite key
        // (questionId, source).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedQuestionModel` (`languageSelected` INTEGER NOT NULL, `favouriteId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `topicName` TEXT NOT NULL, `quizName` TEXT NOT NULL, `quizHindiName` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `seeAnswer` INTEGER NOT NULL, `isSavedQuestion` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `quizId` INTEGER NOT NULL, `quizSlug` TEXT NOT NULL, `directionId` INTEGER NOT NULL, `directionText` TEXT NOT NULL, `directionTextHindi` TEXT NOT NULL, `directionImage` TEXT NOT NULL, `directionImageHindi` TEXT NOT NULL, `question` TEXT NOT NULL, `questionHindi` TEXT NOT NULL, `questionImage` TEXT NOT NULL, `questionImageHindi` TEXT NOT NULL, `explanation` TEXT NOT NULL, `explanationHindi` TEXT NOT NULL, `explanationLink` TEXT NOT NULL, `optionsType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `userSelectedOptionId` INTEGER NOT NULL, `isVisited` INTEGER NOT NULL, `isAnswered` INTEGER NOT NULL, `isCorrect` INTEGER NOT NULL, `quizTestId` INTEGER NOT NULL, `isSaved` INTEGER NOT NULL, `bunchId` INTEGER NOT NULL, `source` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, PRIMARY KEY(`questionId`, `source`))");
        // `order` is quoted for the same keyword reason as in SectionModel. video_category_id is
        // the only snake_case column among the app tables and must be written exactly that way in
        // queries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoSubCatModel` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `slug` TEXT NOT NULL, `video_category_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Labels get an AUTOINCREMENT id from SQLite, so labelId is not unique here, and inserting
        // the same labelId twice gives two rows with different ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LabelModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `hindiName` TEXT NOT NULL, `labelId` INTEGER NOT NULL, `slug` TEXT NOT NULL, `categoryId` INTEGER NOT NULL)");
        // Three columns keyed by optionsId, so each option has at most one row in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedOptionsModel` (`optionsId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`optionsId`))");
        // One answer row per questionId. The table name is spelled FillInTheBlackOptionsModel, and
        // every list in this class uses that exact spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FillInTheBlackOptionsModel` (`questionId` INTEGER NOT NULL, `answer` TEXT NOT NULL, PRIMARY KEY(`questionId`))");
        // Room's bookkeeping table, created without backticks. It is absent from dropAllTables,
        // the tracker list and clearAllTables, so it survives both a rebuild and a wipe.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row at that id and replaces any
        // earlier hash instead of adding a second row. RoomOpenHelper reads this value on later
        // opens and compares it with the hashes passed to its constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6d2fb9d238e076cc8bf117eac826cb11\")");
      }

      // Called by the helper before createAllTables when it rebuilds the schema instead of
      // migrating, so all user data in these tables is lost. IF EXISTS lets it run on a file where
      // some tables were never created. room_master_table is left in place for the next
      // createAllTables to overwrite.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order mirrors the creation order. With no foreign keys declared, any order
        // would work.
        _db.execSQL("DROP TABLE IF EXISTS `PackagesModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PapersModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SectionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MockQuestionsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `OptionsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionReportModel`");
        _db.execSQL("DROP TABLE IF EXISTS `JobsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoModel`");
        _db.execSQL("DROP TABLE IF EXISTS `BookmarkModel`");
        _db.execSQL("DROP TABLE IF EXISTS `BookmarkTypeModel`");
        _db.execSQL("DROP TABLE IF EXISTS `TransactionHistoryModel`");
        _db.execSQL("DROP TABLE IF EXISTS `CategoryVideoModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoCategoriesModel`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizModel`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizOptionsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizSubmitModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedQuestionsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `TopicsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `BunchesModel`");
        _db.execSQL("DROP TABLE IF EXISTS `FacultyModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ActivePaymentGatewayModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PackagePurchasesTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ReportedQuestionsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedQuestionModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoSubCatModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LabelModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SelectedOptionsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `FillInTheBlackOptionsModel`");
      }

      // Runs after createAllTables on a brand-new file only, not on later opens. It forwards the
      // event to each RoomDatabase.Callback registered on the builder, in list order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is copied into a local for the null test. A database built without callbacks
        // leaves it null, and the loop is then skipped.
        List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          // _size is read once, so the loop walks the list at the length it had when the loop
          // started.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Each callback receives the same raw database handle that createAllTables has just
            // filled.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or upgrade handling. The order of its steps matters:
      // the handle is stored and tracking is set up before any user callback touches the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle in RoomDatabase's mDatabase field before tracking starts and before
        // any callback runs.
        mDatabase = _db;
        // Sets up change tracking on this handle for the tables named in
        // createInvalidationTracker. Because it comes before the callback loop, tracking is
        // already initialised by the time any callback runs.
        internalInitInvalidationTracker(_db);
        List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Same null-guarded, fixed-length loop as in onCreate, calling onOpen on each callback
            // in list order.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations bring an older file up to version 8, to check that each table
      // matches what createAllTables would build. For every table it fills a map of expected
      // columns, reads the real layout with TableInfo.read, and throws IllegalStateException at
      // the first table that differs. Once one table fails, the tables after it are not checked.
      // Any change to a CREATE statement above needs the matching change in that table's block
      // here.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The map is sized to the column count, 19 for PackagesModel, so it holds every entry
        // without resizing. The capacity is only a sizing hint and does not cap the number of
        // columns.
        final HashMap<String, TableInfo.Column> _columnsPackagesModel = new HashMap<String, TableInfo.Column>(19);
        // Column arguments are name, declared type, not-null flag and primary-key position. Here
        // packageId is INTEGER, NOT NULL and at position 1, which makes it the only key column.
        // Every other column passes 0, meaning it is not part of the key.
        _columnsPackagesModel.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 1));
        _columnsPackagesModel.put("subCategoryId", new TableInfo.Column("subCategoryId", "INTEGER", true, 0));
        _columnsPackagesModel.put("subCategorySlug", new TableInfo.Column("subCategorySlug", "TEXT", true, 0));
        _columnsPackagesModel.put("packageTypeId", new TableInfo.Column("packageTypeId", "INTEGER", true, 0));
        _columnsPackagesModel.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0));
        _columnsPackagesModel.put("hindiName", new TableInfo.Column("hindiName", "TEXT", true, 0));
        _columnsPackagesModel.put("packageSlug", new TableInfo.Column("packageSlug", "TEXT", true, 0));
        _columnsPackagesModel.put("actualPrice", new TableInfo.Column("actualPrice", "TEXT", true, 0));
        _columnsPackagesModel.put("salePrice", new TableInfo.Column("salePrice", "TEXT", true, 0));
        _columnsPackagesModel.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", true, 0));
        _columnsPackagesModel.put("shortDescriptionHindi", new TableInfo.Column("shortDescriptionHindi", "TEXT", true, 0));
        _columnsPackagesModel.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsPackagesModel.put("descriptionHindi", new TableInfo.Column("descriptionHindi", "TEXT", true, 0));
        _columnsPackagesModel.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsPackagesModel.put("transactionCount", new TableInfo.Column("transactionCount", "INTEGER", true, 0));
        _columnsPackagesModel.put("paperTypes", new TableInfo.Column("paperTypes", "TEXT", true, 0));
        _columnsPackagesModel.put("paperTypesJson", new TableInfo.Column("paperTypesJson", "TEXT", true, 0));
        _columnsPackagesModel.put("papersCount", new TableInfo.Column("papersCount", "INTEGER", true, 0));
        _columnsPackagesModel.put("freeCount", new TableInfo.Column("freeCount", "INTEGER", true, 0));
        // Empty foreign-key set. No table in this schema declares foreign keys, so an existing
        // table that had one would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackagesModel = new HashSet<TableInfo.ForeignKey>(0);
        // Empty index set, matching the CREATE statements, none of which is followed by an index
        // definition.
        final HashSet<TableInfo.Index> _indicesPackagesModel = new HashSet<TableInfo.Index>(0);
        // Expected layout for PackagesModel, built from the column map and the two empty sets.
        final TableInfo _infoPackagesModel = new TableInfo("PackagesModel", _columnsPackagesModel, _foreignKeysPackagesModel, _indicesPackagesModel);
        // Reads the layout actually present in the file. A table missing from the file comes back
        // with no columns and so can never equal the expected layout.
        final TableInfo _existingPackagesModel = TableInfo.read(_db, "PackagesModel");
        // Equality covers the table name, column names, types, nullability and key positions. A
        // single differing column makes the whole table fail.
        if (! _infoPackagesModel.equals(_existingPackagesModel)) {
          // The message prints both layouts, so the log shows which column differs between
          // Expected and Found.
          throw new IllegalStateException("Migration didn't properly handle PackagesModel(com.garnetia.models.PackagesModel).\n"
                  + " Expected:\n" + _infoPackagesModel + "\n"
                  + " Found:\n" + _existingPackagesModel);
        }
        // 34 entries, one for each column in the PapersModel CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPapersModel = new HashMap<String, TableInfo.Column>(34);
        // id is the key at position 1. The column description has no AUTOINCREMENT flag, so only
        // the name, type, nullability and key position are checked.
        _columnsPapersModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPapersModel.put("paperTimeElapsed", new TableInfo.Column("paperTimeElapsed", "TEXT", true, 0));
        _columnsPapersModel.put("paperId", new TableInfo.Column("paperId", "INTEGER", true, 0));
        _columnsPapersModel.put("packageSLug", new TableInfo.Column("packageSLug", "TEXT", true, 0));
        _columnsPapersModel.put("categorySlug", new TableInfo.Column("categorySlug", "TEXT", true, 0));
        _columnsPapersModel.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsPapersModel.put("paperName", new TableInfo.Column("paperName", "TEXT", true, 0));
        _columnsPapersModel.put("paperHindiName", new TableInfo.Column("paperHindiName", "TEXT", true, 0));
        _columnsPapersModel.put("paperSlug", new TableInfo.Column("paperSlug", "TEXT", true, 0));
        _columnsPapersModel.put("paperTypeId", new TableInfo.Column("paperTypeId", "INTEGER", true, 0));
        _columnsPapersModel.put("paperDescription", new TableInfo.Column("paperDescription", "TEXT", true, 0));
        _columnsPapersModel.put("paperHindiDesription", new TableInfo.Column("paperHindiDesription", "TEXT", true, 0));
        _columnsPapersModel.put("sectionWiseTime", new TableInfo.Column("sectionWiseTime", "INTEGER", true, 0));
        _columnsPapersModel.put("sectionRestriction", new TableInfo.Column("sectionRestriction", "INTEGER", true, 0));
        _columnsPapersModel.put("submitOn", new TableInfo.Column("submitOn", "INTEGER", true, 0));
        _columnsPapersModel.put("pausePaper", new TableInfo.Column("pausePaper", "INTEGER", true, 0));
        _columnsPapersModel.put("questionTimer", new TableInfo.Column("questionTimer", "INTEGER", true, 0));
        _columnsPapersModel.put("paperTime", new TableInfo.Column("paperTime", "TEXT", true, 0));
        _columnsPapersModel.put("warningTime", new TableInfo.Column("warningTime", "INTEGER", true, 0));
        _columnsPapersModel.put("paperReleaseDate", new TableInfo.Column("paperReleaseDate", "TEXT", true, 0));
        _columnsPapersModel.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0));
        _columnsPapersModel.put("totalMarks", new TableInfo.Column("totalMarks", "REAL", true, 0));
        _columnsPapersModel.put("totalQuestions", new TableInfo.Column("totalQuestions", "INTEGER", true, 0));
        _columnsPapersModel.put("transactionCount", new TableInfo.Column("transactionCount", "INTEGER", true, 0));
        _columnsPapersModel.put("pausedMockTest", new TableInfo.Column("pausedMockTest", "TEXT", true, 0));
        _columnsPapersModel.put("isPaused", new TableInfo.Column("isPaused", "INTEGER", true, 0));
        _columnsPapersModel.put("mockTestId", new TableInfo.Column("mockTestId", "INTEGER", true, 0));
        _columnsPapersModel.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0));
        _columnsPapersModel.put("paperAttempts", new TableInfo.Column("paperAttempts", "INTEGER", true, 0));
        _columnsPapersModel.put("mockTestsCount", new TableInfo.Column("mockTestsCount", "INTEGER", true, 0));
        // notNull false for correctMarking and negativeMarking mirrors the missing NOT NULL in the
        // CREATE statement. These two are the only false flags in this table.
        _columnsPapersModel.put("correctMarking", new TableInfo.Column("correctMarking", "TEXT", false, 0));
        _columnsPapersModel.put("negativeMarking", new TableInfo.Column("negativeMarking", "TEXT", false, 0));
        _columnsPapersModel.put("questionWiseMarking", new TableInfo.Column("questionWiseMarking", "INTEGER", true, 0));
        _columnsPapersModel.put("questionCorrectMarking", new TableInfo.Column("questionCorrectMarking", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPapersModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPapersModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPapersModel = new TableInfo("PapersModel", _columnsPapersModel, _foreignKeysPapersModel, _indicesPapersModel);
        final TableInfo _existingPapersModel = TableInfo.read(_db, "PapersModel");
        if (! _infoPapersModel.equals(_existingPapersModel)) {
          throw new IllegalStateException("Migration didn't properly handle PapersModel(com.garnetia.models.PapersModel).\n"
                  + " Expected:\n" + _infoPapersModel + "\n"
                  + " Found:\n" + _existingPapersModel);
        }
        // Entries can go in any order because the map is keyed by column name; here the key
        // columns appear in the middle of the list.
        final HashMap<String, TableInfo.Column> _columnsSectionModel = new HashMap<String, TableInfo.Column>(19);
        _columnsSectionModel.put("sectionTimeElapsed", new TableInfo.Column("sectionTimeElapsed", "TEXT", true, 0));
        _columnsSectionModel.put("isFromPractice", new TableInfo.Column("isFromPractice", "INTEGER", true, 0));
        _columnsSectionModel.put("totalQuestion", new TableInfo.Column("totalQuestion", "INTEGER", true, 0));
        _columnsSectionModel.put("attemptedQuestion", new TableInfo.Column("attemptedQuestion", "INTEGER", true, 0));
        _columnsSectionModel.put("totalCorrect", new TableInfo.Column("totalCorrect", "INTEGER", true, 0));
        _columnsSectionModel.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsSectionModel.put("categorySlug", new TableInfo.Column("categorySlug", "TEXT", true, 0));
        _columnsSectionModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        // sectionId is key position 1 and paperId, on the next line, is position 2, matching
        // PRIMARY KEY(`sectionId`, `paperId`). For a row (3, 10), it is the pair that must be
        // unique, not either id on its own.
        _columnsSectionModel.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 1));
        _columnsSectionModel.put("paperId", new TableInfo.Column("paperId", "INTEGER", true, 2));
        _columnsSectionModel.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSectionModel.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsSectionModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsSectionModel.put("numberOfQuestions", new TableInfo.Column("numberOfQuestions", "INTEGER", true, 0));
        // SectionModel's correctMarking and negativemarking are REAL, unlike the TEXT columns of
        // similar names in PapersModel and MockQuestionsModel. The lower-case m in negativemarking
        // is the real column name.
        _columnsSectionModel.put("correctMarking", new TableInfo.Column("correctMarking", "REAL", true, 0));
        _columnsSectionModel.put("negativemarking", new TableInfo.Column("negativemarking", "REAL", true, 0));
        _columnsSectionModel.put("time", new TableInfo.Column("time", "TEXT", true, 0));
        _columnsSectionModel.put("warningTime", new TableInfo.Column("warningTime", "INTEGER", true, 0));
        _columnsSectionModel.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSectionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSectionModel = new TableInfo("SectionModel", _columnsSectionModel, _foreignKeysSectionModel, _indicesSectionModel);
        final TableInfo _existingSectionModel = TableInfo.read(_db, "SectionModel");
        if (! _infoSectionModel.equals(_existingSectionModel)) {
          throw new IllegalStateException("Migration didn't properly handle SectionModel(com.garnetia.models.SectionModel).\n"
                  + " Expected:\n" + _infoSectionModel + "\n"
                  + " Found:\n" + _existingSectionModel);
        }
        // 43 entries, the largest table in this schema. The count and every name must stay in step
        // with the MockQuestionsModel CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMockQuestionsModel = new HashMap<String, TableInfo.Column>(43);
        _columnsMockQuestionsModel.put("isMarkedForReview", new TableInfo.Column("isMarkedForReview", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("isVisited", new TableInfo.Column("isVisited", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("timeState", new TableInfo.Column("timeState", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("languageSelected", new TableInfo.Column("languageSelected", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1));
        _columnsMockQuestionsModel.put("directionId", new TableInfo.Column("directionId", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("directionText", new TableInfo.Column("directionText", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("directionTextHindi", new TableInfo.Column("directionTextHindi", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("directionImage", new TableInfo.Column("directionImage", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("directionImageHindi", new TableInfo.Column("directionImageHindi", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("paperId", new TableInfo.Column("paperId", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("question", new TableInfo.Column("question", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("questionHindi", new TableInfo.Column("questionHindi", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("questionImage", new TableInfo.Column("questionImage", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("questionImageHindi", new TableInfo.Column("questionImageHindi", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("explanation", new TableInfo.Column("explanation", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("explanationHindi", new TableInfo.Column("explanationHindi", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("explanationLink", new TableInfo.Column("explanationLink", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("optionsType", new TableInfo.Column("optionsType", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("userSelectedOptionId", new TableInfo.Column("userSelectedOptionId", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("orderOfQuestions", new TableInfo.Column("orderOfQuestions", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("lastTimeStop", new TableInfo.Column("lastTimeStop", "INTEGER", true, 0));
        // explainationImage and explainationImageHindi keep that spelling in this table, while
        // QuestionsModel names its image columns explanationImg and explanationImgHindi.
        _columnsMockQuestionsModel.put("explainationImage", new TableInfo.Column("explainationImage", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("explainationImageHindi", new TableInfo.Column("explainationImageHindi", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("isGivenAnswer", new TableInfo.Column("isGivenAnswer", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("isAnswered", new TableInfo.Column("isAnswered", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("fillInTheBlankOption", new TableInfo.Column("fillInTheBlankOption", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("fillInTheBlankOptionHindi", new TableInfo.Column("fillInTheBlankOptionHindi", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("answer", new TableInfo.Column("answer", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("answerHindi", new TableInfo.Column("answerHindi", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("attemptedQuestionsCount", new TableInfo.Column("attemptedQuestionsCount", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("correctQuestionsCount", new TableInfo.Column("correctQuestionsCount", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("incorrectQuestionsCount", new TableInfo.Column("incorrectQuestionsCount", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("fastTimeTaken", new TableInfo.Column("fastTimeTaken", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("avgTimeTaken", new TableInfo.Column("avgTimeTaken", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("timeTaken", new TableInfo.Column("timeTaken", "INTEGER", true, 0));
        _columnsMockQuestionsModel.put("correctMarking", new TableInfo.Column("correctMarking", "TEXT", true, 0));
        _columnsMockQuestionsModel.put("negativeMarking", new TableInfo.Column("negativeMarking", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMockQuestionsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMockQuestionsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMockQuestionsModel = new TableInfo("MockQuestionsModel", _columnsMockQuestionsModel, _foreignKeysMockQuestionsModel, _indicesMockQuestionsModel);
        final TableInfo _existingMockQuestionsModel = TableInfo.read(_db, "MockQuestionsModel");
        if (! _infoMockQuestionsModel.equals(_existingMockQuestionsModel)) {
          throw new IllegalStateException("Migration didn't properly handle MockQuestionsModel(com.garnetia.models.MockQuestionsModel).\n"
                  + " Expected:\n" + _infoMockQuestionsModel + "\n"
                  + " Found:\n" + _existingMockQuestionsModel);
        }
        // OptionsModel's 11 columns include isSelectedMultiAnswer, which QuizOptionsModel lacks;
        // QuizOptionsModel has source in its place. The two tables are therefore checked
        // separately despite their similar shapes.
        final HashMap<String, TableInfo.Column> _columnsOptionsModel = new HashMap<String, TableInfo.Column>(11);
        _columnsOptionsModel.put("optionsId", new TableInfo.Column("optionsId", "INTEGER", true, 1));
        _columnsOptionsModel.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0));
        _columnsOptionsModel.put("option", new TableInfo.Column("option", "TEXT", true, 0));
        _columnsOptionsModel.put("optionHindi", new TableInfo.Column("optionHindi", "TEXT", true, 0));
        _columnsOptionsModel.put("optionImage", new TableInfo.Column("optionImage", "TEXT", true, 0));
        _columnsOptionsModel.put("optionsHindiImage", new TableInfo.Column("optionsHindiImage", "TEXT", true, 0));
        _columnsOptionsModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        _columnsOptionsModel.put("isAnswered", new TableInfo.Column("isAnswered", "INTEGER", true, 0));
        _columnsOptionsModel.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0));
        _columnsOptionsModel.put("selectedOptionid", new TableInfo.Column("selectedOptionid", "INTEGER", true, 0));
        _columnsOptionsModel.put("isSelectedMultiAnswer", new TableInfo.Column("isSelectedMultiAnswer", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptionsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptionsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptionsModel = new TableInfo("OptionsModel", _columnsOptionsModel, _foreignKeysOptionsModel, _indicesOptionsModel);
        final TableInfo _existingOptionsModel = TableInfo.read(_db, "OptionsModel");
        if (! _infoOptionsModel.equals(_existingOptionsModel)) {
          throw new IllegalStateException("Migration didn't properly handle OptionsModel(com.garnetia.models.OptionsModel).\n"
                  + " Expected:\n" + _infoOptionsModel + "\n"
                  + " Found:\n" + _existingOptionsModel);
        }
        // Three entries, with id as the only key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsQuestionReportModel = new HashMap<String, TableInfo.Column>(3);
        _columnsQuestionReportModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsQuestionReportModel.put("reporttext", new TableInfo.Column("reporttext", "TEXT", true, 0));
        _columnsQuestionReportModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionReportModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionReportModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionReportModel = new TableInfo("QuestionReportModel", _columnsQuestionReportModel, _foreignKeysQuestionReportModel, _indicesQuestionReportModel);
        final TableInfo _existingQuestionReportModel = TableInfo.read(_db, "QuestionReportModel");
        if (! _infoQuestionReportModel.equals(_existingQuestionReportModel)) {
          throw new IllegalStateException("Migration didn't properly handle QuestionReportModel(com.garnetia.models.QuestionReportModel).\n"
                  + " Expected:\n" + _infoQuestionReportModel + "\n"
                  + " Found:\n" + _existingQuestionReportModel);
        }
        // JobsModel's 13 columns. JobName starts with a capital letter and is listed exactly as
        // declared.
        final HashMap<String, TableInfo.Column> _columnsJobsModel = new HashMap<String, TableInfo.Column>(13);
        _columnsJobsModel.put("jobId", new TableInfo.Column("jobId", "INTEGER", true, 1));
        _columnsJobsModel.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", true, 0));
        _columnsJobsModel.put("JobName", new TableInfo.Column("JobName", "TEXT", true, 0));
        _columnsJobsModel.put("jobNameHindi", new TableInfo.Column("jobNameHindi", "TEXT", true, 0));
        _columnsJobsModel.put("jobUrl", new TableInfo.Column("jobUrl", "TEXT", true, 0));
        _columnsJobsModel.put("jobDescription", new TableInfo.Column("jobDescription", "TEXT", true, 0));
        _columnsJobsModel.put("jobHindiDescription", new TableInfo.Column("jobHindiDescription", "TEXT", true, 0));
        _columnsJobsModel.put("jobDate", new TableInfo.Column("jobDate", "TEXT", true, 0));
        _columnsJobsModel.put("jobImage", new TableInfo.Column("jobImage", "TEXT", true, 0));
        _columnsJobsModel.put("jobStatus", new TableInfo.Column("jobStatus", "INTEGER", true, 0));
        _columnsJobsModel.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0));
        _columnsJobsModel.put("page", new TableInfo.Column("page", "INTEGER", true, 0));
        _columnsJobsModel.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJobsModel = new TableInfo("JobsModel", _columnsJobsModel, _foreignKeysJobsModel, _indicesJobsModel);
        final TableInfo _existingJobsModel = TableInfo.read(_db, "JobsModel");
        if (! _infoJobsModel.equals(_existingJobsModel)) {
          throw new IllegalStateException("Migration didn't properly handle JobsModel(com.garnetia.models.JobsModel).\n"
                  + " Expected:\n" + _infoJobsModel + "\n"
                  + " Found:\n" + _existingJobsModel);
        }
        // VideoModel's 21 columns. videoCategorySLug and VideoNameHindi are spelled as in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsVideoModel = new HashMap<String, TableInfo.Column>(21);
        _columnsVideoModel.put("videoViews", new TableInfo.Column("videoViews", "INTEGER", true, 0));
        _columnsVideoModel.put("videoCategorySLug", new TableInfo.Column("videoCategorySLug", "TEXT", true, 0));
        _columnsVideoModel.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 0));
        _columnsVideoModel.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 1));
        _columnsVideoModel.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", true, 0));
        _columnsVideoModel.put("bookmarkTypeId", new TableInfo.Column("bookmarkTypeId", "INTEGER", true, 0));
        _columnsVideoModel.put("videoCategoryId", new TableInfo.Column("videoCategoryId", "INTEGER", true, 0));
        _columnsVideoModel.put("facultyId", new TableInfo.Column("facultyId", "INTEGER", true, 0));
        _columnsVideoModel.put("videoName", new TableInfo.Column("videoName", "TEXT", true, 0));
        _columnsVideoModel.put("VideoNameHindi", new TableInfo.Column("VideoNameHindi", "TEXT", true, 0));
        _columnsVideoModel.put("youtubeUrl", new TableInfo.Column("youtubeUrl", "TEXT", true, 0));
        _columnsVideoModel.put("vimeoUrl", new TableInfo.Column("vimeoUrl", "TEXT", true, 0));
        _columnsVideoModel.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0));
        _columnsVideoModel.put("videoDescription", new TableInfo.Column("videoDescription", "TEXT", true, 0));
        _columnsVideoModel.put("videoDescriptionHindi", new TableInfo.Column("videoDescriptionHindi", "TEXT", true, 0));
        _columnsVideoModel.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0));
        _columnsVideoModel.put("duration", new TableInfo.Column("duration", "TEXT", true, 0));
        _columnsVideoModel.put("timeAgo", new TableInfo.Column("timeAgo", "TEXT", true, 0));
        _columnsVideoModel.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0));
        _columnsVideoModel.put("isCurrentAffairs", new TableInfo.Column("isCurrentAffairs", "INTEGER", true, 0));
        _columnsVideoModel.put("facultyObject", new TableInfo.Column("facultyObject", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoModel = new TableInfo("VideoModel", _columnsVideoModel, _foreignKeysVideoModel, _indicesVideoModel);
        final TableInfo _existingVideoModel = TableInfo.read(_db, "VideoModel");
        if (! _infoVideoModel.equals(_existingVideoModel)) {
          throw new IllegalStateException("Migration didn't properly handle VideoModel(com.garnetia.models.VideoModel).\n"
                  + " Expected:\n" + _infoVideoModel + "\n"
                  + " Found:\n" + _existingVideoModel);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarkModel = new HashMap<String, TableInfo.Column>(5);
        _columnsBookmarkModel.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", true, 1));
        _columnsBookmarkModel.put("bookmarkTypeId", new TableInfo.Column("bookmarkTypeId", "INTEGER", true, 0));
        // jobId, videoId and questionid are the only false not-null flags in BookmarkModel. A
        // migration that added them as NOT NULL would fail here.
        _columnsBookmarkModel.put("jobId", new TableInfo.Column("jobId", "INTEGER", false, 0));
        _columnsBookmarkModel.put("videoId", new TableInfo.Column("videoId", "INTEGER", false, 0));
        _columnsBookmarkModel.put("questionid", new TableInfo.Column("questionid", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkModel = new TableInfo("BookmarkModel", _columnsBookmarkModel, _foreignKeysBookmarkModel, _indicesBookmarkModel);
        final TableInfo _existingBookmarkModel = TableInfo.read(_db, "BookmarkModel");
        if (! _infoBookmarkModel.equals(_existingBookmarkModel)) {
          throw new IllegalStateException("Migration didn't properly handle BookmarkModel(com.garnetia.models.BookmarkModel).\n"
                  + " Expected:\n" + _infoBookmarkModel + "\n"
                  + " Found:\n" + _existingBookmarkModel);
        }
        // Four entries, keyed by bookmarkTypeId at position 1.
        final HashMap<String, TableInfo.Column> _columnsBookmarkTypeModel = new HashMap<String, TableInfo.Column>(4);
        _columnsBookmarkTypeModel.put("bookmarkTypeId", new TableInfo.Column("bookmarkTypeId", "INTEGER", true, 1));
        _columnsBookmarkTypeModel.put("bookmarkTypeName", new TableInfo.Column("bookmarkTypeName", "TEXT", true, 0));
        _columnsBookmarkTypeModel.put("bookmarkTypeSlug", new TableInfo.Column("bookmarkTypeSlug", "TEXT", true, 0));
        _columnsBookmarkTypeModel.put("bookmarkTypeHindiName", new TableInfo.Column("bookmarkTypeHindiName", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkTypeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkTypeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkTypeModel = new TableInfo("BookmarkTypeModel", _columnsBookmarkTypeModel, _foreignKeysBookmarkTypeModel, _indicesBookmarkTypeModel);
        final TableInfo _existingBookmarkTypeModel = TableInfo.read(_db, "BookmarkTypeModel");
        if (! _infoBookmarkTypeModel.equals(_existingBookmarkTypeModel)) {
          throw new IllegalStateException("Migration didn't properly handle BookmarkTypeModel(com.garnetia.models.BookmarkTypeModel).\n"
                  + " Expected:\n" + _infoBookmarkTypeModel + "\n"
                  + " Found:\n" + _existingBookmarkTypeModel);
        }
        // TransactionHistoryModel's 12 columns. price must stay REAL in both this map and the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTransactionHistoryModel = new HashMap<String, TableInfo.Column>(12);
        _columnsTransactionHistoryModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTransactionHistoryModel.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", true, 0));
        _columnsTransactionHistoryModel.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0));
        _columnsTransactionHistoryModel.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
        _columnsTransactionHistoryModel.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsTransactionHistoryModel.put("date", new TableInfo.Column("date", "TEXT", true, 0));
        _columnsTransactionHistoryModel.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0));
        _columnsTransactionHistoryModel.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0));
        _columnsTransactionHistoryModel.put("paymentStatus", new TableInfo.Column("paymentStatus", "INTEGER", true, 0));
        _columnsTransactionHistoryModel.put("statusColorCode", new TableInfo.Column("statusColorCode", "TEXT", true, 0));
        _columnsTransactionHistoryModel.put("invoice", new TableInfo.Column("invoice", "TEXT", true, 0));
        _columnsTransactionHistoryModel.put("paymentGateway", new TableInfo.Column("paymentGateway", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionHistoryModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactionHistoryModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactionHistoryModel = new TableInfo("TransactionHistoryModel", _columnsTransactionHistoryModel, _foreignKeysTransactionHistoryModel, _indicesTransactionHistoryModel);
        final TableInfo _existingTransactionHistoryModel = TableInfo.read(_db, "TransactionHistoryModel");
        if (! _infoTransactionHistoryModel.equals(_existingTransactionHistoryModel)) {
          throw new IllegalStateException("Migration didn't properly handle TransactionHistoryModel(com.garnetia.models.TransactionHistoryModel).\n"
                  + " Expected:\n" + _infoTransactionHistoryModel + "\n"
                  + " Found:\n" + _existingTransactionHistoryModel);
        }
        // Three entries for CategoryVideoModel, keyed by categoryId.
        final HashMap<String, TableInfo.Column> _columnsCategoryVideoModel = new HashMap<String, TableInfo.Column>(3);
        _columnsCategoryVideoModel.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1));
        _columnsCategoryVideoModel.put("categorySlug", new TableInfo.Column("categorySlug", "TEXT", true, 0));
        _columnsCategoryVideoModel.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryVideoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryVideoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryVideoModel = new TableInfo("CategoryVideoModel", _columnsCategoryVideoModel, _foreignKeysCategoryVideoModel, _indicesCategoryVideoModel);
        final TableInfo _existingCategoryVideoModel = TableInfo.read(_db, "CategoryVideoModel");
        if (! _infoCategoryVideoModel.equals(_existingCategoryVideoModel)) {
          throw new IllegalStateException("Migration didn't properly handle CategoryVideoModel(com.garnetia.models.CategoryVideoModel).\n"
                  + " Expected:\n" + _infoCategoryVideoModel + "\n"
                  + " Found:\n" + _existingCategoryVideoModel);
        }
        // Six entries for VideoCategoriesModel. subCatList is checked only as a NOT NULL TEXT
        // column, not for what it contains.
        final HashMap<String, TableInfo.Column> _columnsVideoCategoriesModel = new HashMap<String, TableInfo.Column>(6);
        _columnsVideoCategoriesModel.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1));
        _columnsVideoCategoriesModel.put("videocategoryName", new TableInfo.Column("videocategoryName", "TEXT", true, 0));
        _columnsVideoCategoriesModel.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0));
        _columnsVideoCategoriesModel.put("videoCategorySlug", new TableInfo.Column("videoCategorySlug", "TEXT", true, 0));
        _columnsVideoCategoriesModel.put("isFromApi", new TableInfo.Column("isFromApi", "INTEGER", true, 0));
        _columnsVideoCategoriesModel.put("subCatList", new TableInfo.Column("subCatList", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoCategoriesModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoCategoriesModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoCategoriesModel = new TableInfo("VideoCategoriesModel", _columnsVideoCategoriesModel, _foreignKeysVideoCategoriesModel, _indicesVideoCategoriesModel);
        final TableInfo _existingVideoCategoriesModel = TableInfo.read(_db, "VideoCategoriesModel");
        if (! _infoVideoCategoriesModel.equals(_existingVideoCategoriesModel)) {
          throw new IllegalStateException("Migration didn't properly handle VideoCategoriesModel(com.garnetia.models.VideoCategoriesModel).\n"
                  + " Expected:\n" + _infoVideoCategoriesModel + "\n"
                  + " Found:\n" + _existingVideoCategoriesModel);
        }
        // QuizModel's 21 columns, keyed by quizId alone. quizTestId is an ordinary column, so
        // there is one row per quizId.
        final HashMap<String, TableInfo.Column> _columnsQuizModel = new HashMap<String, TableInfo.Column>(21);
        _columnsQuizModel.put("pausedData", new TableInfo.Column("pausedData", "TEXT", true, 0));
        _columnsQuizModel.put("correctAnswerCount", new TableInfo.Column("correctAnswerCount", "INTEGER", true, 0));
        _columnsQuizModel.put("totalTimeTaken", new TableInfo.Column("totalTimeTaken", "TEXT", true, 0));
        _columnsQuizModel.put("quizId", new TableInfo.Column("quizId", "INTEGER", true, 1));
        _columnsQuizModel.put("bookmarkId", new TableInfo.Column("bookmarkId", "INTEGER", true, 0));
        _columnsQuizModel.put("bookmarkTypeId", new TableInfo.Column("bookmarkTypeId", "INTEGER", true, 0));
        _columnsQuizModel.put("quizCategoryId", new TableInfo.Column("quizCategoryId", "INTEGER", true, 0));
        _columnsQuizModel.put("quizCategoryName", new TableInfo.Column("quizCategoryName", "TEXT", true, 0));
        _columnsQuizModel.put("quizName", new TableInfo.Column("quizName", "TEXT", true, 0));
        _columnsQuizModel.put("quizHindiName", new TableInfo.Column("quizHindiName", "TEXT", true, 0));
        _columnsQuizModel.put("quizSlug", new TableInfo.Column("quizSlug", "TEXT", true, 0));
        _columnsQuizModel.put("quizTime", new TableInfo.Column("quizTime", "TEXT", true, 0));
        _columnsQuizModel.put("quizDescription", new TableInfo.Column("quizDescription", "TEXT", true, 0));
        _columnsQuizModel.put("quizHindiDescription", new TableInfo.Column("quizHindiDescription", "TEXT", true, 0));
        _columnsQuizModel.put("questionCount", new TableInfo.Column("questionCount", "INTEGER", true, 0));
        _columnsQuizModel.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0));
        _columnsQuizModel.put("isCurrentAffairs", new TableInfo.Column("isCurrentAffairs", "INTEGER", true, 0));
        _columnsQuizModel.put("quizState", new TableInfo.Column("quizState", "TEXT", true, 0));
        _columnsQuizModel.put("quizTestId", new TableInfo.Column("quizTestId", "INTEGER", true, 0));
        _columnsQuizModel.put("timeElasped", new TableInfo.Column("timeElasped", "TEXT", true, 0));
        _columnsQuizModel.put("labelId", new TableInfo.Column("labelId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizModel = new TableInfo("QuizModel", _columnsQuizModel, _foreignKeysQuizModel, _indicesQuizModel);
        final TableInfo _existingQuizModel = TableInfo.read(_db, "QuizModel");
        if (! _infoQuizModel.equals(_existingQuizModel)) {
          throw new IllegalStateException("Migration didn't properly handle QuizModel(com.garnetia.models.QuizModel).\n"
                  + " Expected:\n" + _infoQuizModel + "\n"
                  + " Found:\n" + _existingQuizModel);
        }
        // 37 entries for QuestionsModel, two more than SavedQuestionModel's image columns and one
        // fewer than its isSavedQuestion column.
        final HashMap<String, TableInfo.Column> _columnsQuestionsModel = new HashMap<String, TableInfo.Column>(37);
        _columnsQuestionsModel.put("languageSelected", new TableInfo.Column("languageSelected", "INTEGER", true, 0));
        _columnsQuestionsModel.put("favouriteId", new TableInfo.Column("favouriteId", "INTEGER", true, 0));
        _columnsQuestionsModel.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0));
        _columnsQuestionsModel.put("topicName", new TableInfo.Column("topicName", "TEXT", true, 0));
        _columnsQuestionsModel.put("quizName", new TableInfo.Column("quizName", "TEXT", true, 0));
        _columnsQuestionsModel.put("quizHindiName", new TableInfo.Column("quizHindiName", "TEXT", true, 0));
        _columnsQuestionsModel.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0));
        _columnsQuestionsModel.put("seeAnswer", new TableInfo.Column("seeAnswer", "INTEGER", true, 0));
        _columnsQuestionsModel.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1));
        _columnsQuestionsModel.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 0));
        _columnsQuestionsModel.put("quizId", new TableInfo.Column("quizId", "INTEGER", true, 0));
        _columnsQuestionsModel.put("quizSlug", new TableInfo.Column("quizSlug", "TEXT", true, 0));
        _columnsQuestionsModel.put("directionId", new TableInfo.Column("directionId", "INTEGER", true, 0));
        _columnsQuestionsModel.put("directionText", new TableInfo.Column("directionText", "TEXT", true, 0));
        _columnsQuestionsModel.put("directionTextHindi", new TableInfo.Column("directionTextHindi", "TEXT", true, 0));
        _columnsQuestionsModel.put("directionImage", new TableInfo.Column("directionImage", "TEXT", true, 0));
        _columnsQuestionsModel.put("directionImageHindi", new TableInfo.Column("directionImageHindi", "TEXT", true, 0));
        _columnsQuestionsModel.put("question", new TableInfo.Column("question", "TEXT", true, 0));
        _columnsQuestionsModel.put("questionHindi", new TableInfo.Column("questionHindi", "TEXT", true, 0));
        _columnsQuestionsModel.put("questionImage", new TableInfo.Column("questionImage", "TEXT", true, 0));
        _columnsQuestionsModel.put("questionImageHindi", new TableInfo.Column("questionImageHindi", "TEXT", true, 0));
        _columnsQuestionsModel.put("explanation", new TableInfo.Column("explanation", "TEXT", true, 0));
        _columnsQuestionsModel.put("explanationHindi", new TableInfo.Column("explanationHindi", "TEXT", true, 0));
        _columnsQuestionsModel.put("explanationLink", new TableInfo.Column("explanationLink", "TEXT", true, 0));
        _columnsQuestionsModel.put("optionsType", new TableInfo.Column("optionsType", "INTEGER", true, 0));
        _columnsQuestionsModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsQuestionsModel.put("userSelectedOptionId", new TableInfo.Column("userSelectedOptionId", "INTEGER", true, 0));
        _columnsQuestionsModel.put("isVisited", new TableInfo.Column("isVisited", "INTEGER", true, 0));
        _columnsQuestionsModel.put("isAnswered", new TableInfo.Column("isAnswered", "INTEGER", true, 0));
        _columnsQuestionsModel.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0));
        _columnsQuestionsModel.put("quizTestId", new TableInfo.Column("quizTestId", "INTEGER", true, 0));
        _columnsQuestionsModel.put("isSaved", new TableInfo.Column("isSaved", "INTEGER", true, 0));
        _columnsQuestionsModel.put("bunchId", new TableInfo.Column("bunchId", "INTEGER", true, 0));
        // source takes key position 2, the second half of the composite key whose first column is
        // questionId.
        _columnsQuestionsModel.put("source", new TableInfo.Column("source", "INTEGER", true, 2));
        _columnsQuestionsModel.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsQuestionsModel.put("explanationImg", new TableInfo.Column("explanationImg", "TEXT", true, 0));
        _columnsQuestionsModel.put("explanationImgHindi", new TableInfo.Column("explanationImgHindi", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionsModel = new TableInfo("QuestionsModel", _columnsQuestionsModel, _foreignKeysQuestionsModel, _indicesQuestionsModel);
        final TableInfo _existingQuestionsModel = TableInfo.read(_db, "QuestionsModel");
        if (! _infoQuestionsModel.equals(_existingQuestionsModel)) {
          throw new IllegalStateException("Migration didn't properly handle QuestionsModel(com.garnetia.models.QuestionsModel).\n"
                  + " Expected:\n" + _infoQuestionsModel + "\n"
                  + " Found:\n" + _existingQuestionsModel);
        }
        // QuizOptionsModel's 11 columns, keyed by optionsId at position 1.
        final HashMap<String, TableInfo.Column> _columnsQuizOptionsModel = new HashMap<String, TableInfo.Column>(11);
        _columnsQuizOptionsModel.put("optionsId", new TableInfo.Column("optionsId", "INTEGER", true, 1));
        _columnsQuizOptionsModel.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0));
        _columnsQuizOptionsModel.put("option", new TableInfo.Column("option", "TEXT", true, 0));
        _columnsQuizOptionsModel.put("optionHindi", new TableInfo.Column("optionHindi", "TEXT", true, 0));
        _columnsQuizOptionsModel.put("optionImage", new TableInfo.Column("optionImage", "TEXT", true, 0));
        _columnsQuizOptionsModel.put("optionsHindiImage", new TableInfo.Column("optionsHindiImage", "TEXT", true, 0));
        _columnsQuizOptionsModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        _columnsQuizOptionsModel.put("isAnswered", new TableInfo.Column("isAnswered", "INTEGER", true, 0));
        _columnsQuizOptionsModel.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0));
        _columnsQuizOptionsModel.put("selectedOptionid", new TableInfo.Column("selectedOptionid", "INTEGER", true, 0));
        // source passes position 0 here, so unlike in QuestionsModel it is not part of the key.
        _columnsQuizOptionsModel.put("source", new TableInfo.Column("source", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizOptionsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizOptionsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizOptionsModel = new TableInfo("QuizOptionsModel", _columnsQuizOptionsModel, _foreignKeysQuizOptionsModel, _indicesQuizOptionsModel);
        final TableInfo _existingQuizOptionsModel = TableInfo.read(_db, "QuizOptionsModel");
        if (! _infoQuizOptionsModel.equals(_existingQuizOptionsModel)) {
          throw new IllegalStateException("Migration didn't properly handle QuizOptionsModel(com.garnetia.models.QuizOptionsModel).\n"
                  + " Expected:\n" + _infoQuizOptionsModel + "\n"
                  + " Found:\n" + _existingQuizOptionsModel);
        }
        // QuizSubmitModel's 12 columns, keyed by quizTestId at position 1.
        final HashMap<String, TableInfo.Column> _columnsQuizSubmitModel = new HashMap<String, TableInfo.Column>(12);
        _columnsQuizSubmitModel.put("quizTestId", new TableInfo.Column("quizTestId", "INTEGER", true, 1));
        _columnsQuizSubmitModel.put("quizId", new TableInfo.Column("quizId", "INTEGER", true, 0));
        _columnsQuizSubmitModel.put("questions", new TableInfo.Column("questions", "INTEGER", true, 0));
        _columnsQuizSubmitModel.put("attemptedQuestions", new TableInfo.Column("attemptedQuestions", "INTEGER", true, 0));
        _columnsQuizSubmitModel.put("correctAnswers", new TableInfo.Column("correctAnswers", "INTEGER", true, 0));
        _columnsQuizSubmitModel.put("incorrectAnswers", new TableInfo.Column("incorrectAnswers", "INTEGER", true, 0));
        _columnsQuizSubmitModel.put("timeTaken", new TableInfo.Column("timeTaken", "INTEGER", true, 0));
        _columnsQuizSubmitModel.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0));
        _columnsQuizSubmitModel.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0));
        _columnsQuizSubmitModel.put("ranks", new TableInfo.Column("ranks", "INTEGER", true, 0));
        _columnsQuizSubmitModel.put("successMessage", new TableInfo.Column("successMessage", "TEXT", true, 0));
        _columnsQuizSubmitModel.put("questionJson", new TableInfo.Column("questionJson", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizSubmitModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizSubmitModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizSubmitModel = new TableInfo("QuizSubmitModel", _columnsQuizSubmitModel, _foreignKeysQuizSubmitModel, _indicesQuizSubmitModel);
        final TableInfo _existingQuizSubmitModel = TableInfo.read(_db, "QuizSubmitModel");
        if (! _infoQuizSubmitModel.equals(_existingQuizSubmitModel)) {
          throw new IllegalStateException("Migration didn't properly handle QuizSubmitModel(com.garnetia.models.QuizSubmitModel).\n"
                  + " Expected:\n" + _infoQuizSubmitModel + "\n"
                  + " Found:\n" + _existingQuizSubmitModel);
        }
        // SavedQuestionsModel (plural), 8 columns keyed by favoriteId.
        final HashMap<String, TableInfo.Column> _columnsSavedQuestionsModel = new HashMap<String, TableInfo.Column>(8);
        _columnsSavedQuestionsModel.put("favoriteId", new TableInfo.Column("favoriteId", "INTEGER", true, 1));
        _columnsSavedQuestionsModel.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0));
        _columnsSavedQuestionsModel.put("quizTestId", new TableInfo.Column("quizTestId", "INTEGER", true, 0));
        _columnsSavedQuestionsModel.put("quizId", new TableInfo.Column("quizId", "INTEGER", true, 0));
        _columnsSavedQuestionsModel.put("quizSlug", new TableInfo.Column("quizSlug", "TEXT", true, 0));
        _columnsSavedQuestionsModel.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 0));
        _columnsSavedQuestionsModel.put("practicePaperId", new TableInfo.Column("practicePaperId", "INTEGER", true, 0));
        _columnsSavedQuestionsModel.put("bunchId", new TableInfo.Column("bunchId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedQuestionsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedQuestionsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedQuestionsModel = new TableInfo("SavedQuestionsModel", _columnsSavedQuestionsModel, _foreignKeysSavedQuestionsModel, _indicesSavedQuestionsModel);
        final TableInfo _existingSavedQuestionsModel = TableInfo.read(_db, "SavedQuestionsModel");
        if (! _infoSavedQuestionsModel.equals(_existingSavedQuestionsModel)) {
          throw new IllegalStateException("Migration didn't properly handle SavedQuestionsModel(com.garnetia.models.SavedQuestionsModel).\n"
                  + " Expected:\n" + _infoSavedQuestionsModel + "\n"
                  + " Found:\n" + _existingSavedQuestionsModel);
        }
        // TopicsModel is keyed by topicId. categorySLug and sectionSLug keep their capital L.
        final HashMap<String, TableInfo.Column> _columnsTopicsModel = new HashMap<String, TableInfo.Column>(12);
        _columnsTopicsModel.put("numberOfQuestions", new TableInfo.Column("numberOfQuestions", "INTEGER", true, 0));
        _columnsTopicsModel.put("questionSet", new TableInfo.Column("questionSet", "INTEGER", true, 0));
        _columnsTopicsModel.put("attemptedQuestion", new TableInfo.Column("attemptedQuestion", "INTEGER", true, 0));
        _columnsTopicsModel.put("totalCorrect", new TableInfo.Column("totalCorrect", "INTEGER", true, 0));
        _columnsTopicsModel.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 1));
        _columnsTopicsModel.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsTopicsModel.put("categorySLug", new TableInfo.Column("categorySLug", "TEXT", true, 0));
        _columnsTopicsModel.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0));
        _columnsTopicsModel.put("sectionSLug", new TableInfo.Column("sectionSLug", "TEXT", true, 0));
        _columnsTopicsModel.put("topicName", new TableInfo.Column("topicName", "TEXT", true, 0));
        _columnsTopicsModel.put("topicHindiName", new TableInfo.Column("topicHindiName", "TEXT", true, 0));
        _columnsTopicsModel.put("topicSlug", new TableInfo.Column("topicSlug", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopicsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopicsModel = new TableInfo("TopicsModel", _columnsTopicsModel, _foreignKeysTopicsModel, _indicesTopicsModel);
        final TableInfo _existingTopicsModel = TableInfo.read(_db, "TopicsModel");
        if (! _infoTopicsModel.equals(_existingTopicsModel)) {
          throw new IllegalStateException("Migration didn't properly handle TopicsModel(com.garnetia.models.TopicsModel).\n"
                  + " Expected:\n" + _infoTopicsModel + "\n"
                  + " Found:\n" + _existingTopicsModel);
        }
        // BunchesModel is keyed by bunchId. It spells categorySlug with a lower-case l but
        // sectionSLug with a capital L, and both must match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBunchesModel = new HashMap<String, TableInfo.Column>(14);
        _columnsBunchesModel.put("numberOfQuestions", new TableInfo.Column("numberOfQuestions", "INTEGER", true, 0));
        _columnsBunchesModel.put("attemptedQuestion", new TableInfo.Column("attemptedQuestion", "INTEGER", true, 0));
        _columnsBunchesModel.put("totalCorrect", new TableInfo.Column("totalCorrect", "INTEGER", true, 0));
        _columnsBunchesModel.put("bunchId", new TableInfo.Column("bunchId", "INTEGER", true, 1));
        _columnsBunchesModel.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsBunchesModel.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0));
        _columnsBunchesModel.put("sectionSLug", new TableInfo.Column("sectionSLug", "TEXT", true, 0));
        _columnsBunchesModel.put("categorySlug", new TableInfo.Column("categorySlug", "TEXT", true, 0));
        _columnsBunchesModel.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 0));
        _columnsBunchesModel.put("topicSlug", new TableInfo.Column("topicSlug", "TEXT", true, 0));
        _columnsBunchesModel.put("bunchName", new TableInfo.Column("bunchName", "TEXT", true, 0));
        _columnsBunchesModel.put("bunchHindiName", new TableInfo.Column("bunchHindiName", "TEXT", true, 0));
        _columnsBunchesModel.put("referenceId", new TableInfo.Column("referenceId", "INTEGER", true, 0));
        _columnsBunchesModel.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBunchesModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBunchesModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBunchesModel = new TableInfo("BunchesModel", _columnsBunchesModel, _foreignKeysBunchesModel, _indicesBunchesModel);
        final TableInfo _existingBunchesModel = TableInfo.read(_db, "BunchesModel");
        if (! _infoBunchesModel.equals(_existingBunchesModel)) {
          throw new IllegalStateException("Migration didn't properly handle BunchesModel(com.garnetia.models.BunchesModel).\n"
                  + " Expected:\n" + _infoBunchesModel + "\n"
                  + " Found:\n" + _existingBunchesModel);
        }
        // FacultyModel is keyed by facultyId, and videoId is an ordinary column at position 0.
        final HashMap<String, TableInfo.Column> _columnsFacultyModel = new HashMap<String, TableInfo.Column>(9);
        _columnsFacultyModel.put("facultyId", new TableInfo.Column("facultyId", "INTEGER", true, 1));
        _columnsFacultyModel.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 0));
        _columnsFacultyModel.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0));
        _columnsFacultyModel.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0));
        _columnsFacultyModel.put("email", new TableInfo.Column("email", "TEXT", true, 0));
        _columnsFacultyModel.put("designation", new TableInfo.Column("designation", "TEXT", true, 0));
        _columnsFacultyModel.put("totalExperiance", new TableInfo.Column("totalExperiance", "TEXT", true, 0));
        _columnsFacultyModel.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsFacultyModel.put("about", new TableInfo.Column("about", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacultyModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFacultyModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacultyModel = new TableInfo("FacultyModel", _columnsFacultyModel, _foreignKeysFacultyModel, _indicesFacultyModel);
        final TableInfo _existingFacultyModel = TableInfo.read(_db, "FacultyModel");
        if (! _infoFacultyModel.equals(_existingFacultyModel)) {
          throw new IllegalStateException("Migration didn't properly handle FacultyModel(com.garnetia.models.FacultyModel).\n"
                  + " Expected:\n" + _infoFacultyModel + "\n"
                  + " Found:\n" + _existingFacultyModel);
        }
        // ActivePaymentGatewayModel's 8 columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsActivePaymentGatewayModel = new HashMap<String, TableInfo.Column>(8);
        _columnsActivePaymentGatewayModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsActivePaymentGatewayModel.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsActivePaymentGatewayModel.put("slug", new TableInfo.Column("slug", "TEXT", true, 0));
        _columnsActivePaymentGatewayModel.put("details", new TableInfo.Column("details", "TEXT", true, 0));
        _columnsActivePaymentGatewayModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsActivePaymentGatewayModel.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0));
        _columnsActivePaymentGatewayModel.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0));
        _columnsActivePaymentGatewayModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivePaymentGatewayModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivePaymentGatewayModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivePaymentGatewayModel = new TableInfo("ActivePaymentGatewayModel", _columnsActivePaymentGatewayModel, _foreignKeysActivePaymentGatewayModel, _indicesActivePaymentGatewayModel);
        final TableInfo _existingActivePaymentGatewayModel = TableInfo.read(_db, "ActivePaymentGatewayModel");
        if (! _infoActivePaymentGatewayModel.equals(_existingActivePaymentGatewayModel)) {
          throw new IllegalStateException("Migration didn't properly handle ActivePaymentGatewayModel(com.garnetia.models.ActivePaymentGatewayModel).\n"
                  + " Expected:\n" + _infoActivePaymentGatewayModel + "\n"
                  + " Found:\n" + _existingActivePaymentGatewayModel);
        }
        // PackagePurchasesTable's 15 columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsPackagePurchasesTable = new HashMap<String, TableInfo.Column>(15);
        _columnsPackagePurchasesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPackagePurchasesTable.put("packageId", new TableInfo.Column("packageId", "INTEGER", true, 0));
        _columnsPackagePurchasesTable.put("paymentStatus", new TableInfo.Column("paymentStatus", "INTEGER", true, 0));
        _columnsPackagePurchasesTable.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0));
        _columnsPackagePurchasesTable.put("packageSlug", new TableInfo.Column("packageSlug", "TEXT", true, 0));
        _columnsPackagePurchasesTable.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsPackagePurchasesTable.put("packageTypeId", new TableInfo.Column("packageTypeId", "INTEGER", true, 0));
        // actualPrice and salesPrice are checked as REAL. Because the declared type is compared,
        // changing either to TEXT in only one of the two places fails validation.
        _columnsPackagePurchasesTable.put("actualPrice", new TableInfo.Column("actualPrice", "REAL", true, 0));
        _columnsPackagePurchasesTable.put("salesPrice", new TableInfo.Column("salesPrice", "REAL", true, 0));
        _columnsPackagePurchasesTable.put("purchasedAt", new TableInfo.Column("purchasedAt", "TEXT", true, 0));
        _columnsPackagePurchasesTable.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", true, 0));
        _columnsPackagePurchasesTable.put("currentDate", new TableInfo.Column("currentDate", "TEXT", true, 0));
        _columnsPackagePurchasesTable.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", true, 0));
        _columnsPackagePurchasesTable.put("categorySlug", new TableInfo.Column("categorySlug", "TEXT", true, 0));
        _columnsPackagePurchasesTable.put("finalPrice", new TableInfo.Column("finalPrice", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackagePurchasesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackagePurchasesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackagePurchasesTable = new TableInfo("PackagePurchasesTable", _columnsPackagePurchasesTable, _foreignKeysPackagePurchasesTable, _indicesPackagePurchasesTable);
        final TableInfo _existingPackagePurchasesTable = TableInfo.read(_db, "PackagePurchasesTable");
        if (! _infoPackagePurchasesTable.equals(_existingPackagePurchasesTable)) {
          throw new IllegalStateException("Migration didn't properly handle PackagePurchasesTable(com.garnetia.models.PackagePurchasesTable).\n"
                  + " Expected:\n" + _infoPackagePurchasesTable + "\n"
                  + " Found:\n" + _existingPackagePurchasesTable);
        }
        // 26 entries for ReportedQuestionsModel, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsReportedQuestionsModel = new HashMap<String, TableInfo.Column>(26);
        _columnsReportedQuestionsModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReportedQuestionsModel.put("paperName", new TableInfo.Column("paperName", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("paperNameHindi", new TableInfo.Column("paperNameHindi", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("sectionName", new TableInfo.Column("sectionName", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("quizName", new TableInfo.Column("quizName", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("quizNameHindi", new TableInfo.Column("quizNameHindi", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("isGeneral", new TableInfo.Column("isGeneral", "INTEGER", true, 0));
        _columnsReportedQuestionsModel.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0));
        _columnsReportedQuestionsModel.put("directionId", new TableInfo.Column("directionId", "INTEGER", true, 0));
        _columnsReportedQuestionsModel.put("directionText", new TableInfo.Column("directionText", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("directionTextHindi", new TableInfo.Column("directionTextHindi", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("directionImage", new TableInfo.Column("directionImage", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("directionImageHindi", new TableInfo.Column("directionImageHindi", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("question", new TableInfo.Column("question", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("questionHindi", new TableInfo.Column("questionHindi", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("questionImage", new TableInfo.Column("questionImage", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("questionImageHindi", new TableInfo.Column("questionImageHindi", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("explanation", new TableInfo.Column("explanation", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("explanationHindi", new TableInfo.Column("explanationHindi", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("explanationLink", new TableInfo.Column("explanationLink", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("arrayListOption", new TableInfo.Column("arrayListOption", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("reportedAt", new TableInfo.Column("reportedAt", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("reportType", new TableInfo.Column("reportType", "TEXT", true, 0));
        _columnsReportedQuestionsModel.put("reportTypeDescription", new TableInfo.Column("reportTypeDescription", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportedQuestionsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportedQuestionsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportedQuestionsModel = new TableInfo("ReportedQuestionsModel", _columnsReportedQuestionsModel, _foreignKeysReportedQuestionsModel, _indicesReportedQuestionsModel);
        final TableInfo _existingReportedQuestionsModel = TableInfo.read(_db, "ReportedQuestionsModel");
        if (! _infoReportedQuestionsModel.equals(_existingReportedQuestionsModel)) {
          throw new IllegalStateException("Migration didn't properly handle ReportedQuestionsModel(com.garnetia.models.ReportedQuestionsModel).\n"
                  + " Expected:\n" + _infoReportedQuestionsModel + "\n"
                  + " Found:\n" + _existingReportedQuestionsModel);
        }
        // SavedQuestionModel (singular), 36 entries.
        final HashMap<String, TableInfo.Column> _columnsSavedQuestionModel = new HashMap<String, TableInfo.Column>(36);
        _columnsSavedQuestionModel.put("languageSelected", new TableInfo.Column("languageSelected", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("favouriteId", new TableInfo.Column("favouriteId", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("topicName", new TableInfo.Column("topicName", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("quizName", new TableInfo.Column("quizName", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("quizHindiName", new TableInfo.Column("quizHindiName", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("seeAnswer", new TableInfo.Column("seeAnswer", "INTEGER", true, 0));
        // isSavedQuestion exists in this table but not in QuestionsModel.
        _columnsSavedQuestionModel.put("isSavedQuestion", new TableInfo.Column("isSavedQuestion", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1));
        _columnsSavedQuestionModel.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("quizId", new TableInfo.Column("quizId", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("quizSlug", new TableInfo.Column("quizSlug", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("directionId", new TableInfo.Column("directionId", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("directionText", new TableInfo.Column("directionText", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("directionTextHindi", new TableInfo.Column("directionTextHindi", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("directionImage", new TableInfo.Column("directionImage", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("directionImageHindi", new TableInfo.Column("directionImageHindi", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("question", new TableInfo.Column("question", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("questionHindi", new TableInfo.Column("questionHindi", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("questionImage", new TableInfo.Column("questionImage", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("questionImageHindi", new TableInfo.Column("questionImageHindi", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("explanation", new TableInfo.Column("explanation", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("explanationHindi", new TableInfo.Column("explanationHindi", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("explanationLink", new TableInfo.Column("explanationLink", "TEXT", true, 0));
        _columnsSavedQuestionModel.put("optionsType", new TableInfo.Column("optionsType", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("userSelectedOptionId", new TableInfo.Column("userSelectedOptionId", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("isVisited", new TableInfo.Column("isVisited", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("isAnswered", new TableInfo.Column("isAnswered", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("quizTestId", new TableInfo.Column("quizTestId", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("isSaved", new TableInfo.Column("isSaved", "INTEGER", true, 0));
        _columnsSavedQuestionModel.put("bunchId", new TableInfo.Column("bunchId", "INTEGER", true, 0));
        // source takes key position 2, as in QuestionsModel.
        _columnsSavedQuestionModel.put("source", new TableInfo.Column("source", "INTEGER", true, 2));
        _columnsSavedQuestionModel.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedQuestionModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedQuestionModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedQuestionModel = new TableInfo("SavedQuestionModel", _columnsSavedQuestionModel, _foreignKeysSavedQuestionModel, _indicesSavedQuestionModel);
        final TableInfo _existingSavedQuestionModel = TableInfo.read(_db, "SavedQuestionModel");
        if (! _infoSavedQuestionModel.equals(_existingSavedQuestionModel)) {
          throw new IllegalStateException("Migration didn't properly handle SavedQuestionModel(com.garnetia.models.SavedQuestionModel).\n"
                  + " Expected:\n" + _infoSavedQuestionModel + "\n"
                  + " Found:\n" + _existingSavedQuestionModel);
        }
        // VideoSubCatModel's five columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsVideoSubCatModel = new HashMap<String, TableInfo.Column>(5);
        _columnsVideoSubCatModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVideoSubCatModel.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        // The map key is the bare name order; the backticks exist only in the SQL text.
        _columnsVideoSubCatModel.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
        _columnsVideoSubCatModel.put("slug", new TableInfo.Column("slug", "TEXT", true, 0));
        _columnsVideoSubCatModel.put("video_category_id", new TableInfo.Column("video_category_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoSubCatModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoSubCatModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoSubCatModel = new TableInfo("VideoSubCatModel", _columnsVideoSubCatModel, _foreignKeysVideoSubCatModel, _indicesVideoSubCatModel);
        final TableInfo _existingVideoSubCatModel = TableInfo.read(_db, "VideoSubCatModel");
        if (! _infoVideoSubCatModel.equals(_existingVideoSubCatModel)) {
          throw new IllegalStateException("Migration didn't properly handle VideoSubCatModel(com.garnetia.models.VideoSubCatModel).\n"
                  + " Expected:\n" + _infoVideoSubCatModel + "\n"
                  + " Found:\n" + _existingVideoSubCatModel);
        }
        // LabelModel's six columns.
        final HashMap<String, TableInfo.Column> _columnsLabelModel = new HashMap<String, TableInfo.Column>(6);
        // id is the AUTOINCREMENT key at position 1, and labelId is checked only as an ordinary
        // INTEGER.
        _columnsLabelModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLabelModel.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsLabelModel.put("hindiName", new TableInfo.Column("hindiName", "TEXT", true, 0));
        _columnsLabelModel.put("labelId", new TableInfo.Column("labelId", "INTEGER", true, 0));
        _columnsLabelModel.put("slug", new TableInfo.Column("slug", "TEXT", true, 0));
        _columnsLabelModel.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabelModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabelModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabelModel = new TableInfo("LabelModel", _columnsLabelModel, _foreignKeysLabelModel, _indicesLabelModel);
        final TableInfo _existingLabelModel = TableInfo.read(_db, "LabelModel");
        if (! _infoLabelModel.equals(_existingLabelModel)) {
          throw new IllegalStateException("Migration didn't properly handle LabelModel(com.garnetia.models.LabelModel).\n"
                  + " Expected:\n" + _infoLabelModel + "\n"
                  + " Found:\n" + _existingLabelModel);
        }
        // Three entries for SelectedOptionsModel, keyed by optionsId.
        final HashMap<String, TableInfo.Column> _columnsSelectedOptionsModel = new HashMap<String, TableInfo.Column>(3);
        _columnsSelectedOptionsModel.put("optionsId", new TableInfo.Column("optionsId", "INTEGER", true, 1));
        _columnsSelectedOptionsModel.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0));
        _columnsSelectedOptionsModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedOptionsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedOptionsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedOptionsModel = new TableInfo("SelectedOptionsModel", _columnsSelectedOptionsModel, _foreignKeysSelectedOptionsModel, _indicesSelectedOptionsModel);
        final TableInfo _existingSelectedOptionsModel = TableInfo.read(_db, "SelectedOptionsModel");
        if (! _infoSelectedOptionsModel.equals(_existingSelectedOptionsModel)) {
          throw new IllegalStateException("Migration didn't properly handle SelectedOptionsModel(com.garnetia.models.SelectedOptionsModel).\n"
                  + " Expected:\n" + _infoSelectedOptionsModel + "\n"
                  + " Found:\n" + _existingSelectedOptionsModel);
        }
        // The last table checked. If it passes, the method returns normally and the open
        // continues.
        final HashMap<String, TableInfo.Column> _columnsFillInTheBlackOptionsModel = new HashMap<String, TableInfo.Column>(2);
        _columnsFillInTheBlackOptionsModel.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1));
        _columnsFillInTheBlackOptionsModel.put("answer", new TableInfo.Column("answer", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFillInTheBlackOptionsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFillInTheBlackOptionsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFillInTheBlackOptionsModel = new TableInfo("FillInTheBlackOptionsModel", _columnsFillInTheBlackOptionsModel, _foreignKeysFillInTheBlackOptionsModel, _indicesFillInTheBlackOptionsModel);
        final TableInfo _existingFillInTheBlackOptionsModel = TableInfo.read(_db, "FillInTheBlackOptionsModel");
        if (! _infoFillInTheBlackOptionsModel.equals(_existingFillInTheBlackOptionsModel)) {
          throw new IllegalStateException("Migration didn't properly handle FillInTheBlackOptionsModel(com.garnetia.models.FillInTheBlackOptionsModel).\n"
                  + " Expected:\n" + _infoFillInTheBlackOptionsModel + "\n"
                  + " Found:\n" + _existingFillInTheBlackOptionsModel);
        }
      }
    }, "6d2fb9d238e076cc8bf117eac826cb11", "86faf9bf8adc3345b7ec2de2e03f2e19");
    // Configuration for the underlying helper: the app context, the file name from the Room
    // configuration, and the RoomOpenHelper callback above. That callback is the route by which
    // the delegate hooks get called.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper. By default this is a framework-backed
    // factory, or whichever factory was given to the builder. No database is opened here; the file
    // is created or upgraded only when a database is first requested from the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes Room watches in order to re-run observable queries. A table
   * left out of this list would not notify observers when it changes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Holds the same 29 names as createAllTables, and room_master_table is not among them. A name
    // here that does not match a created table exactly would not correspond to any table.
    return new InvalidationTracker(this, "PackagesModel","PapersModel","SectionModel","MockQuestionsModel","OptionsModel","QuestionReportModel","JobsModel","VideoModel","BookmarkModel","BookmarkTypeModel","TransactionHistoryModel","CategoryVideoModel","VideoCategoriesModel","QuizModel","QuestionsModel","QuizOptionsModel","QuizSubmitModel","SavedQuestionsModel","TopicsModel","BunchesModel","FacultyModel","ActivePaymentGatewayModel","PackagePurchasesTable","ReportedQuestionsModel","SavedQuestionModel","VideoSubCatModel","LabelModel","SelectedOptionsModel","FillInTheBlackOptionsModel");
  }

  /**
   * Deletes every row from every app table but keeps the tables themselves and room_master_table.
   * The schema and its hash therefore survive, and the next open needs no rebuild.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and the VACUUM below block.
    super.assertNotMainThread();
    // Gets the writable handle, opening the file if needed, before the transaction starts.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through RoomDatabase rather than through the raw handle, so all the
      // DELETEs commit together or not at all.
      super.beginTransaction();
      // Without foreign keys, the DELETE order does not matter. Each statement removes every row
      // of one table and leaves the table in place.
      _db.execSQL("DELETE FROM `PackagesModel`");
      _db.execSQL("DELETE FROM `PapersModel`");
      _db.execSQL("DELETE FROM `SectionModel`");
      _db.execSQL("DELETE FROM `MockQuestionsModel`");
      _db.execSQL("DELETE FROM `OptionsModel`");
      _db.execSQL("DELETE FROM `QuestionReportModel`");
      _db.execSQL("DELETE FROM `JobsModel`");
      _db.execSQL("DELETE FROM `VideoModel`");
      _db.execSQL("DELETE FROM `BookmarkModel`");
      _db.execSQL("DELETE FROM `BookmarkTypeModel`");
      _db.execSQL("DELETE FROM `TransactionHistoryModel`");
      _db.execSQL("DELETE FROM `CategoryVideoModel`");
      _db.execSQL("DELETE FROM `VideoCategoriesModel`");
      _db.execSQL("DELETE FROM `QuizModel`");
      _db.execSQL("DELETE FROM `QuestionsModel`");
      _db.execSQL("DELETE FROM `QuizOptionsModel`");
      _db.execSQL("DELETE FROM `QuizSubmitModel`");
      _db.execSQL("DELETE FROM `SavedQuestionsModel`");
      _db.execSQL("DELETE FROM `TopicsModel`");
      _db.execSQL("DELETE FROM `BunchesModel`");
      _db.execSQL("DELETE FROM `FacultyModel`");
      _db.execSQL("DELETE FROM `ActivePaymentGatewayModel`");
      _db.execSQL("DELETE FROM `PackagePurchasesTable`");
      _db.execSQL("DELETE FROM `ReportedQuestionsModel`");
      _db.execSQL("DELETE FROM `SavedQuestionModel`");
      _db.execSQL("DELETE FROM `VideoSubCatModel`");
      _db.execSQL("DELETE FROM `LabelModel`");
      _db.execSQL("DELETE FROM `SelectedOptionsModel`");
      _db.execSQL("DELETE FROM `FillInTheBlackOptionsModel`");
      // Success is marked only after the last DELETE. If any statement throws, this line is
      // skipped and endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally means it is committed or rolled back even when a DELETE
      // fails.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. If clearAllTables was called inside an
      // outer transaction, endTransaction closes only the inner level, inTransaction stays true,
      // and VACUUM is skipped; the rows go away when the outer transaction commits.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the bulk delete are released and the file
        // shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazily creates one PackagesDao_Impl bound to this database and returns that same object on
   * every later call. Suppose two threads call it at once on a fresh instance: both see null on
   * the unlocked check, one takes the lock and builds the DAO, and the other then finds it
   * non-null on the locked check and returns that same object instead of building a second.
   */
  @Override
  public PackagesDao packagesDao() {
    // Fast path with no locking once the DAO exists. It works because the field is volatile.
    if (_packagesDao != null) {
      return _packagesDao;
    } else {
      // Locks on the database object itself, the same lock the other seven DAO getters use, so
      // first-time creation of different DAOs is serialized as well.
      synchronized(this) {
        // The second check inside the lock stops a thread that waited here from replacing a DAO
        // that another thread has just built.
        if(_packagesDao == null) {
          // The implementation is given this database instance.
          _packagesDao = new PackagesDao_Impl(this);
        }
        // Returns from inside the lock, so the value returned is the one this block saw or set.
        return _packagesDao;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as packagesDao, here for MockTestDao_Impl.
   */
  @Override
  public MockTestDao mockTestDao() {
    if (_mockTestDao != null) {
      return _mockTestDao;
    } else {
      synchronized(this) {
        // The check under the lock makes a thread that was waiting reuse the instance that the
        // first thread created.
        if(_mockTestDao == null) {
          _mockTestDao = new MockTestDao_Impl(this);
        }
        return _mockTestDao;
      }
    }
  }

  /**
   * Same pattern for BookmarkDao_Impl, sharing the database-wide lock.
   */
  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  /**
   * Builds a TransactionsDao_Impl into the field _transactionDao. The getter is named
   * transactionDao although its type is TransactionsDao, so callers must use this name.
   */
  @Override
  public TransactionsDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionsDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  /**
   * Same double-checked creation for QuizDao_Impl, giving one instance per database object.
   */
  @Override
  public QuizDao quizDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new QuizDao_Impl(this);
        }
        return _quizDao;
      }
    }
  }

  /**
   * Same pattern for SavedQuestionDao_Impl; the first call builds it and every later call returns
   * it unchanged.
   */
  @Override
  public SavedQuestionDao savedQuestionDao() {
    if (_savedQuestionDao != null) {
      return _savedQuestionDao;
    } else {
      synchronized(this) {
        if(_savedQuestionDao == null) {
          _savedQuestionDao = new SavedQuestionDao_Impl(this);
        }
        return _savedQuestionDao;
      }
    }
  }

  /**
   * Same pattern for PracticeDao_Impl.
   */
  @Override
  public PracticeDao practiceDao() {
    if (_practiceDao != null) {
      return _practiceDao;
    } else {
      synchronized(this) {
        if(_practiceDao == null) {
          _practiceDao = new PracticeDao_Impl(this);
        }
        return _practiceDao;
      }
    }
  }

  /**
   * Builds PurchasesDao_Impl through purchaseDao(), the last of the eight getters that share one
   * lock and one creation pattern.
   */
  @Override
  public PurchasesDao purchaseDao() {
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchasesDao_Impl(this);
        }
        return _purchaseDao;
      }
    }
  }
}
