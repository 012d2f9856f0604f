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
import veltenix.prudentialnsurance.database.NewsDAO;
import veltenix.prudentialnsurance.model.NewsDTO;
import veltenix.prudentialnsurance.utilities.AppText;

/**
 * Parses news entries into NewsDTO objects, passes each to NewsDAO, and hands the list with the
 * task id to the listener.
 */
public class NewsHelper extends ParserFamily {

    private final String TAG = NewsHelper.class.getSimpleName();
    private HttpTaskListener mCallback;
    private int taskId = taskIdDefault;
    private Context context;

    public NewsHelper(Context context) {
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
            // the news list is nested as data -> data
            JSONObject object = new JSONObject(serverResponse);
            // The outer "data" must be an object whose own "data" is an array. Any other shape
            // throws JSONException, which is printed, and the listener is told BAD_JSON.
            JSONObject jsonObject = object.getJSONObject("data");
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            List<NewsDTO> newsDTOList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject newsObject = jsonArray.getJSONObject(i);
                NewsDTO news_event = new NewsDTO();
                news_event.setNewsId(newsObject.getString("id"));
                news_event.setNewsTtile(newsObject.getString("title"));
                news_event.setNewsFullDescription(newsObject.getString("description"));
                String imageUrl = newsObject.getString("news_image");
                // A "news_image" of "n1.jpg" becomes URL_NEWS_IMAGE + "n1.jpg", with no separator
                // added.
                String actualURL = AppText.URL_NEWS_IMAGE + imageUrl;
                news_event.setNewsImage(actualURL);
                // Each item goes to insertNews before the next is parsed. If a later item lacks a
                // key, earlier items have already been passed to the DAO while the listener is
                // told BAD_JSON. A new DAO is created per item.
                new NewsDAO(context).insertNews(news_event);
                newsDTOList.add(news_event);
            }

            // Items reach the DAO even when no listener is set.
            if (mCallback != null) {
                mCallback.onAPiResponseObtained(taskId, newsDTOList);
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
