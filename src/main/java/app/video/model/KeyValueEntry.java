/*
 * Realm row of three generic strings, key, value and extra, presented to callers through
 * RealmFavVideosInterface under video-style names. The renamed setters only forward to the generic
 * ones, so both sets of names write the same three columns.
 */
package app.video.model;

import app.data.realm.RealmFavVideosInterface;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class KeyValueEntry extends RealmObject implements RealmFavVideosInterface {

    public String key;
    public String value;
    public String extra;

    public KeyValueEntry() {
        // Only a Realm-generated proxy passes this check. For such a proxy, the object context is
        // injected before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Assigns through the setters rather than directly, so any logic later added to setKey,
     * setValue or setExtra also applies to objects built here.
     */
    public KeyValueEntry(String key, String value,String extra) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setKey(key);
        this.setValue(value);
		this.setExtra(extra);
    }


    /**
     * getDescription returns extra, getTitle returns value and getVideoId returns key.
     */
    @Override
    public String getDescription() {
        return extra;
    }

    public void setKey(String key) {
        this.key = key;
    }

	@Override
	public String getTitle() {
        return value;
    }
	
	public void setValue(String value) {
        this.value = value;
    }
	
	@Override
	public String getVideoId() {
        return key;
    }
	
	public void setExtra(String extra) {
        this.extra = extra;
    }

    // RealmFavVideosInterface: videoId is key, title is value, description is extra.
    public void setVideoId(String videoId) { setKey(videoId); }
    public void setTitle(String title) { setValue(title); }
    public void setDescription(String description) { setExtra(description); }
}
