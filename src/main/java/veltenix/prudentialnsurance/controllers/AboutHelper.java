/*
 * Turns a server reply whose "data" array holds about-us entries into a list of AboutDTO objects
 * and hands it to the registered HttpTaskListener. A caller sets the task id and listener, then
 * passes the raw reply to handleServerResponse. A successful parse goes to onAPiResponseObtained
 * and malformed JSON goes to onApiResponseFailed, each tagged with the task id.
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

public class AboutHelper extends ParserFamily {

    private final String TAG = AboutHelper.class.getSimpleName();
    private HttpTaskListener mCallback;
    /**
     * Starts at ParserFamily's taskIdDefault until setTaskId changes it. Whatever value it holds
     * is the first argument of every listener call.
     */
    private int taskId = taskIdDefault;
    private Context context;

    public AboutHelper(Context context) {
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
        // Set this before handleServerResponse. With a null listener the reply is still parsed,
        // but the result is dropped without any report.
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
            // A missing "data" array, or any item without "id" or "introduction", throws
            // JSONException; the trace is printed and the listener is told BAD_JSON, so one bad
            // item drops the whole list.
            JSONObject object = new JSONObject(serverResponse);
            JSONArray jsonArray = object.getJSONArray("data");
            // An empty "data" array is not an error; it yields an empty list reported as a
            // success.
            List<AboutDTO> aboutUsDTOList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AboutDTO aboutUsDTO = new AboutDTO();
                aboutUsDTO.setId(jsonObject.getString("id"));
                // Every item gets this fixed title, and the reply's own fields are not used for
                // it. For {"id":"3","introduction":"Hi"} the entry ends up with id "3", this title
                // and description "Hi".
                aboutUsDTO.setTitle("About Insurance");
                aboutUsDTO.setDescription(jsonObject.getString("introduction"));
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
