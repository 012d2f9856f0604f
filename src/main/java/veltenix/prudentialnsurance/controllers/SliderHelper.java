/*
 * Turns the banner endpoint's JSON into SliderItemDTO objects for an image slider and reports them
 * to an HttpTaskListener, as one ParserFamily implementation. After the caller sets a task id and
 * a listener, handleServerResponse logs the raw body and reads every entry of the top-level data
 * array. It turns each image name into a full URL using the banner image base URL. It then
 * delivers the list, or BAD_JSON if parsing fails, under that task id.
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
import veltenix.prudentialnsurance.model.SliderItemDTO;
import veltenix.prudentialnsurance.utilities.AppText;

public class SliderHelper extends ParserFamily {


    private final String TAG = SliderHelper.class.getSimpleName();
    /**
     * Holds -1 from the inherited taskIdDefault until setTaskId is called, so results reported
     * before that carry -1.
     */
    private int taskId = taskIdDefault;
    private Context context;
    private HttpTaskListener mCallback;

    public SliderHelper(Context context) {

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
        Log.d(TAG, "response form server in helper class ::" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Unlike the notices response, "data" here is the top-level array itself. A missing
            // key or wrong type throws JSONException, and then the listener is told BAD_JSON.
            JSONArray contentArray = jsonObject.getJSONArray("data");


            List<SliderItemDTO> sliderItemDTOs = new ArrayList<>();


            // Each entry needs id, title and image; a missing one aborts the loop and discards the
            // entries already built. The title fills the DTO's name.
            for (int i = 0; i < contentArray.length(); i++) {

                JSONObject bannerObject = contentArray.getJSONObject(i);

                SliderItemDTO sliderItemDTO = new SliderItemDTO();
                sliderItemDTO.setId(bannerObject.getString("id"));
                String title = bannerObject.getString("title");
                sliderItemDTO.setName(title);
                String imageUrl = bannerObject.getString("image");
                // For example an image value of b.png becomes URL_BANNER_IMAGE followed by b.png.
                imageUrl = AppText.URL_BANNER_IMAGE + imageUrl;
                sliderItemDTO.setImageUrl(imageUrl);

                sliderItemDTOs.add(sliderItemDTO);


            }
            // With no listener set, the parsed list is simply dropped.
            if (mCallback != null) {
                mCallback.onAPiResponseObtained(taskId, sliderItemDTOs);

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
