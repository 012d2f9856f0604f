/*
 * Parses a reply whose "data" array lists team members into EmployeeDTO objects and passes the
 * list to the HttpTaskListener under the current task id. The reply is logged, each item's six
 * keys are copied into the DTO, and the image name is turned into a full URL using the team image
 * prefix. A parse error reaches the listener as BAD_JSON with the exception message.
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
import veltenix.prudentialnsurance.model.EmployeeDTO;
import veltenix.prudentialnsurance.utilities.AppLog;
import veltenix.prudentialnsurance.utilities.AppText;

public class EmployeeHelper extends ParserFamily {

    private final String TAG = EmployeeHelper.class.getSimpleName();
    private HttpTaskListener mCallback;
    private int taskId = taskIdDefault;
    private Context context;

    public EmployeeHelper(Context context) {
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
        // Must be set before handleServerResponse; otherwise the list is built and then dropped
        // without a report.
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
        // The complete reply is logged before parsing, so a BAD_JSON failure can be matched to the
        // text that caused it.
        AppLog.showLog(TAG,"response form server in helper class ::"+serverResponse);
        try {
            JSONObject object = new JSONObject(serverResponse);
            // A missing "data" array, or an item without any of the six keys read below, throws
            // JSONException. The trace is printed, the listener is told BAD_JSON, and earlier
            // items are discarded too.
            JSONArray jsonArray = object.getJSONArray("data");

            // An empty "data" array leads to an empty list reported as a success.
            List<EmployeeDTO> employeeDTOList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                EmployeeDTO employeeDTO = new EmployeeDTO();
                employeeDTO.setEmployeeId(jsonObject.getString("id"));
                employeeDTO.setEmpName(jsonObject.getString("team_name"));
                employeeDTO.setEmpDesignation(jsonObject.getString("team_position"));// position of employee
                // The department is stored through setEmpPosition and the email through
                // setEmpAddress, while team_position goes to setEmpDesignation. Code reading these
                // values from EmployeeDTO must look in those fields.
                employeeDTO.setEmpPosition(jsonObject.getString("team_department"));// department of employee
                employeeDTO.setEmpAddress(jsonObject.getString("team_email")); // email of employee
                String imageUrl = jsonObject.getString("team_image");
                // Concatenation with nothing inserted: a "team_image" of "p.png" yields
                // URL_TEAM_IMAGE followed directly by "p.png".
                String actualURL = AppText.URL_TEAM_IMAGE + imageUrl;
                employeeDTO.setEmpImage(actualURL);
                employeeDTOList.add(employeeDTO);
            }

            if (mCallback != null) {
                mCallback.onAPiResponseObtained(taskId, employeeDTOList);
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
