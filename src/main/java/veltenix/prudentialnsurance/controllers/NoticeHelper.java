/*
 * Turns the notices endpoint's JSON into a list of NoticeDTO objects and hands it to an
 * HttpTaskListener, as one ParserFamily implementation. A caller sets a task id and a listener,
 * then passes the raw response body to handleServerResponse. That method parses every entry,
 * prefixes each image name with the notice image base URL, and reports either the whole list or a
 * BAD_JSON failure, tagged with that task id. Nothing is reported when no listener is set.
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
import veltenix.prudentialnsurance.model.NoticeDTO;
import veltenix.prudentialnsurance.utilities.AppText;

public class NoticeHelper extends ParserFamily {


    private final String TAG = NoticeHelper.class.getSimpleName();
    /**
     * Starts at the inherited taskIdDefault of -1; superclass fields are set before this
     * initializer runs, so that value is already in place.
     */
    private int taskId = taskIdDefault;
    private Context context;
    private HttpTaskListener mCallback;

    public NoticeHelper(Context context) {

        this.context = context;

    }

    @Override
    public void setTaskId(int taskId) {

        this.taskId = taskId;
    }

    @Override
    public int getTaskId() {
        return taskId;
    }


    @Override
    public void setParserCallBack(HttpTaskListener listener) {
        this.mCallback = listener;
    }

    @Override
    public HttpTaskListener getParserCallback() {
        return this.mCallback;
    }


    @Override
    public void handleServerResponse(String response) {


        try {
            JSONObject jsonObject = new JSONObject(response);
            // The expected shape is an object whose "data" object holds a nested "data" array. A
            // missing key or wrong type throws JSONException, and then the listener is told
            // BAD_JSON.
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONArray contentArray = dataObject.getJSONArray("data");


            List<NoticeDTO> noticeDTOs = new ArrayList<>();


            // An entry missing id, popup_title, description or image throws, so one bad entry
            // drops the whole list and the listener sees BAD_JSON instead of a partial result; an
            // empty array yields an empty list.
            for (int i = 0; i < contentArray.length(); i++) {

                JSONObject noticeObject = contentArray.getJSONObject(i);

                NoticeDTO noticeDTO = new NoticeDTO();
                noticeDTO.setId(noticeObject.getString("id"));
                noticeDTO.setTitle(noticeObject.getString("popup_title"));
                noticeDTO.setDescription(noticeObject.getString("description"));
                String imageUrl = noticeObject.getString("image");
                // The feed gives only a file name; for example an image value of a.jpg becomes
                // URL_NOTICE_IMAGE followed by a.jpg.
                imageUrl = AppText.URL_NOTICE_IMAGE + imageUrl;
                noticeDTO.setImageUrl(imageUrl);

                noticeDTOs.add(noticeDTO);


            }
            // With no listener set, the parsed list is discarded and no one is told.
            if (mCallback != null) {
                mCallback.onAPiResponseObtained(taskId, noticeDTOs);

            } else if (mCallback != null) {
                mCallback.onApiResponseFailed(taskId, FailureReason.UNKNOWN, "", "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            if (mCallback != null) {
                mCallback.onApiResponseFailed(taskId, FailureReason.BAD_JSON, e.getMessage(), "");
            }
        }


    }

    @Override
    public Context getContext() {
        return null;
    }
}
