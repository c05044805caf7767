package page;

/**
 * The page a paged list is on, counted from 1. The first page is the refresh page: its result replaces
 * the list, later pages are appended.
 */
public class PageState {
    private int page = 1;

    public int getPage() {
        return page;
    }

    public int getPageIndex() {
        return page;
    }

    public int currentPage() {
        return page;
    }

    public boolean isFirstPage() {
        return page == 1;
    }

    public boolean isRefresh() {
        return page == 1;
    }

    public void nextPage() {
        page++;
    }

    public void incrementPage() {
        page++;
    }

    public void reset() {
        page = 1;
    }

    public void resetPage() {
        page = 1;
    }
}
