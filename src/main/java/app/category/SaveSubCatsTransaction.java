package app.category;

import app.video.model.SubCategoryEntry;
import app.video.model.SubCategoryListResponse;

import com.dalmetor.SubCatActivity;

/**
 * Writes each sub-category with the id the server gave, so it does not create new ids as the video
 * transaction does.
 */
public class SaveSubCatsTransaction implements f.a.r.a_2 {
        @Override
        public void a(f.a.r realm) {
            for (int x = 0; x < activity.items.size(); x++) {
                SubCategoryListResponse.SubCategory subCategoryItem = activity.items.get(x);
                SubCategoryEntry subCategoryEntry = new SubCategoryEntry(subCategoryItem.id, subCategoryItem.categoryId,
                        subCategoryItem.name, subCategoryItem.image, subCategoryItem.query);

                realm.a(subCategoryEntry);
            }
        }

        public final SubCatActivity activity;

        public SaveSubCatsTransaction(final SubCatActivity activity) {
            this.activity = activity;
        }
    }
