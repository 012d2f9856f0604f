/*
 * Parses a reply whose "data" array lists insurance products and builds an InsurancePlanDTO per
 * item with an id, title, description and full image URL. Each plan is written through
 * InsurancePlanDAO as it is parsed. After the loop the complete list is sent to the
 * HttpTaskListener with the task id; a JSON error sends BAD_JSON instead. The reply is logged
 * before parsing, and the database writes happen even if no listener is set.
 */
package veltenix.prudentialnsurance.controllers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.database.InsurancePlanDAO;
import veltenix.prudentialnsurance.model.InsurancePlanDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;

public class InsurancePlanHelper extends ParserFamily {

    private final String TAG = InsurancePlanHelper.class.getSimpleName();
    private HttpTaskListener mCallback;
    private int taskId = taskIdDefault;
    private Context context;

    /**
     * The context is kept for constructing an InsurancePlanDAO for each parsed item.
     */
    public InsurancePlanHelper(Context context) {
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
        // Set this before handleServerResponse for the result to be reported. The DAO inserts take
        // place either way.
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
        // Logs the full reply text ahead of parsing, so a failed parse can be traced to its input.
        AppLog.showLog(TAG,"response form server in helper class ::"+serverResponse);
        try {
            JSONObject object = new JSONObject(serverResponse);
            // A missing "data" array, or an item without "id", "product_name", "details" or
            // "product_image", throws JSONException. It is printed, and the listener is told
            // BAD_JSON.
            JSONArray jsonArray = object.getJSONArray("data");
            // An empty "data" array triggers no inserts and is reported as a success with an empty
            // list.
            List<InsurancePlanDTO> insurancePlanDTOList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                InsurancePlanDTO insurancePlanDTO = new InsurancePlanDTO();
                // getString converts a numeric id such as 9 to the text "9" before it is stored.
                insurancePlanDTO.setInsuranceId(jsonObject.getString("id"));
                insurancePlanDTO.setPolicyTitle(jsonObject.getString("product_name"));
                insurancePlanDTO.setPolicyDescription(jsonObject.getString("details"));
                String imageUrl = jsonObject.getString("product_image");
                // Direct concatenation: a "product_image" of "plan.png" becomes URL_PRODUCT_IMAGE
                // followed at once by "plan.png", with no separator added.
                String actualURL = AppText.URL_PRODUCT_IMAGE + imageUrl;
                insurancePlanDTO.setPolicyImage(actualURL);

                // Each plan goes to insertPlan before the next item is parsed. If a later item
                // fails, earlier plans have already been passed to the DAO, though the listener
                // is told BAD_JSON. A new DAO is created per item.
                new InsurancePlanDAO(context).insertPlan(insurancePlanDTO);
                insurancePlanDTOList.add(insurancePlanDTO);
            }

            if (mCallback != null) {
                mCallback.onAPiResponseObtained(taskId, insurancePlanDTOList);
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
