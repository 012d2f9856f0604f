/*
 * Defines the schema of the app's local SQLite database and creates or rebuilds it. Table and
 * column names are public constants, so the DAOs build their queries from the same strings used in
 * the CREATE statements. onCreate runs the six CREATE statements when the database file is first
 * made. A higher DATABASE_VERSION makes onUpgrade drop those six tables and recreate them empty,
 * discarding all cached rows.
 */
package veltenix.prudentialnsurance.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SqLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "PrudentialInsurance";
    /**
     * Raising this number makes the next open call onUpgrade, which wipes every table listed
     * there.
     */
    private static final int DATABASE_VERSION = 1;

    /*News*/
    public static final String TABLE_NEWS = "News";
    /**
     * Named _id and declared integer unique, so it is the conflict key that lets NewsDAO replace
     * an existing row rather than add a second.
     */
    public static final String NEWS_ID = "_id";
    public static final String NEWS_IMAGE_URL = "news_image_url";
    public static final String NEWS_TITLE = "news_title";
    public static final String NEWS_BRIEF = "news_detail";

    /**
     * UNIQUE in SQLite still lets several rows have a null id, since nulls never conflict with
     * each other.
     */
    private final String CREATE_TABLE_NEWS = "CREATE TABLE " + TABLE_NEWS + "( " +
            NEWS_ID + " integer unique, " +
            NEWS_IMAGE_URL + " text, " +
            NEWS_TITLE + " text, " +
            NEWS_BRIEF + " text " +
            ");";

    /*Insurance Plans*/
    public static final String TABLE_INSURANCE_PLANS = "insurance_plans";
    /**
     * Same _id name and unique integer constraint as the news table; InsurancePlanDAO relies on
     * these for its replace-on-conflict insert.
     */
    public static final String PLAN_ID = "_id";
    public static final String PLAN_IMAGE_URL = "plan_image_url";
    public static final String PLAN_TITLE = "plan_title";
    public static final String PLAN_DESCRIPTION = "plan_description";

    private final String CREATE_TABLE_INSURANCE_PLAN = "CREATE TABLE " + TABLE_INSURANCE_PLANS + "( " +
            PLAN_ID + " integer unique, " +
            PLAN_IMAGE_URL + " text, " +
            PLAN_TITLE + " text, " +
            PLAN_DESCRIPTION + " text " +
            ");";

    /*Gallery*/
    public static final String TABLE_GALLEY = "gallery";
    public static final String GALLERY_ID = "_id";
    public static final String GALLERY_IMAGE_URL = "gallery_image_url";
    public static final String GALLERY_TITLE = "gallery_title";
    public static final String GALLERY_BRIEF = "gallery_brief";
    private final String CREATE_TABLE_GALLERY = "CREATE TABLE " + TABLE_GALLEY + "( " +
            GALLERY_ID + " integer unique, " +
            GALLERY_IMAGE_URL + " text, " +
            GALLERY_TITLE + " text, " +
            GALLERY_BRIEF + " text " +
            ");";

    /*Faculty*/
    public static final String TABLE_FACULTY = "faculty";
    /**
     * The faculty table has no id or unique column, so inserting the same member twice keeps both
     * rows.
     */
    public static final String FACULTY_NAME = "name";
    public static final String FACULTY_EMAIL = "faculty_member_email";
    public static final String FACULTY_GENDER = "faculty_member_gender";
    public static final String FACULTY_CONTACT_NUMBER = "faculty_member_contact";
    public static final String FACULTY_IMAGE = "faculty_image";
    private final String CREATE_TABLE_FACULTY = "CREATE TABLE " + TABLE_FACULTY + "( " +
            FACULTY_NAME + " text, " +
            FACULTY_EMAIL + " text, " +
            FACULTY_GENDER + " text, " +
            FACULTY_CONTACT_NUMBER + " text, " +
            FACULTY_IMAGE + " text " +
            ");";

    /*News Detail*/
    public static final String TABLE_NEWS_DETAIL = "news_detail";
    /**
     * Adds a publish date and an author to the news-style columns; _id is again unique, and the
     * date is kept as text.
     */
    public static final String NEWS_DETAIL_ID = "_id";
    public static final String NEWS_DETAIL_IMAGE_URL = "news_detail_image_url";
    public static final String NEWS_DETAIL_TITLE = "news_detail_title";
    public static final String NEWS_DETAIL_DESCRIPTION = "news_detail_description";
    public static final String NEWS_DETAIL_PUBLISH_DATE = "news_detail_date";
    public static final String NEWS_DETAIL_AUTHOR = "news_detail_author";
    private final String CREATE_TABLE_NEWS_DETAIL = "CREATE TABLE " + TABLE_NEWS_DETAIL + "( " +
            NEWS_DETAIL_ID + " integer unique, " +
            NEWS_DETAIL_IMAGE_URL + " text, " +
            NEWS_DETAIL_TITLE + " text, " +
            NEWS_DETAIL_DESCRIPTION + " text, " +
            NEWS_DETAIL_PUBLISH_DATE + " text, " +
            NEWS_DETAIL_AUTHOR + " text " +
            ");";

    /*Notice*/
    public static final String TABLE_MESSAGE = "notices";
    public static final String NOTICE_ID = "_id";
    public static final String NOTICE_TITLE = "notice_title";
    public static final String NOTICE_SLUG = "notice_slug";
    public static final String NOTICE_IMAGE_URL = "image_url";
    public static final String NOTICE_BRIEF = "notice_brief";
    public static final String NOTICE_PUBLISH_DATE = "notice_publish_date";

    /*Programs*/
    public static final String PROGRAMS_ID = "_id";
    public static final String PROGRAMS_TITLE = "programs_title";
    public static final String PROGRAMS_SLUG = "programs_slug";
    public static final String PROGRAMS_IMAGE_URL = "programs_image_url";
    public static final String PROGRAMS_BRIEF = "programs_brief";

    /**
     * The table name is written out as notices, matching TABLE_MESSAGE so that onUpgrade drops it;
     * its columns come from the Message interface rather than from the NOTICE constants.
     */
    public static final String CREATE_TABLE_INBOX = "Create table notices( " +
            Message.MESSAGE_ID + " integer unique, " +
            Message.MESSAGE_TITLE + " text, " +
            Message.MESSAGE_DESCRIPTION + " text, " +
            Message.MESSAGE_TYPE + " text " +
            ");";

    /**
     * A null factory means SQLite's default cursors. The file itself is opened or created only
     * when a DAO asks for a readable or writable database.
     */
    public SqLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when no database file exists yet; version changes go through onUpgrade instead.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("database", "OnCreate database::: ");
        db.execSQL(CREATE_TABLE_NEWS);
        db.execSQL(CREATE_TABLE_INSURANCE_PLAN);
        db.execSQL(CREATE_TABLE_GALLERY);
        db.execSQL(CREATE_TABLE_FACULTY);
        db.execSQL(CREATE_TABLE_NEWS_DETAIL);
        db.execSQL(CREATE_TABLE_INBOX);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("update database", "OnUpgrade DB:::oldVersion::" + oldVersion + ": new Version:::" + newVersion);
        // IF EXISTS keeps the drops from failing on a table that was never created, and onCreate
        // then rebuilds all six with no data carried over.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INSURANCE_PLANS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GALLEY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FACULTY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS_DETAIL);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGE);
        onCreate(db);
    }

    /**
     * Column names for the notices table; interface fields are implicitly public static final, so
     * they act as constants.
     */
    public interface Message {
        String MESSAGE_ID = "_id";
        String MESSAGE_TITLE = "title";
        String MESSAGE_DESCRIPTION = "description";
        String MESSAGE_TYPE = "messageType";
    }


}
