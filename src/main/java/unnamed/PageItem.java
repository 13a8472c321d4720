package unnamed;

/**
 * An item of a pager that binds itself to a PageViewHolder.
 */
public interface PageItem {
    int getViewType();

    void onBind(PageViewHolder viewHolder);
}
