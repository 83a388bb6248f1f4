/*
 * Realm model for one category row, holding id, name, image, keyword and subcat as strings.
 * RealmCategoryInterface reads them through the getters, and each getter has a plain setter beside
 * it. Both constructors inject Realm's object context only when the instance is a Realm-generated
 * proxy.
 */
package app.video.model;

import app.data.realm.RealmCategoryInterface;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class CategoryEntry extends RealmObject implements RealmCategoryInterface {
	
	public String id;
    public String name;
    public String image;
    public String keyword;
	public String subcat;
	

    /**
     * Realm needs a no-argument constructor so it can build the proxies it returns for stored
     * rows.
     */
    public CategoryEntry()
    {
        // Only a Realm proxy subclass passes this check. A plain new CategoryEntry() skips it and
        // stays unmanaged until it is copied into a Realm.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

	/**
	 * The arguments come in the order id, image, name, keyword, subcat, which is not the order the
	 * fields are declared in. Every argument is a String, so swapped arguments still compile.
	 */
	public CategoryEntry(String id, String image, String name,String keyword,String subcat)
    {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
         this.id = id;
	     this.image = image;
         this.name = name;
         this.keyword = keyword;
         this.subcat = subcat;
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
	
	@Override
	public String getSubcat() {
        return subcat;
    }

    public void setSubcat(String subcat) {
        this.subcat = subcat;
    }

    
}
