/*
 * Holds the URL that a ServerTask reads in doInBackground; the value is set before execute is
 * called.
 */
package veltenix.prudentialnsurance.controllers.core;

/**
 * What a ServerTask connects to.
 */
public class ServerConnectorDTO {

    private String urlToConnect;

    public String getUrlToConnect() {
        return urlToConnect;
    }

    public void setUrlToConnect(String urlToConnect) {
        this.urlToConnect = urlToConnect;
    }
}
