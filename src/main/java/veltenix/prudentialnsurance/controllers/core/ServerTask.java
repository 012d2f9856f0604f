package veltenix.prudentialnsurance.controllers.core;

import android.os.AsyncTask;

/**
 * The app's HTTP task: fetches the connector's URL off the main thread with JsonParser, then hands
 * the body to the parser, which reports to its listener. An empty body, JsonParser's answer to any
 * failure, is reported as COULD_NOT_CONNECT_SERVER. A parser without a listener is run silently.
 */
public class ServerTask extends AsyncTask<ServerTask.RequestMethod, Void, String> {

    public enum RequestMethod {
        GET
    }

    private final ParserFamily parser;
    private final ServerConnectorDTO serverConnectorDTO;

    public ServerTask(ParserFamily parser, ServerConnectorDTO serverConnectorDTO) {
        this.parser = parser;
        this.serverConnectorDTO = serverConnectorDTO;
    }

    @Override
    protected void onPreExecute() {
        HttpTaskListener listener = parser.getParserCallback();
        if (listener != null) {
            listener.onTaskStarted(parser.getTaskId());
        }
    }

    @Override
    protected String doInBackground(RequestMethod... requestMethods) {
        return new JsonParser().makeServiceCall(serverConnectorDTO.getUrlToConnect());
    }

    @Override
    protected void onPostExecute(String response) {
        if (response == null || response.isEmpty()) {
            HttpTaskListener listener = parser.getParserCallback();
            if (listener != null) {
                listener.onApiResponseFailed(parser.getTaskId(), FailureReason.COULD_NOT_CONNECT_SERVER,
                        "Could not connect to server", "");
            }
        } else {
            parser.handleServerResponse(response);
        }
    }

    @Override
    protected void onCancelled() {
        HttpTaskListener listener = parser.getParserCallback();
        if (listener != null) {
            listener.onTaskCancelled(parser.getTaskId());
        }
    }
}
