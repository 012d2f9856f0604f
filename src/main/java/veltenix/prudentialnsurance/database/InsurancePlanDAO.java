/*
 * Stores and reads insurance plans in the local SQLite cache. Each method opens its own
 * SqLiteHelper and database and closes the database before returning, so calls need no setup order
 * and hold no open connection between them. insertPlan upserts one plan keyed by its id.
 * getAllPlans returns every stored plan, highest id first, or an empty list when the table is
 * empty.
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

import veltenix.prudentialnsurance.model.InsurancePlanDTO;

public class InsurancePlanDAO {

    private Context context;
    private SQLiteDatabase sqLiteDatabase;
    private SqLiteHelper sqLiteHelper;

    public InsurancePlanDAO(Context context) {
        this.context = context;
    }

    public boolean insertPlan(InsurancePlanDTO PlanDTO) {
        sqLiteHelper = new SqLiteHelper(context);
        // The fields are reassigned on every call and only hold the helper and database opened
        // most recently.
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SqLiteHelper.PLAN_ID, PlanDTO.getInsuranceId());
        contentValues.put(SqLiteHelper.PLAN_IMAGE_URL, PlanDTO.getPolicyImage());
        contentValues.put(SqLiteHelper.PLAN_TITLE, PlanDTO.getPolicyTitle());
        contentValues.put(SqLiteHelper.PLAN_DESCRIPTION, PlanDTO.getPolicyDescription());
        try {
            // _id is declared unique, so a plan id that already exists replaces its row with
            // the newer content.
            sqLiteDatabase.insertWithOnConflict(SqLiteHelper.TABLE_INSURANCE_PLANS, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLiteException exception) {
            // A failed insert is printed and ignored; the database is still closed below.
            exception.printStackTrace();
        }
        sqLiteDatabase.close();
        return false;
    }

    public List<InsurancePlanDTO> getAllPlans() {
        List<InsurancePlanDTO> listObjects = new ArrayList<>();
        sqLiteHelper = new SqLiteHelper(context);
        sqLiteDatabase = sqLiteHelper.getReadableDatabase();
        // Sorting on _id DESC puts the highest plan id first, e.g. ids 3, 7 and 5 come back as 7,
        // 5, 3.
        String selectQuery = "SELECT * FROM " + SqLiteHelper.TABLE_INSURANCE_PLANS + " ORDER BY " + "_id" + " DESC ";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        // moveToFirst is false for an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                InsurancePlanDTO insurancePlanDTO = new InsurancePlanDTO();
                // The id is read as an int only for the log line; the DTO receives it as a string
                // from the same column.
                int noticeId = cursor.getInt(cursor.getColumnIndex(SqLiteHelper.PLAN_ID));
                Log.d("database getList", " notice id in databaseget all notices :::" + noticeId);
                insurancePlanDTO.setInsuranceId(cursor.getString(cursor.getColumnIndex(SqLiteHelper.PLAN_ID)));
                insurancePlanDTO.setPolicyImage(cursor.getString(cursor.getColumnIndex(SqLiteHelper.PLAN_IMAGE_URL)));
                insurancePlanDTO.setPolicyTitle(cursor.getString(cursor.getColumnIndex(SqLiteHelper.PLAN_TITLE)));
                insurancePlanDTO.setPolicyDescription(cursor.getString(cursor.getColumnIndex(SqLiteHelper.PLAN_DESCRIPTION)));

                listObjects.add(insurancePlanDTO);

            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return listObjects;
    }
}
