/*
 * Caches news items in the local SQLite database and reads them back. insertNews upserts one item
 * keyed by its news id, and getAllNews returns all stored items, highest id first. Both methods
 * create their own SqLiteHelper and close the database before returning, so no connection stays
 * open between calls.
 */
package veltenix.prudentialnsurance.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import veltenix.prudentialnsurance.model.NewsDTO;

public class NewsDAO {

    private Context context;
    private SQLiteDatabase sqLiteDatabase;
    private SqLiteHelper sqLiteHelper;

    public NewsDAO(Context context) {
        this.context = context;
    }

    public boolean insertNews(NewsDTO newsDTO) {
        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SqLiteHelper.NEWS_ID, newsDTO.getNewsId());
        contentValues.put(SqLiteHelper.NEWS_IMAGE_URL, newsDTO.getNewsImage());
        contentValues.put(SqLiteHelper.NEWS_TITLE, newsDTO.getNewsTtile());
        // The full description is stored in the column named by NEWS_BRIEF, and getAllNews reads
        // it back into the same field.
        contentValues.put(SqLiteHelper.NEWS_BRIEF, newsDTO.getNewsFullDescription());
        try {
            // _id is declared unique, so a news id that already exists replaces its row with
            // the newer content.
            sqLiteDatabase.insertWithOnConflict(SqLiteHelper.TABLE_NEWS, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLiteException exception) {
            // Insert errors are printed and swallowed, and the method goes on to close the
            // database.
            exception.printStackTrace();
        }
        sqLiteDatabase.close();
        return false;
    }

    public List<NewsDTO> getAllNews() {
        List<NewsDTO> listObjects = new ArrayList<>();
        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();
        // Highest news id first; for ids 2, 9 and 4 the order is 9, 4, 2.
        String selectQuery = "SELECT * FROM " + SqLiteHelper.TABLE_NEWS + " ORDER BY " + "_id" + " DESC ";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        // An empty table fails moveToFirst, so an empty list comes back rather than null.
        if (cursor.moveToFirst()) {
            do {
                NewsDTO newsDTO = new NewsDTO();
                // Read as an int only to log it; the DTO keeps the id as a string.
                int noticeId = cursor.getInt(cursor.getColumnIndex(SqLiteHelper.NEWS_ID));
                Log.d("database getList", " notice id in databaseget all notices :::" + noticeId);
                newsDTO.setNewsId(cursor.getString(cursor.getColumnIndex(SqLiteHelper.NEWS_ID)));
                newsDTO.setNewsImage(cursor.getString(cursor.getColumnIndex(SqLiteHelper.NEWS_IMAGE_URL)));
                newsDTO.setNewsTtile(cursor.getString(cursor.getColumnIndex(SqLiteHelper.NEWS_TITLE)));
                newsDTO.setNewsFullDescription(cursor.getString(cursor.getColumnIndex(SqLiteHelper.NEWS_BRIEF)));

                listObjects.add(newsDTO);

            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return listObjects;
    }

}
