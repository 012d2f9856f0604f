/*
 * Converts a reply whose "data" array lists board members into EmployeeDTO objects with an id,
 * name, position and full image URL, then passes the list to the HttpTaskListener. The raw reply
 * is logged first. The caller sets the task id and listener before calling handleServerResponse,
 * and the task id travels with every listener call.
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

public class BodHelper extends ParserFamily {

    private final String TAG = BodHelper.class.getSimpleName();
    private HttpTaskListener mCallback;
    private int taskId = taskIdDefault;
    private Context context;

    public BodHelper(Context context) {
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
        // With no listener set, the list is built and then discarded without any report.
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
        // The entire reply text goes to the log before parsing, so a malformed reply can still be
        // inspected.
        AppLog.showLog(TAG,"response form server in helper class ::"+serverResponse);
        try {
            JSONObject object = new JSONObject(serverResponse);
            // A missing "data" array, or any item lacking one of its four keys, throws
            // JSONException; the trace is printed and the listener is told BAD_JSON.
            JSONArray jsonArray = object.getJSONArray("data");

            // An empty "data" array produces an empty list that is still reported as a success.
            List<EmployeeDTO> employeeDTOList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                EmployeeDTO employeeDTO = new EmployeeDTO();
                employeeDTO.setEmployeeId(jsonObject.getString("id"));
                employeeDTO.setEmpName(jsonObject.getString("bod_name"));
                employeeDTO.setEmpDesignation(jsonObject.getString("bod_position"));// position of employee
                String imageUrl = jsonObject.getString("bod_imag");
                // Plain concatenation with no separator added. A "bod_imag" value of "x.jpg"
                // becomes URL_BOD_IMAGE immediately followed by "x.jpg", so the prefix must
                // already end where the file name begins. An empty value leaves just the prefix.
                String actualURL = AppText.URL_BOD_IMAGE+ imageUrl;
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
