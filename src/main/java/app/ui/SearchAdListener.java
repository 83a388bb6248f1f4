package app.ui;

public class SearchAdListener extends c.d.b.b.a.b_2 {
    public final SubCategoryAdapter adapter;

    public SearchAdListener(SubCategoryAdapter subCategoryAdapter) {
        adapter = subCategoryAdapter;
    }

    @Override
    public void a() {
        adapter.openVideoList(adapter.selectedIndex);
    }
}
