/*
 * Saves and reads single string values in the app's private SharedPreferences, with one static
 * store method and one get method per value. The name, email, mobile, role and token share the
 * file named by PREF_USER. The corporate goal, achievement, user id and device id each live in a
 * file named after their own key. Every store uses commit, and every getter returns an empty
 * string when nothing was saved. Login state comes from the stored token, not from a separate
 * flag.
 */
package veltenix.prudentialnsurance.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Helper class to store values in shared preferences.
 */

public class PrefUtil {

    /**
     * Changing any of these name constants makes values saved under the old name unreadable, since
     * nothing here moves existing data.
     */
    private static final String PREF_USER = "user";
    private static final String KEY_NAME = "userName";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_MOBILE = "mobile";
    private static final String DESIGNATION = "designation";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ROLE = "roleId";
    private static final String ID = "userId";
    private static final String DEVICEID = "device_id";
    private static final String KEY_CORPORATE_GOAL = "corporate_goal";
    private static final String KEY_ACHIEVEMENT = "achievement";

    /**
     * The goal is kept in a file named after KEY_CORPORATE_GOAL, apart from the user file. commit
     * blocks the calling thread until the write finishes, and its boolean result is ignored.
     */
    public static void storeCorporateGoal(Context ctx, String corporate_goal) {
        ctx.getSharedPreferences(KEY_CORPORATE_GOAL, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_CORPORATE_GOAL, corporate_goal)
                .commit();
    }

    /**
     * Returns an empty string, not null, when no goal has been stored yet.
     */
    public static String getCorporateGoal(Context ctx) {

        SharedPreferences mSharedPreferences = ctx
                .getSharedPreferences(KEY_CORPORATE_GOAL,
                        Context.MODE_PRIVATE);

        return (mSharedPreferences.getString(KEY_CORPORATE_GOAL, ""));
    }

    public static void storeAchievement(Context ctx, String achievement) {
        ctx.getSharedPreferences(KEY_ACHIEVEMENT, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_ACHIEVEMENT, achievement)
                .commit();
    }

    public static String getAchievement(Context ctx) {

        SharedPreferences mSharedPreferences = ctx
                .getSharedPreferences(KEY_ACHIEVEMENT,
                        Context.MODE_PRIVATE);

        return (mSharedPreferences.getString(KEY_ACHIEVEMENT, ""));
    }

    public static void storeMobileNo(Context ctx, String mobileNo) {
        ctx.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_MOBILE, mobileNo)
                .commit();
    }

    /**
     * The user id has its own file named by ID rather than the user file, so changes to the user
     * file do not touch it.
     */
    public static void storeUserId(Context ctx, String userId) {
        ctx.getSharedPreferences(ID, Context.MODE_PRIVATE)
                .edit()
                .putString(ID, userId)
                .commit();
    }

    public static String getUserId(Context ctx) {

        SharedPreferences mSharedPreferences = ctx
                .getSharedPreferences(ID,
                        Context.MODE_PRIVATE);

        return (mSharedPreferences.getString(ID, ""));
    }

    public static void storeDeviceId(Context ctx, String deviceId) {

        ctx.getSharedPreferences(DEVICEID, Context.MODE_PRIVATE)
                .edit()
                .putString(DEVICEID, deviceId)
                .commit();
    }

    public static String getDeviceId(Context ctx) {

        SharedPreferences mSharedPreferences = ctx
                .getSharedPreferences(DEVICEID,
                        Context.MODE_PRIVATE);

        return (mSharedPreferences.getString(DEVICEID, ""));
    }

    /**
     * Writes only KEY_NAME; the other entries in the user file stay, because the editor applies
     * changes on top of the current contents.
     */
    public static void storeUserName(Context ctx, String userName) {
        ctx.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_NAME, userName)
                .commit();
    }

    public static void storeRoleId(Context ctx, String roleId) {
        ctx.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_ROLE, roleId)
                .commit();
    }

    public static String getKeyRole(Context ctx) {

        SharedPreferences mSharedPreferences = ctx
                .getSharedPreferences(PREF_USER,
                        Context.MODE_PRIVATE);

        return (mSharedPreferences.getString(KEY_ROLE, ""));
    }

    public static String getUserName(Context ctx) {

        SharedPreferences mSharedPreferences = ctx
                .getSharedPreferences(PREF_USER,
                        Context.MODE_PRIVATE);

        return (mSharedPreferences.getString(KEY_NAME, ""));
    }

    public static void storeUserEmail(Context ctx, String userEmail) {
        ctx.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_EMAIL, userEmail)
                .commit();
    }

    public static String getUserEmail(Context ctx) {

        SharedPreferences mSharedPreferences = ctx
                .getSharedPreferences(PREF_USER,
                        Context.MODE_PRIVATE);

        return (mSharedPreferences.getString(KEY_EMAIL, ""));
    }

    public static String getMobileNo(Context ctx) {

        SharedPreferences mSharedPreferences = ctx
                .getSharedPreferences(PREF_USER,
                        Context.MODE_PRIVATE);

        return (mSharedPreferences.getString(KEY_MOBILE, ""));
    }

    /**
     * A null token passed here removes the key, so the getter then returns an empty string.
     */
    public static void storeToken(Context ctx, String currentToken) {
        ctx.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_TOKEN, currentToken)
                .commit();
    }

    public static String getUserToken(Context ctx) {

        SharedPreferences mSharedPreferences = ctx
                .getSharedPreferences(PREF_USER,
                        Context.MODE_PRIVATE);

        return (mSharedPreferences.getString(KEY_TOKEN, ""));
    }

    /**
     * A user counts as logged in when a non-empty token is stored. With no token saved, the getter
     * returns "", TextUtils.isEmpty reports true, and the result is false.
     */
    public static boolean isUserLoggedIn(Context ctx) {

        return !TextUtils.isEmpty(getUserToken(ctx));
    }

}
