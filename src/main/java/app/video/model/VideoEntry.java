/*
 * Realm model for one stored video. It holds an int id, plus the category id, search query, video
 * id, title, description, region code and created stamp as strings. RealmVideoInterface reads
 * these through getters, and each has a matching setter. NextIdTransaction builds these rows from
 * search reply items, setting id to the current maximum plus one.
 */
package app.video.model;

import app.data.realm.RealmVideoInterface;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class VideoEntry extends RealmObject implements RealmVideoInterface {
	
	/**
	 * Numeric row id, separate from the string videoId. Its value comes from the caller;
	 * NextIdTransaction sets it to the largest stored id plus one.
	 */
	public int id;
    public String catId;
    public String description;
    public String created;
	public String title;
	public String query;
    public String videoId;
    public String regionCode;

    /**
     * Realm needs a no-argument constructor to build proxies for stored rows. Outside a proxy,
     * this leaves every field at its default: id 0 and null strings.
     */
    public VideoEntry()
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * The parameters come in the order id, catId, query, videoId, title, description, regionCode,
     * created. Seven neighbouring arguments are all strings, so swapped arguments compile without
     * error.
     */
    public VideoEntry(int id, String catId, String query,String videoId, String title,String description,String regionCode,String created)
    {
        // Only a Realm-generated proxy passes this check, so plain instances built with new skip
        // the context injection.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        
        this.id = id;
		this.catId = catId;
		this.query = query;
        this.description = description;
        this.created = created;
		this.title = title;
		this.videoId = videoId;
		this.regionCode = regionCode;
    }

    /**
     * Each override returns the field it names.
     */
    @Override
    public int getId() {
        return id;
    }
	

    public void setId(int id) {
        this.id = id;
    }
	
	@Override
	public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
	
	@Override
	public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
	
	@Override
	public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
	
	@Override
	public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
	
	@Override
	public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
