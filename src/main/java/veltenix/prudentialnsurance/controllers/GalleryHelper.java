/*
 * Parses a gallery reply with an object under "data" that holds an album array under its own
 * "data". It produces one GalleryDTO per album with an id, name and full cover image URL. The raw
 * reply is logged through android.util.Log first. The list then goes to the HttpTaskListener's
 * success call with the task id, or a BAD_JSON failure is sent when parsing throws.
 */
package veltenix.prudentialnsurance.controllers;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import veltenix.prudentialnsurance.controllers.core.FailureReason;
import veltenix.prudentialnsurance.controllers.core.HttpTaskListener;
import veltenix.prudentialnsurance.controllers.core.ParserFamily;
import veltenix.prudentialnsurance.model.GalleryDTO;
import veltenix.prudentialnsurance.utilities.AppText;

public class GalleryHelper extends ParserFamily {

    private final String TAG = GalleryHelper.class.getSimpleName();
    private HttpTaskListener mCallback;
    private int taskId = taskIdDefault;
    private Context context;

    public GalleryHelper(Context context) {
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
        // Set this before handleServerResponse. With none set, the albums are parsed and then
        // dropped without a report.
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
        // Logged at debug level before parsing, so the reply is visible even when parsing fails.
        Log.d(TAG,"response form server in helper class ::"+serverResponse);
        try {
            // the album list is nested as data -> data
            JSONObject object = new JSONObject(serverResponse);
            // The outer "data" must be an object. If it is an array or absent, getJSONObject
            // throws JSONException, which is printed, and the listener is told BAD_JSON.
            JSONObject jsonObject = object.getJSONObject("data");
            // The inner "data" must be an array; if it is an object or missing, the same BAD_JSON
            // path is taken. For {"data":{"data":[]}} an empty album list is reported as a
            // success.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            List<GalleryDTO> galleryDTOList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject albumObject = jsonArray.getJSONObject(i);
                GalleryDTO galleryDTO = new GalleryDTO();
                galleryDTO.setParentId(albumObject.getString("id"));
                galleryDTO.setAlbumName(albumObject.getString("title"));
                String imageUrl = albumObject.getString("image");
                // The prefix is joined directly to the "image" value, so "c.jpg" becomes
                // URL_GALLERY_IMAGE immediately followed by "c.jpg".
                String actualURL = AppText.URL_GALLERY_IMAGE + imageUrl;
                galleryDTO.setAlbumImage(actualURL);
                galleryDTOList.add(galleryDTO);
            }

            if (mCallback != null) {
                mCallback.onAPiResponseObtained(taskId, galleryDTOList);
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
