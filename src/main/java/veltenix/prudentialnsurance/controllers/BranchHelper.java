/*
 * Reads a reply whose "data" array lists branch offices and builds one BranchDTO per item with its
 * title, address, phone, fax, email, person in charge and position. The finished list goes to the
 * HttpTaskListener's success method with the task id. A JSON error instead produces a BAD_JSON
 * failure call. The task id and listener must be set before handleServerResponse runs.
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
import veltenix.prudentialnsurance.model.BranchDTO;

public class BranchHelper extends ParserFamily {

    private final String TAG = BranchHelper.class.getSimpleName();
    private HttpTaskListener mCallback;
    private int taskId = taskIdDefault;
    private Context context;

    public BranchHelper(Context context) {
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
        // If this is never called, handleServerResponse parses the reply but reports nothing.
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
            // All eight keys read below are required on every item. One missing key throws
            // JSONException, which is printed, and the listener is told BAD_JSON instead of a list.
            JSONArray jsonArray = object.getJSONArray("data");
            // Items keep the order of the reply's array. An empty array gives an empty list
            // reported as a success.
            List<BranchDTO> branchDTOList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BranchDTO branchDTO = new BranchDTO();
                // getString turns numeric values into text, so an id of 4 becomes "4" and a
                // numeric contact value is kept as its digits.
                branchDTO.setId(jsonObject.getString("id"));
                branchDTO.setTitle(jsonObject.getString("branch_title"));
                branchDTO.setAddress(jsonObject.getString("address"));
                // The branch_contact value lands in the telephone field and branch_fax in the fax
                // field. Neither is checked to look like a number.
                branchDTO.setTelePhoneNumber(jsonObject.getString("branch_contact"));
                branchDTO.setFax(jsonObject.getString("branch_fax"));
                branchDTO.setEmail(jsonObject.getString("branch_email"));
                branchDTO.setBranchIncharge(jsonObject.getString("branch_incharge"));
                branchDTO.setPosition(jsonObject.getString("position"));

                branchDTOList.add(branchDTO);
            }
            if (mCallback != null) {
                mCallback.onAPiResponseObtained(taskId, branchDTOList);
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
