/*
 * Parses a reply that is a bare JSON array of FAQ entries into AboutDTO objects holding only an id
 * and a description, and sends the list to the HttpTaskListener. Callers set the task id and
 * listener, then call handleServerResponse. The task id accompanies both the success call and the
 * BAD_JSON failure call.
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
import veltenix.prudentialnsurance.model.AboutDTO;

public class FaqHelper extends ParserFamily {

    private final String TAG = FaqHelper.class.getSimpleName();
    private HttpTaskListener mCallback;
    /**
     * Starts at ParserFamily's taskIdDefault until setTaskId changes it.
     */
    private int taskId = taskIdDefault;
    private Context context;

    public FaqHelper(Context context) {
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
        // Without a listener the parsed list is discarded, and no failure is reported either.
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
            // The response must be a bare top-level array, not an object wrapping a "data" key.
            // Otherwise JSONException is thrown and printed, and the listener is told BAD_JSON.
            JSONArray jsonArray = new JSONArray(serverResponse);
            // An empty array yields an empty list, still reported as a success.
            List<AboutDTO> aboutUsDTOList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AboutDTO aboutUsDTO = new AboutDTO();
                aboutUsDTO.setId(jsonObject.getString("id"));
                // Only id and description are read, and other keys in an item are ignored. For
                // [{"id":"2","description":"Yes"}] the list has one entry with id "2" and
                // description "Yes".
                aboutUsDTO.setDescription(jsonObject.getString("description"));
                aboutUsDTOList.add(aboutUsDTO);
            }

            if (mCallback != null) {
                mCallback.onAPiResponseObtained(taskId, aboutUsDTOList);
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
