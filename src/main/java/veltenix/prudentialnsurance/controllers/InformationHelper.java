/*
 * Reads a single information object from the reply's "data" key and saves its corporate goal and
 * achievement text through PrefUtil, using the constructor's context. It then hands the listener
 * the "data" JSONObject itself. The caller sets the task id and listener before calling
 * handleServerResponse. The preference writes happen whether or not a listener is set.
 */
package veltenix.prudentialnsurance.controllers;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.model.AboutDTO;
import veltenix.prudentialnsurance.utilities.PrefUtil;

public class InformationHelper extends ParserFamily {

    private final String TAG = InformationHelper.class.getSimpleName();
    private HttpTaskListener mCallback;
    private int taskId = taskIdDefault;
    /**
     * Passed to PrefUtil for both preference writes; it comes from the constructor.
     */
    private Context context;

    public InformationHelper(Context context) {
        this.context = context;
    }

    @Override
    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public int getTaskId() {
        return this.taskId;
    }

    @Override
    public void setParserCallBack(HttpTaskListener mCallback) {
        // Not needed for the preference writes, which run regardless, but needed for any result or
        // failure to be reported.
        this.mCallback = mCallback;
    }

    @Override
    public HttpTaskListener getParserCallback() {
        return mCallback;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void handleServerResponse(String serverResponse) {
        try {
            JSONObject object = new JSONObject(serverResponse);
            // Here "data" must be an object, not an array. A mismatch throws JSONException, which
            // is printed, and the listener is told BAD_JSON.
            JSONObject jsonObject = object.getJSONObject("data");

            AboutDTO aboutUsDTO = new AboutDTO();
            aboutUsDTO.setId(jsonObject.getString("id"));
            // The title is fixed rather than read from the reply.
            aboutUsDTO.setTitle("About Insurance");
            String corporateGoal = jsonObject.getString("corporate_en");
            aboutUsDTO.setCorporateGoal(corporateGoal);

            // This is stored before "achivement_en" is read. If that key is missing, the new
            // corporate goal is already saved, no achievement is stored, and the listener is told
            // BAD_JSON.
            PrefUtil.storeCorporateGoal(context,corporateGoal);

            String achievementText = jsonObject.getString("achivement_en");
            // Saved only after "achivement_en" was read without error. The key spelling must match
            // the server's exactly.
            PrefUtil.storeAchievement(context,achievementText);
            aboutUsDTO.setAchievement(achievementText);


            if (mCallback != null) {
                // The listener receives the raw "data" object rather than the AboutDTO, so the
                // values reach it as JSON keys such as "corporate_en" and "achivement_en".
                mCallback.onAPiResponseObtained(taskId, jsonObject);
            } else {
                if (mCallback != null) {
                    mCallback.onApiResponseFailed(taskId, FailureReason.UNKNOWN, "", "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (mCallback != null) {
                mCallback.onApiResponseFailed(taskId, FailureReason.BAD_JSON, e.getMessage(), "");
            }
        }
    }
}
