package app.ui;

public class CategoryAdListener extends c.d.b.b.a.b_2 {
    public final CategoryAdapter adapter;

    public CategoryAdListener(CategoryAdapter categoryAdapter) {
        adapter = categoryAdapter;
    }

    @Override
    public void a() {
        adapter.openVideoList(adapter.selectedPosition);
    }
}
