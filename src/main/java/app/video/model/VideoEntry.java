package app.video.model;

import f.a.o0;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored video. The int id is assigned by NextIdTransaction as the current maximum plus one;
 * catId and query record where the video came from.
 */
public class VideoEntry extends RealmObject implements o0 {
	
	public int id;
    public String catId;
    public String description;
    public String created;
	public String title;
	public String query;
    public String videoId;
    public String regionCode;

    /**
     * No-argument constructor for Realm; a managed proxy gets its object context injected before
     * use.
     */
    public VideoEntry()
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Argument order is id, catId, query, videoId, title, description, regionCode, created, and it
     * differs from the field order, so callers must match it.
     */
    public VideoEntry(int id, String catId, String query,String videoId, String title,String description,String regionCode,String created)
    {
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
     * Each override returns one field: a id, h catId, b description, i created, d title, k query,
     * e videoId, j regionCode.
     */
    @Override
    public int a() {
        return id;
    }
	

    public void setId(int id) {
        this.id = id;
    }
	
	@Override
	public String h() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    @Override
    public String b() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String i() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
	
	@Override
	public String d() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
	
	@Override
	public String k() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
	
	@Override
	public String e() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
	
	@Override
	public String j() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public int getId() {
        return id;
    }

    public String getCatId() {
        return catId;
    }

    public String getQuery() {
        return query;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getCreated() {
        return created;
    }
}
