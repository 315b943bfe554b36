/*
 * Fetches the number of players online for the widget. doInBackground sends an HTTP GET to
 * serverInfo on port 7778 of ServerInfo.DEFAULT_HOST, with 30 second connect and read timeouts. It
 * reads the whole body, parses it as JSON and takes the integer "online" field. onPostExecute then
 * runs on the UI thread and passes the result to the provider that started the task. Any failure
 * leaves the count at 0, so the widget shows "0".
 */
package com.peltanex.littlewaronline.android.widget;

import android.os.AsyncTask;
import android.util.Log;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewaronline.connection.ServerInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ServerInfoTask extends AsyncTask<MyWidgetProviderSimple, Void, String[]>{



    /**
     * Set from the first execute argument in the background step and read in onPostExecute.
     */
    private MyWidgetProviderSimple s;
    /**
     * Joins all lines of the body and closes the stream in finally, even when parsing fails. An
     * IOException gives 0; a JSON error propagates to the caller's catch.
     */
    private static int readOnlineCount(InputStream is){
        BufferedReader is2 = new BufferedReader(new InputStreamReader(is));
        String line;

        StringBuilder response = new StringBuilder();
        try {
            while ((line = is2.readLine()) != null) {
                response.append(line);
                response.append('\n');
            }

            JsonReader reader = new JsonReader();
            JsonValue value = reader.parse(response.toString());

            return value.getInt("online");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    private String[] fetchServerInfo(MyWidgetProviderSimple... arg0){

        // Only index 0 is filled; the other nine entries stay null.
        String svs[] = new String[10];
                // At least one provider must be passed to execute; this line runs outside the try
                // block.
                s=arg0[0];
                HttpURLConnection urlConnection = null;
                InputStream is = null;
                int online = 0;
                try {
                    URL url = new URL("http://" + ServerInfo.DEFAULT_HOST + ":7778/serverInfo");
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setConnectTimeout(30000);
                    urlConnection.setReadTimeout(30000);

                    urlConnection.setRequestMethod("GET");
                    urlConnection.connect();

                    is = urlConnection.getInputStream();

                    online = readOnlineCount(is);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("asd us",online + "");

                // The count is turned into text, so 12 online becomes "12" on the widget.
                svs[0]=""+online;
        return svs;
    }

    @Override
    protected final String[] doInBackground(MyWidgetProviderSimple... arg0) {
    	return fetchServerInfo(arg0);
    }

    @Override
    protected final void onPostExecute( String[] svs) {


    	Log.d("debug","Updated brow:"+svs[0]);
    	s.updateTexts(svs);

    }
}
