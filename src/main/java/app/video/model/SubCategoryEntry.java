/*
 * Realm model for one sub-category row, storing id, parent category id, name, keyword and image as
 * strings. RealmSubCategoryInterface reads them through getters, and each getter has a matching
 * setter. Both constructors inject Realm's object context only when running as a generated proxy.
 */
package app.video.model;

import app.data.realm.RealmSubCategoryInterface;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class SubCategoryEntry extends RealmObject implements RealmSubCategoryInterface {
	
	public String id;
    public String catId;
    public String name;
    public String keyword;
	public String image;

    /**
     * Realm needs this no-argument constructor so it can build proxies for stored rows.
     */
    public SubCategoryEntry()
    {
        // A plain new SubCategoryEntry() skips this branch and stays unmanaged until it is copied
        // into a Realm.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

	/**
	 * The arguments come in the order id, catId, name, keyword, image, the same order as
	 * SubCategoryListResponse.SubCategory, so the fields of a reply item can be passed across in
	 * order.
	 */
	public SubCategoryEntry(String id, String catId, String name,String keyword,String image)
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
         this.id = id;
	     this.catId = catId;
         this.name = name;
         this.keyword = keyword;
         this.image = image;
    }

    @Override
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }


	@Override
	public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image= image;
    }
	
	@Override
	public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
	
	/**
	 * The parent category id.
	 */
	@Override
	public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    
}
