/*
 * Fetches a URL with an HTTP GET and returns the response body as one string. Only a 200 reply is
 * read. Any other code, a malformed URL or an I/O error is printed and swallowed. The caller then
 * receives whatever was read so far, which is an empty string unless the read failed midway.
 */
package veltenix.prudentialnsurance.controllers.core;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonParser {

    public String makeServiceCall(String urlGiven) {

        Boolean noError = false;
        StringBuffer response = new StringBuffer();

        try {
            URL url = new URL(urlGiven);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(30000);
            connection.setDoOutput(false);
            connection.setUseCaches(false);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                noError = true;
                InputStream is = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;
                // readLine drops line breaks, so a multi-line body is joined into one line; for
                // JSON this leaves the meaning unchanged.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
                reader.close();

            } else {
                // Thrown only to reach the catch below, which leaves response empty.
                throw new IOException("Post failed with error code " + responseCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.v("Response:", response.toString());
        return response.toString();
    }
}
