// Plain stand-in for the remote config service: the defaults in res/xml.
package config;

import android.content.res.XmlResourceParser;
import ixvelio.app.remove.R;
import java.util.HashMap;
import org.xmlpull.v1.XmlPullParser;

public final class RemoteConfigs {
    private static RemoteConfigs instance;
    private final HashMap<String, String> values = new HashMap<>();
    public static synchronized RemoteConfigs instance() {
        if (instance == null) {
            instance = new RemoteConfigs();
        }
        return instance;
    }
    // Reads each entry's key and value text; an entry with an empty value stays absent.
    private RemoteConfigs() {
        try (XmlResourceParser p = ixvelio.app.remove.IxveLioApplication.Companion.getInstance().getResources().getXml(R.xml.remote_config_defaults)) {
            String tag = null, key = null;
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG) tag = p.getName();
                else if (e == XmlPullParser.END_TAG) tag = null;
                else if (e == XmlPullParser.TEXT && "key".equals(tag)) key = p.getText();
                else if (e == XmlPullParser.TEXT && "value".equals(tag)) values.put(key, p.getText());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    public String getString(String key) {
        return values.getOrDefault(key, "");
    }
}
