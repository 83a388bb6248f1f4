/*
 * Realm transaction that writes every sub-category currently in the activity's items list as a new
 * SubCategoryEntry. It reads the list only when executed, so items must be set first, as
 * SubCatCallback does.
 */
package app.category;

import app.video.model.SubCategoryEntry;
import app.video.model.SubCategoryListResponse;

import com.dalmetor.SubCatActivity;

import io.realm.Realm;

public class SaveSubCatsTransaction implements Realm.Transaction {
        @Override
        public void execute(Realm realm) {
            for (int x = 0; x < activity.items.size(); x++) {
                SubCategoryListResponse.SubCategory subCategoryItem = activity.items.get(x);
                SubCategoryEntry subCategoryEntry = new SubCategoryEntry(subCategoryItem.id, subCategoryItem.catId,
                        subCategoryItem.name, subCategoryItem.keyword, subCategoryItem.image);

                // Each entry is inserted as a copy, and rows stored earlier are left as they are.
                realm.copyToRealm(subCategoryEntry);
            }
        }

        public final SubCatActivity activity;

        public SaveSubCatsTransaction(final SubCatActivity activity) {
            this.activity = activity;
        }
    }
